/*
 * Creates OrderPresenter for Dagger. A CoursePackageModel and a CoursePackageView from providers
 * go into the constructor through newInstance. The mErrorHandler field is then set with
 * OrderPresenterMembersInjector.injectErrorHandler before get() returns. The providers are read
 * again on every get() call.
 */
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
  private final Provider<CoursePackageContract.CoursePackageModel> modelProvider;
  private final Provider<CoursePackageContract.CoursePackageView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public OrderPresenterFactory(
      Provider<CoursePackageContract.CoursePackageModel> modelProvider,
      Provider<CoursePackageContract.CoursePackageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static OrderPresenterFactory create(
      Provider<CoursePackageContract.CoursePackageModel> modelProvider,
      Provider<CoursePackageContract.CoursePackageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new OrderPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Construction only: the returned presenter has no error handler until a caller injects one.
   */
  public static OrderPresenter newInstance(CoursePackageContract.CoursePackageModel model,
      CoursePackageContract.CoursePackageView view) {
    return new OrderPresenter(model, view);
  }

  @Override
  public OrderPresenter get() {
    // The model provider is read before the view provider, so any side effects of creating them
    // happen in that order.
    OrderPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    OrderPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
