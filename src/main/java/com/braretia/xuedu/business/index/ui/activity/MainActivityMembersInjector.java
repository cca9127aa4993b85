/*
 * Dagger members injector for MainActivity: each injectMembers call takes a fresh SettingPresenter
 * from the provider and hands it to the base activity's presenter injection, so the activity's
 * presenter comes from SettingPresenter.
 */
package com.braretia.xuedu.business.index.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.user.presenter.SettingPresenter;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SettingPresenter> settingPresenterProvider;

  public MainActivityMembersInjector(Provider<SettingPresenter> settingPresenterProvider) {
    this.settingPresenterProvider = settingPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<SettingPresenter> settingPresenterProvider) {
    return new MainActivityMembersInjector(settingPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // This calls get() each time, so injecting two activities gives them whatever separate or
    // shared instances the provider's scope yields.
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
  }
}
