package com.braretia.xuedu.business.study.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets only errorHandler. The model and view passed to the constructor are left untouched.
 */
public final class PracticePresenterMembersInjector implements MembersInjector<PracticePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PracticePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<PracticePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new PracticePresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(PracticePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.study.presenter.PracticePresenter.errorHandler")
  public static void injectErrorHandler(PracticePresenter instance, RxErrorHandler errorHandler) {
    // This is a direct field write, so errorHandler must not be private.
    instance.errorHandler = errorHandler;
  }
}
