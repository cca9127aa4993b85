/*
 * Supplies CoursePackageListAdapter instances from CourseAdapterModule. get builds a fresh adapter
 * each time, so sharing between the activity and fragments depends on the component's DoubleCheck
 * wrapper.
 */
package com.braretia.xuedu.course.di.module;

import com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoursePackageListAdapterFactory implements Factory<CoursePackageListAdapter> {
  @Override
  public CoursePackageListAdapter get() {
    return proxyProvideCoursePackageListAdapter();
  }

  public static CoursePackageListAdapterFactory create() {
    // The same factory object is returned on every call.
    return SingletonHolder.INSTANCE;
  }

  public static CoursePackageListAdapter proxyProvideCoursePackageListAdapter() {
    // A null from the module method raises NullPointerException with this message.
    return Preconditions.checkNotNull(CourseAdapterModule.provideCoursePackageListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class SingletonHolder {
    private static final CoursePackageListAdapterFactory INSTANCE = new CoursePackageListAdapterFactory();
  }
}
