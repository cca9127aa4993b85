/*
 * Builds SettingPresenter objects for injection. get() pulls an UpdateModel and an UpdateView from
 * their providers, constructs the presenter with them in that order, and then sets its error
 * handler through SettingPresenterMembersInjector. create() only stores the providers, and
 * newInstance() builds a presenter without the handler.
 */
package com.braretia.xuedu.business.user.presenter;

import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  private final Provider<AppContract.UpdateModel> modelProvider;

  private final Provider<AppContract.UpdateView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SettingPresenterFactory(Provider<AppContract.UpdateModel> modelProvider,
      Provider<AppContract.UpdateView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SettingPresenter get() {
    // The handler has to be set after the constructor returns; each call asks all three providers
    // afresh and returns a new presenter.
    SettingPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    SettingPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static SettingPresenterFactory create(
      Provider<AppContract.UpdateModel> modelProvider,
      Provider<AppContract.UpdateView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SettingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static SettingPresenter newInstance(AppContract.UpdateModel model,
      AppContract.UpdateView view) {
    return new SettingPresenter(model, view);
  }
}
