package com.braretia.xuedu.business.user.presenter;

import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a UserInfoPresenter from a UserInfoModel and a UserInfoView, then sets its error handler.
 */
public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final Provider<AppContract.UserInfoModel> viewProvider;

  private final Provider<AppContract.UserInfoView> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserInfoPresenterFactory(Provider<AppContract.UserInfoModel> viewProvider,
      Provider<AppContract.UserInfoView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserInfoPresenter get() {
    UserInfoPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    // The field is set only after the constructor returns, so mErrorHandler is still null inside
    // the UserInfoPresenter constructor.
    UserInfoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static UserInfoPresenterFactory create(
      Provider<AppContract.UserInfoModel> viewProvider,
      Provider<AppContract.UserInfoView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserInfoPresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
  }

  /**
   * Arguments follow the constructor's order: UserInfoModel first, UserInfoView second.
   */
  public static UserInfoPresenter newInstance(AppContract.UserInfoModel view,
      AppContract.UserInfoView model) {
    return new UserInfoPresenter(view, model);
  }
}
