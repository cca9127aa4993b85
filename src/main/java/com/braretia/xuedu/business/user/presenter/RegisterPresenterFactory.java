/*
 * Builds RegisterPresenter for Dagger. A RegisterModel and a RegisterView from providers are
 * passed to the constructor, then the RxErrorHandler is set through
 * RegisterPresenterMembersInjector's static injectErrorHandler. get() reads all three providers
 * each time it is called.
 */
package com.braretia.xuedu.business.user.presenter;

import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  /**
   * Order must match RegisterPresenter's constructor: RegisterModel first, then RegisterView.
   */
  private final Provider<AppContract.RegisterModel> modelProvider;
  private final Provider<AppContract.RegisterView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RegisterPresenterFactory(
      Provider<AppContract.RegisterModel> modelProvider,
      Provider<AppContract.RegisterView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RegisterPresenterFactory create(
      Provider<AppContract.RegisterModel> modelProvider,
      Provider<AppContract.RegisterView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RegisterPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Construction only; no error handler is set on the result.
   */
  public static RegisterPresenter newInstance(AppContract.RegisterModel model,
      AppContract.RegisterView view) {
    return new RegisterPresenter(model, view);
  }

  @Override
  public RegisterPresenter get() {
    RegisterPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Injected after the constructor returns, so the handler is unavailable inside
    // RegisterPresenter's constructor but present on every presenter that get() returns.
    RegisterPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
