/*
 * Dagger members injector for OrderDetailActivity. The presenter it injects is an
 * OrderListPresenter, taken from the stored provider and set through the BaseActivity injector.
 */
package com.braretia.xuedu.business.user.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.user.presenter.OrderListPresenter;

import javax.inject.Provider;

public final class OrderDetailActivityMembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderListPresenter> presenterProvider;

  public OrderDetailActivityMembersInjector(Provider<OrderListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderListPresenter> presenterProvider) {
    return new OrderDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // Presenter type must match what the activity's BaseActivity type parameter expects, since
    // injectMPresenter stores it in that field.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
