package com.braretia.xuedu.business.user.presenter;

import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  /**
   * Order must match RegisterPresenter's constructor: OrderInfoModel first, then HomeView.
   */
  private final Provider<AppContract.OrderInfoModel> viewProvider;
  private final Provider<AppContract.HomeView> modelProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RegisterPresenterFactory(
      Provider<AppContract.OrderInfoModel> viewProvider,
      Provider<AppContract.HomeView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RegisterPresenterFactory create(
      Provider<AppContract.OrderInfoModel> viewProvider,
      Provider<AppContract.HomeView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RegisterPresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
  }

  public static RegisterPresenter newInstance(AppContract.OrderInfoModel view,
      AppContract.HomeView model) {
    return new RegisterPresenter(view, model);
  }

  @Override
  public RegisterPresenter get() {
    // The error handler is injected only after the constructor returns, so it is null during
    // construction.
    RegisterPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    // Each get() builds a new presenter and takes a fresh handler from the provider.
    RegisterPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
