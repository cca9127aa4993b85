/*
 * Gives a DetailDescFragment its CoursePackagePresenter from a provider and sets nothing else on
 * it. The constructor and create only keep the provider.
 */
package com.braretia.xuedu.business.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.course.presenter.CoursePackagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailDescFragmentFactory implements MembersInjector<DetailDescFragment> {
  private final Provider<CoursePackagePresenter> presenterProvider;

  public DetailDescFragmentFactory(Provider<CoursePackagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailDescFragment> create(
      Provider<CoursePackagePresenter> presenterProvider) {
    return new DetailDescFragmentFactory(presenterProvider);
  }

  @Override
  public void injectMembers(DetailDescFragment instance) {
    // The provider is asked on every injectMembers call, not when this object is built.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
