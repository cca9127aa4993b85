/*
 * Assigns the mErrorHandler field of an existing OrderPresenter, using a value taken from the held
 * provider on every injectMembers call. OrderPresenterFactory reuses the static setter directly
 * after construction, so both injection routes write the same field.
 */
package com.braretia.xuedu.business.user.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <ul>
 *   <li>{@link OrderPresenter#mErrorHandler}</li>
 * </ul>
 */
public final class OrderPresenterMembersInjector implements MembersInjector<OrderPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public OrderPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<OrderPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new OrderPresenterMembersInjector(errorHandlerProvider);
  }

  // Injects all members of the presenter.
  @Override
  public void injectMembers(OrderPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.user.presenter.OrderPresenter.mErrorHandler")
  public static void injectErrorHandler(
      OrderPresenter instance, RxErrorHandler errorHandler) {
    // This direct assignment only compiles if the field is not private.
    instance.mErrorHandler = errorHandler;
  }
}
