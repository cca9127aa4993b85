/*
 * Dagger members injector for CoursePackageListActivity that fills two members from two Providers.
 * injectMembers first passes a CoursePackagePresenter to the base activity's injector, then
 * assigns a CoursePackageListAdapter through injectAdapter. Each provider is queried once per
 * call.
 */
package com.braretia.xuedu.business.course.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.course.presenter.CoursePackagePresenter;
import com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CoursePackageListActivity_MembersInjector implements MembersInjector<CoursePackageListActivity> {
  private final Provider<CoursePackagePresenter> presenterProvider;
  private final Provider<CoursePackageListAdapter> adapterProvider;

  public CoursePackageListActivity_MembersInjector(
      Provider<CoursePackagePresenter> presenterProvider,
      Provider<CoursePackageListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CoursePackageListActivity> create(
      Provider<CoursePackagePresenter> presenterProvider,
      Provider<CoursePackageListAdapter> adapterProvider) {
    return new CoursePackageListActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CoursePackageListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Runs after the presenter is set, so both members are in place once injectMembers returns.
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static, so the adapter can be set without an injector instance. It writes the activity's
   * non-private packageListAdapter field directly, and the annotation names that field in full.
   */
  @InjectedFieldSignature("com.braretia.xuedu.business.course.ui.activity.CoursePackageListActivity.packageListAdapter")
  public static void injectAdapter(
      CoursePackageListActivity instance, CoursePackageListAdapter adapter) {
    instance.packageListAdapter = adapter;
  }
}
