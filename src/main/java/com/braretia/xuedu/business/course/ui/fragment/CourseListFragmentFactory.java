/*
 * Fills the presenter and adapter fields of a CourseListFragment that already exists, using two
 * providers. The constructor and create only store the providers, and nothing is read from them
 * until injectMembers runs.
 */
package com.braretia.xuedu.business.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.course.presenter.CourseListPresenter;
import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CourseListFragmentFactory implements MembersInjector<CourseListFragment> {
  private final Provider<CourseListPresenter> presenterProvider;

  private final Provider<CourseListAdapter> adapterProvider;

  public CourseListFragmentFactory(Provider<CourseListPresenter> presenterProvider,
      Provider<CourseListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CourseListFragment> create(
      Provider<CourseListPresenter> presenterProvider,
      Provider<CourseListAdapter> adapterProvider) {
    return new CourseListFragmentFactory(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CourseListFragment instance) {
    // Both providers are asked again on every call, the presenter first and then the adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.course.ui.fragment.CourseListFragment.adapter")
  public static void injectAdapter(CourseListFragment instance, CourseListAdapter adapter) {
    instance.adapter = adapter;
  }
}
