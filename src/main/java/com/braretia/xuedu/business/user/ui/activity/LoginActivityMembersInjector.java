package com.braretia.xuedu.business.user.ui.activity;

import c.g;

import com.jess.arms.base.d_2;
import com.braretia.xuedu.business.user.presenter.LoginPresenter;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements g<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(LoginActivity instance) {
    d_2.c(instance, presenterProvider.get());
  }
}
