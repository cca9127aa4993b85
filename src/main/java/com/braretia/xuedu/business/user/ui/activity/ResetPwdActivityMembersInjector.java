/*
 * Dagger members injector for ResetPwdActivity. On injectMembers it fetches a ResetPwdPresenter
 * from its provider and sets it as the activity's presenter through the BaseActivity injector.
 */
package com.braretia.xuedu.business.user.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.user.presenter.ResetPwdPresenter;

import javax.inject.Provider;

public final class ResetPwdActivityMembersInjector implements MembersInjector<ResetPwdActivity> {
  private final Provider<ResetPwdPresenter> presenterProvider;

  public ResetPwdActivityMembersInjector(Provider<ResetPwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPwdActivity> create(
      Provider<ResetPwdPresenter> presenterProvider) {
    return new ResetPwdActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPwdActivity instance) {
    // Each injection calls get() again, so whether presenters are shared follows the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
