/*
 * Fills the RxErrorHandler and OrderListAdapter fields of an existing OrderListPresenter from two
 * providers captured at construction. injectMembers assigns the handler first, then the adapter,
 * fetching each once per call. OrderListPresenterFactory invokes the same two static setters right
 * after it constructs a presenter, so both paths write the same fields.
 */
package com.braretia.xuedu.business.user.presenter;

import dagger.MembersInjector;

import com.braretia.xuedu.business.user.ui.adapter.OrderListAdapter;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <ul>
 *   <li>{@link OrderListPresenter#mErrorHandler}</li>
 *   <li>{@link OrderListPresenter#mAdapter}</li>
 * </ul>
 */
public final class OrderListPresenterMembersInjector implements MembersInjector<OrderListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<OrderListAdapter> adapterProvider;

  public OrderListPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<OrderListAdapter> adapterProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Factory method that returns the interface type and behaves exactly like the public
   * constructor.
   */
  public static MembersInjector<OrderListPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<OrderListAdapter> adapterProvider) {
    return new OrderListPresenterMembersInjector(errorHandlerProvider, adapterProvider);
  }

  // Injects all members of the presenter.
  @Override
  public void injectMembers(OrderListPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.user.presenter.OrderListPresenter.mErrorHandler")
  public static void injectErrorHandler(
      OrderListPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.user.presenter.OrderListPresenter.mAdapter")
  public static void injectAdapter(
      OrderListPresenter instance, OrderListAdapter adapter) {
    // Stores the adapter reference as given, replacing any earlier one.
    instance.mAdapter = adapter;
  }
}
