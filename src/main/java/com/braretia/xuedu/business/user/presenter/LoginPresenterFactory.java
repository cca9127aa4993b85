/*
 * Produces LoginPresenter for Dagger. get() takes a UserQueryModel and a LoginView from their
 * providers, builds the presenter through newInstance, then assigns its mErrorHandler field via
 * LoginPresenterMembersInjector. newInstance on its own performs only the construction step.
 */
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
  private final Provider<AppContract.UserQueryModel> modelProvider;
  private final Provider<AppContract.LoginView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LoginPresenterFactory(
      Provider<AppContract.UserQueryModel> modelProvider,
      Provider<AppContract.LoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Static helper equivalent to calling the constructor.
   */
  public static LoginPresenterFactory create(
      Provider<AppContract.UserQueryModel> modelProvider,
      Provider<AppContract.LoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static LoginPresenter newInstance(AppContract.UserQueryModel model,
      AppContract.LoginView view) {
    return new LoginPresenter(model, view);
  }

  @Override
  public LoginPresenter get() {
    // The error handler is injected after the constructor returns, so it is still null while
    // LoginPresenter's constructor runs.
    LoginPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    LoginPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
