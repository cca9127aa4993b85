package com.braretia.xuedu.business.user.ui.activity;

import c.g;

import com.jess.arms.base.d_2;
import com.braretia.xuedu.business.user.presenter.AccountPresenter;

import javax.inject.Provider;

public final class AccountInfoActivityMembersInjector implements g<AccountInfoActivity> {
  private final Provider<AccountPresenter> presenterProvider;

  public AccountInfoActivityMembersInjector(Provider<AccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g<AccountInfoActivity> create(Provider<AccountPresenter> presenterProvider) {
    return new AccountInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(AccountInfoActivity instance) {
    d_2.c(instance, presenterProvider.get());
  }
}
