/*
 * Supplies CourseDetailLiveAdapter instances from CourseAdapterModule. get builds a new adapter on
 * every call; only the component's DoubleCheck wrapper reuses one.
 */
package com.braretia.xuedu.course.di.module;

import com.braretia.xuedu.business.course.ui.adapter.CourseDetailLiveAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseDetailLiveAdapterFactory implements Factory<CourseDetailLiveAdapter> {
  @Override
  public CourseDetailLiveAdapter get() {
    return proxyProvideCourseDetailLiveAdapter();
  }

  public static CourseDetailLiveAdapterFactory create() {
    // The holder class creates one factory the first time create runs.
    return SingletonHolder.INSTANCE;
  }

  public static CourseDetailLiveAdapter proxyProvideCourseDetailLiveAdapter() {
    // A null from the module method raises NullPointerException with this message.
    return Preconditions.checkNotNull(CourseAdapterModule.provideCourseDetailLiveAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class SingletonHolder {
    private static final CourseDetailLiveAdapterFactory INSTANCE = new CourseDetailLiveAdapterFactory();
  }
}
