/*
 * Supplies StudyMainPresenter instances in two phases. First, newInstance runs the constructor
 * with a home model and a main view taken from their providers. Then get() writes the error
 * handler and after it the Application through StudyMainPresenterMembersInjector's static setters.
 * All four providers are read once per get(), so each call produces a new presenter with freshly
 * resolved dependencies.
 */
package com.braretia.xuedu.business.study.presenter;

import android.app.Application;

import com.braretia.xuedu.study.contract.StudyMainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds StudyMainPresenter from model and view, then writes errorHandler and application. Both
 * fields are still unset inside the constructor, so the constructor must not use them.
 */
public final class StudyMainPresenterFactory implements Factory<StudyMainPresenter> {
  private final Provider<StudyMainContract.StudyHomeModel> studyMainModelProvider;

  private final Provider<StudyMainContract.StudyMainView> studyMainViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Read only after construction, inside get(), never passed to the constructor.
   */
  private final Provider<Application> applicationProvider;

  public StudyMainPresenterFactory(
      Provider<StudyMainContract.StudyHomeModel> studyMainModelProvider,
      Provider<StudyMainContract.StudyMainView> studyMainViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.studyMainModelProvider = studyMainModelProvider;
    this.studyMainViewProvider = studyMainViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StudyMainPresenter get() {
    StudyMainPresenter instance = newInstance(studyMainModelProvider.get(), studyMainViewProvider.get());
    // These are two independent plain assignments, and both finish before the presenter is
    // returned.
    StudyMainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    StudyMainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static StudyMainPresenterFactory create(
      Provider<StudyMainContract.StudyHomeModel> studyMainModelProvider,
      Provider<StudyMainContract.StudyMainView> studyMainViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new StudyMainPresenterFactory(studyMainModelProvider, studyMainViewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * Returns a presenter with neither errorHandler nor application set.
   */
  public static StudyMainPresenter newInstance(StudyMainContract.StudyHomeModel studyMainModel, StudyMainContract.StudyMainView studyMainView) {
    return new StudyMainPresenter(studyMainModel, studyMainView);
  }
}
