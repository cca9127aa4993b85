package com.braretia.xuedu.business.user.ui.activity;

import c.g;

import com.jess.arms.base.d_2;
import com.braretia.xuedu.business.user.presenter.SettingPresenter;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements g<SettingActivity> {
  private final Provider<SettingPresenter> presenterProvider;

  public SettingActivityMembersInjector(Provider<SettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g<SettingActivity> create(Provider<SettingPresenter> presenterProvider) {
    return new SettingActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(SettingActivity instance) {
    d_2.c(instance, presenterProvider.get());
  }
}
