/*
 * Creates TeacherPresenter instances for Dagger from a teacher-list model and view. get()
 * constructs the presenter through newInstance and then sets its mErrorHandler through
 * TeacherPresenterMembersInjector. Each get() requests fresh values from all three providers, so
 * sharing is decided by the providers given to create.
 */
package com.braretia.xuedu.business.index.presenter;

import com.braretia.xuedu.index.contract.IndexContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <ul>
 * <li>Presenter 创建工厂类</li>
 * </ul>
 */
public final class TeacherPresenterFactory implements Factory<TeacherPresenter> {
  /**
   * Source of the teacher-list model; it is queried once per get(), before the view provider.
   */
  private final Provider<IndexContract.TeacherListModel> modelProvider;

  private final Provider<IndexContract.TeacherListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public TeacherPresenterFactory(Provider<IndexContract.TeacherListModel> modelProvider, Provider<IndexContract.TeacherListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TeacherPresenter get() {
    TeacherPresenter teacherPresenter = newInstance(modelProvider.get(), viewProvider.get());
    // Field injection happens after construction, so TeacherPresenter's constructor must not
    // depend on mErrorHandler.
    TeacherPresenterMembersInjector.injectErrorHandler(teacherPresenter, errorHandlerProvider.get());
    return teacherPresenter;
  }

  public static TeacherPresenterFactory create(Provider<IndexContract.TeacherListModel> modelProvider, Provider<IndexContract.TeacherListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new TeacherPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Skips error-handler injection. Callers that use it alone get a presenter whose mErrorHandler
   * has not been set by this class.
   */
  public static TeacherPresenter newInstance(IndexContract.TeacherListModel model, IndexContract.TeacherListView view) {
    return new TeacherPresenter(model, view);
  }
}
