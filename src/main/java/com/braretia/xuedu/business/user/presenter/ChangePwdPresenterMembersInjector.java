/*
 * Assigns the RxErrorHandler field of an existing ChangePwdPresenter from a held provider, calling
 * the provider once per injectMembers call. ChangePwdPresenterFactory uses the static
 * injectErrorHandler right after construction.
 */
package com.braretia.xuedu.business.user.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <ul>
 *   <li>{@link ChangePwdPresenter#mErrorHandler}</li>
 * </ul>
 */
public final class ChangePwdPresenterMembersInjector implements MembersInjector<ChangePwdPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ChangePwdPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ChangePwdPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ChangePwdPresenterMembersInjector(errorHandlerProvider);
  }

  // Injects all members of the presenter.
  @Override
  public void injectMembers(ChangePwdPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.user.presenter.ChangePwdPresenter.rxErrorHandler")
  public static void injectErrorHandler(
      ChangePwdPresenter instance, RxErrorHandler errorHandler) {
    // This direct assignment only compiles if the field is not private; it is reached from within
    // the same package.
    instance.rxErrorHandler = errorHandler;
  }
}
