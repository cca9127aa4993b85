package com.braretia.xuedu.business.user.ui.activity;

import c.g;

import com.jess.arms.base.d_2;
import com.braretia.xuedu.business.user.presenter.ResetPwdPresenter;

import javax.inject.Provider;

public final class ResetPwdActivityMembersInjector implements g<ResetPwdActivity> {
  private final Provider<ResetPwdPresenter> presenterProvider;

  public ResetPwdActivityMembersInjector(Provider<ResetPwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g<ResetPwdActivity> create(
      Provider<ResetPwdPresenter> presenterProvider) {
    return new ResetPwdActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(ResetPwdActivity instance) {
    d_2.c(instance, presenterProvider.get());
  }
}
