/*
 * Builds OrderListPresenter for Dagger in two stages. First the constructor receives an
 * OrderListModel and an OrderView taken from providers. Then the mErrorHandler and mAdapter fields
 * are filled through OrderListPresenterMembersInjector's static setters. Every get() call queries
 * all four providers anew, so whether presenters share the model, view, handler or adapter depends
 * on how those providers are scoped.
 */
package com.braretia.xuedu.business.user.presenter;

import com.braretia.xuedu.business.user.ui.adapter.OrderListAdapter;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <ul>
 * <li>{@link OrderListPresenter#mErrorHandler}</li>
 * <li>{@link OrderListPresenter#mAdapter}</li>
 * </ul>
 */
public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
  /**
   * Types and order here must match OrderListPresenter's constructor: OrderListModel first, then
   * OrderView.
   */
  private final Provider<CoursePackageContract.OrderListModel> modelProvider;
  private final Provider<CoursePackageContract.OrderView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<OrderListAdapter> adapterProvider;

  public OrderListPresenterFactory(
      Provider<CoursePackageContract.OrderListModel> modelProvider,
      Provider<CoursePackageContract.OrderView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<OrderListAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static OrderListPresenterFactory create(
      Provider<CoursePackageContract.OrderListModel> modelProvider,
      Provider<CoursePackageContract.OrderView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<OrderListAdapter> adapterProvider) {
    return new OrderListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, adapterProvider);
  }

  /**
   * Runs only the constructor; the handler and adapter fields remain unset on the returned
   * presenter.
   */
  public static OrderListPresenter newInstance(CoursePackageContract.OrderListModel model, CoursePackageContract.OrderView view) {
    return new OrderListPresenter(model, view);
  }

  @Override
  public OrderListPresenter get() {
    OrderListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These two writes happen after construction and before the presenter is returned. Code inside
    // the constructor therefore sees neither field, while every caller of get() sees both.
    OrderListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderListPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
