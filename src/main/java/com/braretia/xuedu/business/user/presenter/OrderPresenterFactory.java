package com.braretia.xuedu.business.user.presenter;

import com.braretia.xuedu.mvp.contract.CoursePackageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <ul>
 * <li>{@link OrderPresenter#mErrorHandler}</li>
 * </ul>
 */
public final class OrderPresenterFactory implements Factory<OrderPresenter> {
  /**
   * Order must match OrderPresenter's constructor: CoursePackageModel first, then
   * CoursePackageView.
   */
  private final Provider<CoursePackageContract.CoursePackageModel> viewProvider;
  private final Provider<CoursePackageContract.CoursePackageView> modelProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public OrderPresenterFactory(
      Provider<CoursePackageContract.CoursePackageModel> viewProvider,
      Provider<CoursePackageContract.CoursePackageView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static OrderPresenterFactory create(
      Provider<CoursePackageContract.CoursePackageModel> viewProvider,
      Provider<CoursePackageContract.CoursePackageView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new OrderPresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
  }

  public static OrderPresenter newInstance(CoursePackageContract.CoursePackageModel view,
      CoursePackageContract.CoursePackageView model) {
    return new OrderPresenter(view, model);
  }

  @Override
  public OrderPresenter get() {
    // mErrorHandler is injected after construction, so the constructor cannot use it.
    OrderPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    // Each get() returns a new presenter and pulls a new handler from its provider.
    OrderPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
