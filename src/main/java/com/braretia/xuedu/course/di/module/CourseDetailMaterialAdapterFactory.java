/*
 * Supplies CourseDetailMaterialAdapter instances from CourseAdapterModule. Each get builds a new
 * adapter, and any reuse comes from the caller's DoubleCheck wrapper.
 */
package com.braretia.xuedu.course.di.module;

import com.braretia.xuedu.business.course.ui.adapter.CourseDetailMaterialAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseDetailMaterialAdapterFactory implements Factory<CourseDetailMaterialAdapter> {
  @Override
  public CourseDetailMaterialAdapter get() {
    return proxyProvideCourseDetailMaterialAdapter();
  }

  public static CourseDetailMaterialAdapterFactory create() {
    // All callers share one factory, created when the holder class is first loaded.
    return SingletonHolder.INSTANCE;
  }

  public static CourseDetailMaterialAdapter proxyProvideCourseDetailMaterialAdapter() {
    // If the module method returns null, this throws NullPointerException instead of returning it.
    return Preconditions.checkNotNull(CourseAdapterModule.provideCourseDetailMaterialAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class SingletonHolder {
    private static final CourseDetailMaterialAdapterFactory INSTANCE = new CourseDetailMaterialAdapterFactory();
  }
}
