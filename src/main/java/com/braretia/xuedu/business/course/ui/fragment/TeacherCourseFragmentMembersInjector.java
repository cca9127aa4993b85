/*
 * Dagger members injector for TeacherCourseFragment. It keeps a presenter provider and an adapter
 * provider, and on injectMembers it sets the presenter through the base fragment injector. The
 * course list adapter is written straight into the fragment's courseAdapter field.
 */
package com.braretia.xuedu.business.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;
import com.braretia.xuedu.business.index.presenter.CoursePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

// 实现 MembersInjector，用于注入 TeacherCourseFragment 中的依赖项
public final class TeacherCourseFragmentMembersInjector
    implements MembersInjector<TeacherCourseFragment> {

  private final Provider<CoursePresenter> coursePresenterProvider; // 注入 CoursePresenter
  private final Provider<CourseListAdapter> courseListAdapterProvider; // 注入 CourseListAdapter

  // 构造方法，保存 Presenter 和 Adapter 的 Provider
  public TeacherCourseFragmentMembersInjector(
      Provider<CoursePresenter> coursePresenterProvider,
      Provider<CourseListAdapter> courseListAdapterProvider) {
    this.coursePresenterProvider = coursePresenterProvider;
    this.courseListAdapterProvider = courseListAdapterProvider;
  }

  // 创建一个新的 MembersInjector 实例
  public static MembersInjector<TeacherCourseFragment> create(
      Provider<CoursePresenter> coursePresenterProvider,
      Provider<CourseListAdapter> courseListAdapterProvider) {
    // Only wraps the providers. Nothing is fetched here.
    return new TeacherCourseFragmentMembersInjector(
        coursePresenterProvider, courseListAdapterProvider);
  }

  // 注入 adapter 依赖项
  @InjectedFieldSignature(
      "com.braretia.xuedu.business.course.ui.fragment.TeacherCourseFragment.adapter")
  public static void injectAdapter(TeacherCourseFragment instance, CourseListAdapter adapter) {
    // Writes the field directly, so courseAdapter must remain accessible from this package. It is
    // also static, so it can be called without an injector instance.
    instance.courseAdapter = adapter;
  }

  @Override
  public void injectMembers(TeacherCourseFragment instance) {
    // 注入 Presenter 和 Adapter 到 TeacherCourseFragment 中
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    // Presenter first, then adapter. Both values come from fresh get calls on each injection.
    injectAdapter(instance, courseListAdapterProvider.get());
  }
}
