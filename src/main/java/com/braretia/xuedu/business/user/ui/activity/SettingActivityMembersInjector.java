/*
 * Dagger members injector for SettingActivity. On injectMembers it fetches a SettingPresenter from
 * its provider and sets it as the activity's presenter through the BaseActivity injector.
 */
package com.braretia.xuedu.business.user.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.user.presenter.SettingPresenter;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> presenterProvider;

  public SettingActivityMembersInjector(Provider<SettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> presenterProvider) {
    return new SettingActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Each injection calls get() again, so sharing depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
