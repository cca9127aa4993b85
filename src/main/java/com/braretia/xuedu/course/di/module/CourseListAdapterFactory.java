/*
 * Supplies CourseListAdapter instances from CourseListModule rather than CourseAdapterModule.
 * Every get builds a new adapter through the module method.
 */
package com.braretia.xuedu.course.di.module;

import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseListAdapterFactory implements Factory<CourseListAdapter> {
  @Override
  public CourseListAdapter get() {
    return proxyProvideCourseListAdapter();
  }

  public static CourseListAdapterFactory create() {
    // Returns the one shared factory held by the nested class.
    return SingletonHolder.INSTANCE;
  }

  public static CourseListAdapter proxyProvideCourseListAdapter() {
    // A null adapter from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(CourseListModule.provideCourseListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class SingletonHolder {
    private static final CourseListAdapterFactory INSTANCE = new CourseListAdapterFactory();
  }
}
