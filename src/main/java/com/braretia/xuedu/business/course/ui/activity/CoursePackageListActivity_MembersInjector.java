package com.braretia.xuedu.business.course.ui.activity;

import c.g;

import com.jess.arms.base.d_2;
import com.braretia.xuedu.business.course.presenter.CoursePackagePresenter;
import com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter;

import dagger.internal.i;

import javax.inject.Provider;

/**
 * Supplies CoursePackageListActivity with its presenter and list adapter from providers.
 */
public final class CoursePackageListActivity_MembersInjector implements g<CoursePackageListActivity> {
  private final Provider<CoursePackagePresenter> presenterProvider;
  private final Provider<CoursePackageListAdapter> adapterProvider;

  public CoursePackageListActivity_MembersInjector(
      Provider<CoursePackagePresenter> presenterProvider,
      Provider<CoursePackageListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static g<CoursePackageListActivity> create(
      Provider<CoursePackagePresenter> presenterProvider,
      Provider<CoursePackageListAdapter> adapterProvider) {
    return new CoursePackageListActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  /**
   * Each call takes fresh values from the providers; whether they are new instances depends on how
   * the providers are scoped.
   */
  @Override
  public void a(CoursePackageListActivity instance) {
    d_2.c(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the adapter field directly, so that field must not be private.
   */
  @i("com.braretia.xuedu.business.course.ui.activity.CoursePackageListActivity.adapter")
  public static void injectAdapter(
      CoursePackageListActivity instance, CoursePackageListAdapter adapter) {
    instance.adapter = adapter;
  }
}
