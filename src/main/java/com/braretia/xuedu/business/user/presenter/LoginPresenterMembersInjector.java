/*
 * Sets the mErrorHandler field on a LoginPresenter that already exists, taking a new value from
 * the held provider on each injectMembers call. LoginPresenterFactory calls the static setter
 * directly after it builds a presenter.
 */
package com.braretia.xuedu.business.user.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <ul>
 *   <li>{@link LoginPresenter#mErrorHandler}</li>
 * </ul>
 */
public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LoginPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LoginPresenterMembersInjector(errorHandlerProvider);
  }

  // Injects all members of the presenter.
  @Override
  public void injectMembers(LoginPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.user.presenter.LoginPresenter.mErrorHandler")
  public static void injectErrorHandler(
      LoginPresenter instance, RxErrorHandler errorHandler) {
    // Stores the argument as given, null included; a later call replaces the handler set by an
    // earlier one.
    instance.mErrorHandler = errorHandler;
  }
}
