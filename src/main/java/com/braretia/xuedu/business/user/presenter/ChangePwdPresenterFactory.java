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
   * Order must match ChangePwdPresenter's constructor: SubmitModel first, then BaseLoadView.
   */
  private final Provider<AppContract.SubmitModel> viewProvider;
  private final Provider<AppContract.BaseLoadView> modelProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ChangePwdPresenterFactory(
      Provider<AppContract.SubmitModel> viewProvider,
      Provider<AppContract.BaseLoadView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ChangePwdPresenterFactory create(
      Provider<AppContract.SubmitModel> viewProvider,
      Provider<AppContract.BaseLoadView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ChangePwdPresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
  }

  public static ChangePwdPresenter newInstance(AppContract.SubmitModel view,
      AppContract.BaseLoadView model) {
    return new ChangePwdPresenter(view, model);
  }

  @Override
  public ChangePwdPresenter get() {
    // mErrorHandler is injected after construction, so it is null inside the constructor.
    ChangePwdPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    // Each get() returns a new presenter and pulls a new error handler from its provider.
    ChangePwdPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
