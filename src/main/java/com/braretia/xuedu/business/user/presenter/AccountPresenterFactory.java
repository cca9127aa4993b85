package com.braretia.xuedu.business.user.presenter;

import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an AccountPresenter from an OssModel and a SettingsView, then sets its error handler.
 */
public final class AccountPresenterFactory implements Factory<AccountPresenter> {
  private final Provider<AppContract.OssModel> viewProvider;

  private final Provider<AppContract.SettingsView> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AccountPresenterFactory(Provider<AppContract.OssModel> viewProvider,
      Provider<AppContract.SettingsView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AccountPresenter get() {
    AccountPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    // The field is set only after the constructor returns, so mErrorHandler is still null inside
    // the AccountPresenter constructor.
    AccountPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static AccountPresenterFactory create(
      Provider<AppContract.OssModel> viewProvider,
      Provider<AppContract.SettingsView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new AccountPresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
  }

  /**
   * Arguments follow the constructor's order: OssModel first, SettingsView second.
   */
  public static AccountPresenter newInstance(AppContract.OssModel view,
      AppContract.SettingsView model) {
    return new AccountPresenter(view, model);
  }
}
