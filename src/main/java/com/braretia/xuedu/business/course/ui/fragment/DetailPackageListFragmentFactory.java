/*
 * Fills the presenter and mAdapter of an existing DetailPackageListFragment from two providers,
 * which the constructor and create merely hold until injectMembers reads them.
 */
package com.braretia.xuedu.business.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.course.presenter.CoursePackagePresenter;
import com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DetailPackageListFragmentFactory implements MembersInjector<DetailPackageListFragment> {
  private final Provider<CoursePackagePresenter> presenterProvider;

  private final Provider<CoursePackageListAdapter> adapterProvider;

  public DetailPackageListFragmentFactory(Provider<CoursePackagePresenter> presenterProvider,
      Provider<CoursePackageListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DetailPackageListFragment> create(
      Provider<CoursePackagePresenter> presenterProvider,
      Provider<CoursePackageListAdapter> adapterProvider) {
    return new DetailPackageListFragmentFactory(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DetailPackageListFragment instance) {
    // Both providers are read on every call, in this order: presenter, then adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The string names mAdapter, the field assigned below, and the two must agree. Since the
   * assignment is direct, the field cannot be private.
   */
  @InjectedFieldSignature("com.braretia.xuedu.business.course.ui.fragment.DetailPackageListFragment.mAdapter")
  public static void injectAdapter(DetailPackageListFragment instance,
      CoursePackageListAdapter adapter) {
    // There is no null check here, so whatever the provider returned is stored as it is.
    instance.mAdapter = adapter;
  }
}
