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
  /**
   * Types and order here must match BrowsePresenter's constructor: CourseCollectModel first, then
   * CourseCollectView.
   */
  private final Provider<AppContract.CourseCollectModel> viewProvider;
  private final Provider<AppContract.CourseCollectView> modelProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<BrowseListAdapter> adapterProvider;

  public BrowsePresenterFactory(
      Provider<AppContract.CourseCollectModel> viewProvider,
      Provider<AppContract.CourseCollectView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<BrowseListAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static BrowsePresenterFactory create(
      Provider<AppContract.CourseCollectModel> viewProvider,
      Provider<AppContract.CourseCollectView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<BrowseListAdapter> adapterProvider) {
    return new BrowsePresenterFactory(viewProvider, modelProvider, errorHandlerProvider, adapterProvider);
  }

  public static BrowsePresenter newInstance(AppContract.CourseCollectModel view, AppContract.CourseCollectView model) {
    return new BrowsePresenter(view, model);
  }

  @Override
  public BrowsePresenter get() {
    // The fields are set only after the constructor returns, so BrowsePresenter's constructor sees
    // mErrorHandler and mAdapter as null.
    BrowsePresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    BrowsePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // Each get() builds a new presenter, with a fresh get() from every provider.
    BrowsePresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
