/*
 * Sets the errorHandler field on a UserInfoPresenter. injectMembers takes a handler from the
 * stored provider each time and passes it to the static injectErrorHandler.
 * UserInfoPresenterFactory also calls injectErrorHandler directly after construction.
 */
package com.braretia.xuedu.business.user.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoPresenterMembersInjector implements MembersInjector<UserInfoPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserInfoPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<UserInfoPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserInfoPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.user.presenter.UserInfoPresenter.errorHandler")
  public static void injectErrorHandler(UserInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
