/*
 * Dagger members injector for OrderActivity. On injectMembers it pulls an OrderPresenter from its
 * provider and sets it as the activity's presenter through the BaseActivity injector.
 */
package com.braretia.xuedu.business.user.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.user.presenter.OrderPresenter;

import javax.inject.Provider;

public final class OrderActivityMembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<OrderPresenter> presenterProvider;

  public OrderActivityMembersInjector(Provider<OrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderActivity> create(Provider<OrderPresenter> presenterProvider) {
    return new OrderActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    // Each injection calls get() again, so whether a presenter is shared follows the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
