/*
 * Sets the errorHandler field on a SettingPresenter. injectMembers fetches a handler from the
 * provider on every call and delegates to the static injectErrorHandler. SettingPresenterFactory
 * also calls injectErrorHandler right after construction.
 */
package com.braretia.xuedu.business.user.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterMembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SettingPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SettingPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.user.presenter.SettingPresenter.errorHandler")
  public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
