/*
 * Dagger members injector for DetailRecordListFragment. It only stores the two providers it is
 * given, and calls get on them when injectMembers runs. The presenter goes into the fragment
 * through the base fragment's own injector, and the record adapter is assigned directly to the
 * fragment's recordAdapter field.
 */
package com.braretia.xuedu.business.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.course.presenter.CoursePackagePresenter;
import com.braretia.xuedu.business.course.ui.adapter.CourseRecordListAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

// 实现 MembersInjector，用于注入 DetailRecordListFragment 中的依赖项
public final class DetailRecordListFragmentMembersInjector implements MembersInjector<DetailRecordListFragment> {

  private final Provider<CoursePackagePresenter> coursePackagePresenterProvider; // 注入 CoursePackagePresenter
  private final Provider<CourseRecordListAdapter> courseRecordListAdapterProvider; // 注入 CourseRecordListAdapter

  // 构造方法，保存 Presenter 和 Adapter 的 Provider
  public DetailRecordListFragmentMembersInjector(
      Provider<CoursePackagePresenter> coursePackagePresenterProvider,
      Provider<CourseRecordListAdapter> courseRecordListAdapterProvider) {
    this.coursePackagePresenterProvider = coursePackagePresenterProvider;
    this.courseRecordListAdapterProvider = courseRecordListAdapterProvider;
  }

  // 创建一个新的 MembersInjector 实例
  public static MembersInjector<DetailRecordListFragment> create(
      Provider<CoursePackagePresenter> coursePackagePresenterProvider,
      Provider<CourseRecordListAdapter> courseRecordListAdapterProvider) {
    // The same as the constructor, exposed as a static entry point. No provider is read until
    // injectMembers is called.
    return new DetailRecordListFragmentMembersInjector(
        coursePackagePresenterProvider, courseRecordListAdapterProvider);
  }

  // 注入 recordAdapter 依赖项
  @InjectedFieldSignature(
      "com.braretia.xuedu.business.course.ui.fragment.DetailRecordListFragment.recordListAdapter")
  public static void injectRecordListAdapter(
      DetailRecordListFragment instance, CourseRecordListAdapter recordListAdapter) {
    // This is a plain field assignment, so recordAdapter must stay visible to this package. The
    // static form lets other generated code set the adapter without building an injector.
    instance.recordAdapter = recordListAdapter;
  }

  @Override
  public void injectMembers(DetailRecordListFragment instance) {
    // 注入 Presenter 和 Adapter 到 DetailRecordListFragment 中
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePackagePresenterProvider.get());
    // Runs after the presenter has been injected. Each call to injectMembers asks both providers
    // again, so the provider bindings decide whether repeated injections get the same instances.
    injectRecordListAdapter(instance, courseRecordListAdapterProvider.get());
  }
}
