package com.braretia.xuedu.business.course.ui.activity;

import c.g;

import com.jess.arms.base.d_2;
import com.braretia.xuedu.business.course.presenter.CourseDetailPresenter;

import javax.inject.Provider;

/**
 * Targets TXCourseDetailActivity and supplies only its presenter.
 */
public final class CourseDetailActivity_MembersInjector implements g<TXCourseDetailActivity> {
  private final Provider<CourseDetailPresenter> presenterProvider;

  public CourseDetailActivity_MembersInjector(
      Provider<CourseDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g<TXCourseDetailActivity> create(
      Provider<CourseDetailPresenter> presenterProvider) {
    return new CourseDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(TXCourseDetailActivity instance) {
    // The presenter is handed to d_2.c, not assigned here.
    d_2.c(instance, presenterProvider.get());
  }
}
