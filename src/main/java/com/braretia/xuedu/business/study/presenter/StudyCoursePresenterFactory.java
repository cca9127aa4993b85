/*
 * Supplies StudyCoursePresenter instances. get() resolves a course model and a course view,
 * constructs the presenter with them via newInstance, then writes the error handler through
 * StudyCoursePresenterMembersInjector's static setter, so the factory and the injector share one
 * field-write path. Every get() reads all three providers again and returns a new presenter.
 */
package com.braretia.xuedu.business.study.presenter;

import com.braretia.xuedu.study.contract.StudyMainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds StudyCoursePresenter from its model and view, then writes errorHandler. Code in the
 * constructor cannot rely on the error handler yet.
 */
public final class StudyCoursePresenterFactory implements Factory<StudyCoursePresenter> {
  private final Provider<StudyMainContract.StudyCourseModel> studyCourseModelProvider;

  private final Provider<StudyMainContract.CourseView> studyCourseViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public StudyCoursePresenterFactory(
      Provider<StudyMainContract.StudyCourseModel> studyCourseModelProvider,
      Provider<StudyMainContract.CourseView> studyCourseViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.studyCourseModelProvider = studyCourseModelProvider;
    this.studyCourseViewProvider = studyCourseViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public StudyCoursePresenter get() {
    // Both constructor arguments are fetched before the presenter exists, so if either get()
    // throws, no presenter is built and no field is written.
    StudyCoursePresenter instance = newInstance(studyCourseModelProvider.get(), studyCourseViewProvider.get());
    StudyCoursePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static StudyCoursePresenterFactory create(
      Provider<StudyMainContract.StudyCourseModel> studyCourseModelProvider,
      Provider<StudyMainContract.CourseView> studyCourseViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new StudyCoursePresenterFactory(studyCourseModelProvider, studyCourseViewProvider, errorHandlerProvider);
  }

  /**
   * Skips field injection, so the caller must set errorHandler if the presenter needs it.
   */
  public static StudyCoursePresenter newInstance(StudyMainContract.StudyCourseModel studyCourseModel, StudyMainContract.CourseView studyCourseView) {
    return new StudyCoursePresenter(studyCourseModel, studyCourseView);
  }
}
