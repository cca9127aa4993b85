/*
 * Supplies a CourseListAdapter by calling CourseModule.provideCourseListAdapter directly and
 * rejecting a null result. The factory holds no state, so create() always returns one shared
 * instance. Each get() still builds a new adapter.
 */
package com.braretia.xuedu.index.module;

import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseListAdapterFactory implements Factory<CourseListAdapter> {

    public static CourseListAdapterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CourseListAdapter provideCourseListAdapter() {
        return Preconditions.checkNotNull(CourseModule.provideCourseListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CourseListAdapter get() {
        return provideCourseListAdapter();
    }

    /**
     * The holder class is initialized by the JVM only once, on the first create() call.
     */
    private static final class InstanceHolder {
        private static final CourseListAdapterFactory INSTANCE = new CourseListAdapterFactory();
    }
}
