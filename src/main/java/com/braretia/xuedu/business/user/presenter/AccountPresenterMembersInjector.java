/*
 * Sets the RxErrorHandler field of an AccountPresenter that already exists. The value comes from
 * the held provider, which is queried again on each injectMembers call. The static
 * injectErrorHandler can also be called directly, for example by a factory, without an injector
 * instance.
 */
package com.braretia.xuedu.business.user.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountPresenterMembersInjector implements MembersInjector<AccountPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AccountPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<AccountPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new AccountPresenterMembersInjector(errorHandlerProvider);
  }

  // Injects all members of the presenter.
  @Override
  public void injectMembers(AccountPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.user.presenter.AccountPresenter.rxErrorHandler")
  public static void injectErrorHandler(AccountPresenter instance, RxErrorHandler errorHandler) {
    // Writes the field directly, so the presenter must already be constructed; the handler stays
    // null until this runs.
    instance.rxErrorHandler = errorHandler;
  }
}
