package com.braretia.xuedu.business.course.ui.activity;

import c.g;

import com.jess.arms.base.d_2;
import com.braretia.xuedu.business.index.presenter.TeacherPresenter;

import javax.inject.Provider;

/**
 * Supplies only the presenter; the list adapter is created by the activity itself in j.
 */
public final class TeacherListActivity_MembersInjector implements g<TeacherListActivity> {
  private final Provider<TeacherPresenter> presenterProvider;

  public TeacherListActivity_MembersInjector(Provider<TeacherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g<TeacherListActivity> create(
      Provider<TeacherPresenter> presenterProvider) {
    return new TeacherListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(TeacherListActivity instance) {
    d_2.c(instance, presenterProvider.get());
  }
}
