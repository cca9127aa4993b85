package com.braretia.xuedu.business.user.ui.activity;

import c.g;

import com.jess.arms.base.d_2;
import com.braretia.xuedu.business.user.presenter.RegisterPresenter;

import javax.inject.Provider;

public final class RegisterActivityMembersInjector implements g<RegisterActivity> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterActivityMembersInjector(Provider<RegisterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g<RegisterActivity> create(
      Provider<RegisterPresenter> presenterProvider) {
    return new RegisterActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(RegisterActivity instance) {
    d_2.c(instance, presenterProvider.get());
  }
}
