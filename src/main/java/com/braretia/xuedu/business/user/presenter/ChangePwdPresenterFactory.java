/*
 * Creates ChangePwdPresenter for Dagger. A ChangePwdModel and a BaseLoadView are pulled from
 * providers into the constructor, then the RxErrorHandler field is set through
 * ChangePwdPresenterMembersInjector. get() assigns the handler before it returns the presenter.
 */
package com.braretia.xuedu.business.user.presenter;

import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <ul>
 * <li>{@link ChangePwdPresenter#mErrorHandler}</li>
 * </ul>
 */
public final class ChangePwdPresenterFactory implements Factory<ChangePwdPresenter> {
  /**
   * Order must match ChangePwdPresenter's constructor: ChangePwdModel first, then BaseLoadView.
   */
  private final Provider<AppContract.ChangePwdModel> modelProvider;
  private final Provider<AppContract.BaseLoadView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ChangePwdPresenterFactory(
      Provider<AppContract.ChangePwdModel> modelProvider,
      Provider<AppContract.BaseLoadView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ChangePwdPresenterFactory create(
      Provider<AppContract.ChangePwdModel> modelProvider,
      Provider<AppContract.BaseLoadView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ChangePwdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Calls only the constructor, so the returned presenter's error handler stays unset.
   */
  public static ChangePwdPresenter newInstance(AppContract.ChangePwdModel model,
      AppContract.BaseLoadView view) {
    return new ChangePwdPresenter(model, view);
  }

  @Override
  public ChangePwdPresenter get() {
    // The model is fetched before the view, matching the argument order. Each get() fetches fresh
    // values, so a provider without a scope yields new objects for every presenter.
    ChangePwdPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ChangePwdPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
