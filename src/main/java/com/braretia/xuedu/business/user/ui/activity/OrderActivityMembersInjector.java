package com.braretia.xuedu.business.user.ui.activity;

import c.g;

import com.jess.arms.base.d_2;
import com.braretia.xuedu.business.user.presenter.OrderPresenter;

import javax.inject.Provider;

public final class OrderActivityMembersInjector implements g<OrderActivity> {
  private final Provider<OrderPresenter> presenterProvider;

  public OrderActivityMembersInjector(Provider<OrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g<OrderActivity> create(Provider<OrderPresenter> presenterProvider) {
    return new OrderActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(OrderActivity instance) {
    d_2.c(instance, presenterProvider.get());
  }
}
