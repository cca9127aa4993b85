package com.braretia.xuedu.business.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.course.presenter.CoursePackagePresenter;
import com.braretia.xuedu.business.course.ui.adapter.CourseDetailLiveAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the presenter and adapter on an existing DetailLiveListFragment. It does not create the
 * fragment.
 */
public final class DetailLiveListFragmentFactory implements MembersInjector<DetailLiveListFragment> {
  private final Provider<CoursePackagePresenter> presenterProvider;

  private final Provider<CourseDetailLiveAdapter> adapterProvider;

  public DetailLiveListFragmentFactory(Provider<CoursePackagePresenter> presenterProvider,
      Provider<CourseDetailLiveAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DetailLiveListFragment> create(
      Provider<CoursePackagePresenter> presenterProvider,
      Provider<CourseDetailLiveAdapter> adapterProvider) {
    return new DetailLiveListFragmentFactory(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DetailLiveListFragment instance) {
    // The presenter is set first through the base-class injector, then the adapter. Each call asks
    // both providers again.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The signature string names adapter, so the two must match. The field must also stay
   * visible within this package.
   */
  @InjectedFieldSignature("com.braretia.xuedu.business.course.ui.fragment.DetailLiveListFragment.adapter")
  public static void injectAdapter(DetailLiveListFragment instance, CourseDetailLiveAdapter adapter) {
    instance.adapter = adapter;
  }
}
