package com.braretia.xuedu.business.user.ui.activity;

import c.g;

import com.jess.arms.base.d_2;
import com.braretia.xuedu.business.user.presenter.OrderListPresenter;

import javax.inject.Provider;

public final class OrderDetailActivityMembersInjector implements g<OrderDetailActivity> {
  private final Provider<OrderListPresenter> presenterProvider;

  public OrderDetailActivityMembersInjector(Provider<OrderListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g<OrderDetailActivity> create(
      Provider<OrderListPresenter> presenterProvider) {
    return new OrderDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(OrderDetailActivity instance) {
    d_2.c(instance, presenterProvider.get());
  }
}
