/*
 * Supplies OrderListAdapter for injection through OrderListModule's static provider. A null result
 * is turned into a NullPointerException carrying the shown message.
 */
package com.braretia.xuedu.mvp.module;

import com.braretia.xuedu.business.user.ui.adapter.OrderListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListAdapterFactory implements Factory<OrderListAdapter> {
  @Override
  public OrderListAdapter get() {
    return provideOrderListAdapterInstance();
  }

  public static OrderListAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderListAdapter provideOrderListAdapterInstance() {
    return Preconditions.checkNotNull(OrderListModule.provideOrderListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is created only when create() first touches this holder, and the factory holds no
   * adapter, so each get() runs the provider again.
   */
  private static final class InstanceHolder {
    private static final OrderListAdapterFactory INSTANCE = new OrderListAdapterFactory();
  }
}
