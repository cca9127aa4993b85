package com.braretia.xuedu.business.user.presenter;

import c.g;

import dagger.internal.i;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Members injector for RegisterPresenter; its only job is to fill the mErrorHandler field after
 * the presenter has been built.
 */
public final class RegisterPresenterMembersInjector implements g<RegisterPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RegisterPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static g<RegisterPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RegisterPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void a(RegisterPresenter instance) {
    // Calls errorHandlerProvider.get() on each call, then assigns the result.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Static so that the factory can set the same field without holding an injector instance.
   */
  @i("com.braretia.xuedu.business.user.presenter.RegisterPresenter.mErrorHandler")
  public static void injectErrorHandler(RegisterPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
