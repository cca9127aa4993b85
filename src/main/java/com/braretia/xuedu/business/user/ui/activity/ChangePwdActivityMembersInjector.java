package com.braretia.xuedu.business.user.ui.activity;

import c.g;

import com.jess.arms.base.d_2;
import com.braretia.xuedu.business.user.presenter.ChangePwdPresenter;

import javax.inject.Provider;

public final class ChangePwdActivityMembersInjector implements g<ChangePwdActivity> {
  private final Provider<ChangePwdPresenter> presenterProvider;

  public ChangePwdActivityMembersInjector(Provider<ChangePwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g<ChangePwdActivity> create(
      Provider<ChangePwdPresenter> presenterProvider) {
    return new ChangePwdActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(ChangePwdActivity instance) {
    d_2.c(instance, presenterProvider.get());
  }
}
