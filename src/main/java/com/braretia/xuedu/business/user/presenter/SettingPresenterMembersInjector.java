package com.braretia.xuedu.business.user.presenter;

import c.g;

import dagger.internal.i;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Members injector for SettingPresenter; its only job is to fill the mErrorHandler field after the
 * presenter has been built.
 */
public final class SettingPresenterMembersInjector implements g<SettingPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SettingPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static g<SettingPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SettingPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void a(SettingPresenter instance) {
    // Calls errorHandlerProvider.get() on each call, then assigns the result.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Static so that SettingPresenterFactory can set the same field without holding an injector
   * instance.
   */
  @i("com.braretia.xuedu.business.user.presenter.SettingPresenter.mErrorHandler")
  public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
