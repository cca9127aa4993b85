/*
 * Fills the error-handler field of a RegisterPresenter that already exists. injectMembers fetches
 * a handler from the stored provider on every call and passes it to the static injectErrorHandler.
 * Other code can also call injectErrorHandler directly with a handler it already holds.
 */
package com.braretia.xuedu.business.user.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterMembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RegisterPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RegisterPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.user.presenter.RegisterPresenter.mErrorHandler")
  public static void injectErrorHandler(RegisterPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
