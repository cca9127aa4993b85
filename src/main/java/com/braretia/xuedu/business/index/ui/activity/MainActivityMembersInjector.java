package com.braretia.xuedu.business.index.ui.activity;

import c.g;

import com.jess.arms.base.d_2;
import com.braretia.xuedu.business.user.presenter.SettingPresenter;

import javax.inject.Provider;

/**
 * Injects a SettingPresenter into MainActivity, taking it from the provider given at construction.
 */
public final class MainActivityMembersInjector implements g<MainActivity> {
  private final Provider<SettingPresenter> settingPresenterProvider;

  public MainActivityMembersInjector(Provider<SettingPresenter> settingPresenterProvider) {
    this.settingPresenterProvider = settingPresenterProvider;
  }

  public static g<MainActivity> create(Provider<SettingPresenter> settingPresenterProvider) {
    return new MainActivityMembersInjector(settingPresenterProvider);
  }

  @Override
  public void a(MainActivity instance) {
    // Calls get() on every injection, so each injected activity gets whatever the provider returns
    // at that moment.
    d_2.c(instance, settingPresenterProvider.get());
  }
}
