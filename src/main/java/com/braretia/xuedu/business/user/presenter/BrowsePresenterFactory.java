/*
 * Builds BrowsePresenter instances for Dagger. get() asks the model and view providers for values,
 * passes them to the constructor through newInstance, then sets the error handler and the list
 * adapter using BrowsePresenterMembersInjector's static setters. Every get() call queries every
 * provider again, so whether presenters share these objects depends on how the providers are
 * scoped.
 */
package com.braretia.xuedu.business.user.presenter;

import com.braretia.xuedu.business.user.ui.adapter.BrowseListAdapter;
import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <ul>
 * <li>{@link BrowsePresenter#mErrorHandler}</li>
 * <li>{@link BrowsePresenter#mAdapter}</li>
 * </ul>
 */
public final class BrowsePresenterFactory implements Factory<BrowsePresenter> {
  private final Provider<AppContract.CourseCollectModel> modelProvider;
  private final Provider<AppContract.CourseCollectView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<BrowseListAdapter> adapterProvider;

  public BrowsePresenterFactory(
      Provider<AppContract.CourseCollectModel> modelProvider,
      Provider<AppContract.CourseCollectView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<BrowseListAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static BrowsePresenterFactory create(
      Provider<AppContract.CourseCollectModel> modelProvider,
      Provider<AppContract.CourseCollectView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<BrowseListAdapter> adapterProvider) {
    return new BrowsePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, adapterProvider);
  }

  /**
   * Runs the constructor only: the returned presenter has no error handler or adapter, and a
   * caller using this path must inject those fields itself.
   */
  public static BrowsePresenter newInstance(AppContract.CourseCollectModel model, AppContract.CourseCollectView view) {
    return new BrowsePresenter(model, view);
  }

  @Override
  public BrowsePresenter get() {
    BrowsePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Field injection runs after construction, so BrowsePresenter's constructor cannot rely on
    // either of these two fields.
    BrowsePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BrowsePresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
