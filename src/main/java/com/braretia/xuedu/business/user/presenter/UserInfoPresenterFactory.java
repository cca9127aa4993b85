/*
 * Builds UserInfoPresenter objects for injection. get() pulls a UserInfoModel and a UserInfoView
 * from their providers and constructs the presenter with them. It then sets the error handler
 * through UserInfoPresenterMembersInjector. create() wraps the three providers, and newInstance()
 * skips the handler step.
 */
package com.braretia.xuedu.business.user.presenter;

import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final Provider<AppContract.UserInfoModel> modelProvider;

  private final Provider<AppContract.UserInfoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserInfoPresenterFactory(Provider<AppContract.UserInfoModel> modelProvider,
      Provider<AppContract.UserInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // The model and view are fetched on each call, so every get() returns a new presenter. Its
    // error handler is filled only after the constructor has finished.
    UserInfoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    UserInfoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static UserInfoPresenterFactory create(
      Provider<AppContract.UserInfoModel> modelProvider,
      Provider<AppContract.UserInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static UserInfoPresenter newInstance(AppContract.UserInfoModel model,
      AppContract.UserInfoView view) {
    return new UserInfoPresenter(model, view);
  }
}
