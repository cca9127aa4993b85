/*
 * Dagger members injector for ChangePwdActivity. It holds a ChangePwdPresenter provider, and
 * injectMembers passes one presenter from it to the BaseActivity injector, which sets the
 * activity's presenter field.
 */
package com.braretia.xuedu.business.user.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.user.presenter.ChangePwdPresenter;

import javax.inject.Provider;

public final class ChangePwdActivityMembersInjector implements MembersInjector<ChangePwdActivity> {
  private final Provider<ChangePwdPresenter> presenterProvider;

  public ChangePwdActivityMembersInjector(Provider<ChangePwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePwdActivity> create(
      Provider<ChangePwdPresenter> presenterProvider) {
    return new ChangePwdActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    // Each injection asks the provider again, so whether instances are shared is up to the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
