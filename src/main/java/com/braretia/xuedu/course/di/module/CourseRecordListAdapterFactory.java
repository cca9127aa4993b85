/*
 * Supplies CourseRecordListAdapter instances from CourseAdapterModule. Each get builds a new
 * adapter, and the component memoizes it for reuse.
 */
package com.braretia.xuedu.course.di.module;

import com.braretia.xuedu.business.course.ui.adapter.CourseRecordListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseRecordListAdapterFactory implements Factory<CourseRecordListAdapter> {
  @Override
  public CourseRecordListAdapter get() {
    return proxyProvideCourseRecordListAdapter();
  }

  public static CourseRecordListAdapterFactory create() {
    // Holder idiom: the factory is created once, when SingletonHolder is first loaded.
    return SingletonHolder.INSTANCE;
  }

  public static CourseRecordListAdapter proxyProvideCourseRecordListAdapter() {
    // A null from the provider method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNull(CourseAdapterModule.provideCourseRecordListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class SingletonHolder {
    private static final CourseRecordListAdapterFactory INSTANCE = new CourseRecordListAdapterFactory();
  }
}
