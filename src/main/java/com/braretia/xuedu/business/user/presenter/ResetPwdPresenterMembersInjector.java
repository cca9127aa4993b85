/*
 * Sets the errorHandler field on a ResetPwdPresenter. injectMembers takes a handler from the
 * stored provider each time and hands it to the static injectErrorHandler.
 * ResetPwdPresenterFactory also calls injectErrorHandler directly after it constructs a presenter.
 */
package com.braretia.xuedu.business.user.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ResetPwdPresenterMembersInjector implements MembersInjector<ResetPwdPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ResetPwdPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ResetPwdPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ResetPwdPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ResetPwdPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.user.presenter.ResetPwdPresenter.errorHandler")
  public static void injectErrorHandler(ResetPwdPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
