/*
 * Dagger members injector for AccountInfoActivity. It keeps a provider of AccountPresenter, and
 * each injectMembers call takes one presenter from it and hands it to the shared BaseActivity
 * injector, which stores it in the activity's presenter field.
 */
package com.braretia.xuedu.business.user.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.user.presenter.AccountPresenter;

import javax.inject.Provider;

public final class AccountInfoActivityMembersInjector implements MembersInjector<AccountInfoActivity> {
  private final Provider<AccountPresenter> presenterProvider;

  public AccountInfoActivityMembersInjector(Provider<AccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountInfoActivity> create(Provider<AccountPresenter> presenterProvider) {
    return new AccountInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountInfoActivity instance) {
    // get() is called on every injection, so whether two activities share one presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
