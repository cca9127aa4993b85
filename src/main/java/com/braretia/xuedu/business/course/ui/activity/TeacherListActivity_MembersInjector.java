/*
 * Dagger members injector for TeacherListActivity. It keeps a TeacherPresenter Provider and, on
 * each injectMembers call, passes one presenter from it to the base activity's injector.
 */
package com.braretia.xuedu.business.course.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.index.presenter.TeacherPresenter;

import javax.inject.Provider;

/**
 * Supplies only the presenter; the list adapter is created by the activity itself in initData.
 */
public final class TeacherListActivity_MembersInjector implements MembersInjector<TeacherListActivity> {
  private final Provider<TeacherPresenter> presenterProvider;

  public TeacherListActivity_MembersInjector(Provider<TeacherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherListActivity> create(
      Provider<TeacherPresenter> presenterProvider) {
    return new TeacherListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeacherListActivity instance) {
    // Calls get() anew on each call, so injecting two activities asks the provider twice. Whether
    // they share a presenter depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
