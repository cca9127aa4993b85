package com.braretia.xuedu.business.study.presenter;

import c.g;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets only mErrorHandler. The model and view passed to the constructor are left untouched.
 */
public final class PracticePresenterMembersInjector implements g<PracticePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PracticePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static g<PracticePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new PracticePresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void a(PracticePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.study.presenter.PracticePresenter.mErrorHandler")
  public static void injectErrorHandler(PracticePresenter instance, RxErrorHandler errorHandler) {
    // This is a direct field write, so mErrorHandler must not be private.
    instance.mErrorHandler = errorHandler;
  }
}
