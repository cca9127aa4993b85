/*
 * Builds AccountPresenter objects on request. get() takes an OssModel and a SettingsView from
 * their providers and passes both to the presenter's constructor. It then sets the presenter's
 * error handler through AccountPresenterMembersInjector. The static newInstance() builds a
 * presenter without that second step.
 */
package com.braretia.xuedu.business.user.presenter;

import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
  private final Provider<AppContract.OssModel> modelProvider;

  private final Provider<AppContract.SettingsView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AccountPresenterFactory(Provider<AppContract.OssModel> modelProvider,
      Provider<AppContract.SettingsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AccountPresenter get() {
    // The error handler is set after construction because it is a field, not a constructor
    // argument. Every call asks each provider again and builds a new presenter.
    AccountPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    AccountPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static AccountPresenterFactory create(
      Provider<AppContract.OssModel> modelProvider,
      Provider<AppContract.SettingsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new AccountPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static AccountPresenter newInstance(AppContract.OssModel model,
      AppContract.SettingsView view) {
    return new AccountPresenter(model, view);
  }
}
