/*
 * Dagger members injector for TXCourseDetailActivity. It holds a Provider of
 * CourseDetailPresenter, given to the constructor or to the static create factory. Each
 * injectMembers call takes one presenter from that provider and passes it to the base activity's
 * injector.
 */
package com.braretia.xuedu.business.course.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.course.presenter.CourseDetailPresenter;

import javax.inject.Provider;

public final class CourseDetailActivity_MembersInjector implements MembersInjector<TXCourseDetailActivity> {
  private final Provider<CourseDetailPresenter> presenterProvider;

  public CourseDetailActivity_MembersInjector(
      Provider<CourseDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TXCourseDetailActivity> create(
      Provider<CourseDetailPresenter> presenterProvider) {
    // Same as calling the constructor, but the result is typed as the MembersInjector interface.
    return new CourseDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TXCourseDetailActivity instance) {
    // The presenter is handed to BaseActivity_MembersInjector.injectMPresenter, not assigned here.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
