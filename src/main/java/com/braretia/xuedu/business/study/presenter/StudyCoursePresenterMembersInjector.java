package com.braretia.xuedu.business.study.presenter;

import c.g;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills mErrorHandler on a StudyCoursePresenter whose constructor arguments were supplied
 * elsewhere.
 */
public final class StudyCoursePresenterMembersInjector implements g<StudyCoursePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public StudyCoursePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static g<StudyCoursePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new StudyCoursePresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void a(StudyCoursePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.study.presenter.StudyCoursePresenter.mErrorHandler")
  public static void injectErrorHandler(StudyCoursePresenter instance, RxErrorHandler errorHandler) {
    // This is a direct field write, so mErrorHandler must not be private.
    instance.mErrorHandler = errorHandler;
  }
}
