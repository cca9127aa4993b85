/*
 * Dagger factory for OrderModel, which needs only constructor injection, so no members injector is
 * involved.
 */
package com.braretia.xuedu.business.user.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderModelFactory implements Factory<OrderModel> {
  private final Provider<IRepositoryManager> appComponentProvider;

  public OrderModelFactory(Provider<IRepositoryManager> appComponentProvider) {
    this.appComponentProvider = appComponentProvider;
  }

  public static OrderModelFactory create(Provider<IRepositoryManager> appComponentProvider) {
    return new OrderModelFactory(appComponentProvider);
  }

  public static OrderModel newInstance(IRepositoryManager appComponent) {
    return new OrderModel(appComponent);
  }

  @Override
  public OrderModel get() {
    // Each call takes the repository manager from the provider and builds a new OrderModel.
    return newInstance(appComponentProvider.get());
  }
}
