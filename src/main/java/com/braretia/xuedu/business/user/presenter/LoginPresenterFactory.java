package com.braretia.xuedu.business.user.presenter;

import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <ul>
 * <li>{@link LoginPresenter#mErrorHandler}</li>
 * </ul>
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * Order must match LoginPresenter's constructor: UserQueryModel first, then LoginView.
   */
  private final Provider<AppContract.UserQueryModel> viewProvider;
  private final Provider<AppContract.LoginView> modelProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LoginPresenterFactory(
      Provider<AppContract.UserQueryModel> viewProvider,
      Provider<AppContract.LoginView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static LoginPresenterFactory create(
      Provider<AppContract.UserQueryModel> viewProvider,
      Provider<AppContract.LoginView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LoginPresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
  }

  public static LoginPresenter newInstance(AppContract.UserQueryModel view,
      AppContract.LoginView model) {
    return new LoginPresenter(view, model);
  }

  @Override
  public LoginPresenter get() {
    // mErrorHandler is set only after the constructor returns, so it is null while LoginPresenter
    // is being built.
    LoginPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    // Each get() returns a new presenter and a fresh handler from the provider.
    LoginPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
