package com.braretia.xuedu.business.user.presenter;

import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  /**
   * Order must match RegisterPresenter's constructor: OrderInfoModel first, then HomeView.
   */
  private final Provider<AppContract.OrderInfoModel> modelProvider;
  private final Provider<AppContract.HomeView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RegisterPresenterFactory(
      Provider<AppContract.OrderInfoModel> modelProvider,
      Provider<AppContract.HomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RegisterPresenterFactory create(
      Provider<AppContract.OrderInfoModel> modelProvider,
      Provider<AppContract.HomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RegisterPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static RegisterPresenter newInstance(AppContract.OrderInfoModel model,
      AppContract.HomeView view) {
    return new RegisterPresenter(model, view);
  }

  @Override
  public RegisterPresenter get() {
    // The error handler is injected only after the constructor returns, so it is null during
    // construction.
    RegisterPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Each get() builds a new presenter and takes a fresh handler from the provider.
    RegisterPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
