/*
 * Fills an existing DetailMaterialFragment with a CoursePackagePresenter and a
 * CourseDetailMaterialAdapter taken from two providers. injectMembers is the only place the
 * providers are read, and the constructor and create just keep them.
 */
package com.braretia.xuedu.business.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.course.presenter.CoursePackagePresenter;
import com.braretia.xuedu.business.course.ui.adapter.CourseDetailMaterialAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DetailMaterialFragmentFactory implements MembersInjector<DetailMaterialFragment> {
  private final Provider<CoursePackagePresenter> presenterProvider;

  private final Provider<CourseDetailMaterialAdapter> adapterProvider;

  public DetailMaterialFragmentFactory(Provider<CoursePackagePresenter> presenterProvider,
      Provider<CourseDetailMaterialAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DetailMaterialFragment> create(
      Provider<CoursePackagePresenter> presenterProvider,
      Provider<CourseDetailMaterialAdapter> adapterProvider) {
    return new DetailMaterialFragmentFactory(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DetailMaterialFragment instance) {
    // The presenter is set before the adapter, and both providers are asked afresh each time this
    // runs.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The annotation names materialAdapter, which is the field written below. Renaming the field
   * means changing this string as well, and the field must stay reachable from this package.
   */
  @InjectedFieldSignature("com.braretia.xuedu.business.course.ui.fragment.DetailMaterialFragment.materialAdapter")
  public static void injectAdapter(DetailMaterialFragment instance,
      CourseDetailMaterialAdapter adapter) {
    instance.materialAdapter = adapter;
  }
}
