/*
 * Supplies ChooseCategoryActivity with its presenter. injectMembers takes a CategoryPresenter from
 * the provider and assigns it through BaseActivity's presenter setter. mPresenter is therefore
 * available once the component's inject(this) in setupActivityComponent has run.
 */
package com.braretia.xuedu.business.index.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.index.presenter.CategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCategoryActivityMembersInjector implements MembersInjector<ChooseCategoryActivity> {
  private final Provider<CategoryPresenter> presenterProvider;

  public ChooseCategoryActivityMembersInjector(Provider<CategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChooseCategoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Wraps a provider; every injectMembers call requests a presenter from it again.
   */
  public static MembersInjector<ChooseCategoryActivity> create(
      Provider<CategoryPresenter> presenterProvider) {
    return new ChooseCategoryActivityMembersInjector(presenterProvider);
  }
}
