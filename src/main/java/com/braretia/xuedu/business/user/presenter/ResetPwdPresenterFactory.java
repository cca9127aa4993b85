/*
 * Supplies ResetPwdPresenter objects on request. get() asks the model and view providers on each
 * call, so each call returns a new presenter. It then fills the error handler from a third
 * provider through ResetPwdPresenterMembersInjector.
 */
package com.braretia.xuedu.business.user.presenter;

import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ResetPwdPresenter from an AccountModel and a ResetPwdView, then sets its error handler.
 */
public final class ResetPwdPresenterFactory implements Factory<ResetPwdPresenter> {
  private final Provider<AppContract.AccountModel> modelProvider;

  private final Provider<AppContract.ResetPwdView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ResetPwdPresenterFactory(Provider<AppContract.AccountModel> modelProvider,
      Provider<AppContract.ResetPwdView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ResetPwdPresenter get() {
    // Both providers are asked before construction, so if either one throws, no presenter is built
    // and no error handler is fetched.
    ResetPwdPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ResetPwdPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Only wraps the three providers; none of them is called until get() runs.
   */
  public static ResetPwdPresenterFactory create(
      Provider<AppContract.AccountModel> modelProvider,
      Provider<AppContract.ResetPwdView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ResetPwdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Arguments follow the constructor's order: AccountModel first, ResetPwdView second.
   */
  public static ResetPwdPresenter newInstance(AppContract.AccountModel model, AppContract.ResetPwdView view) {
    return new ResetPwdPresenter(model, view);
  }
}
