/*
 * Dagger module for the course list that provides the adapter and binds IndexCourseModel to
 * IndexModel.
 */
package com.braretia.xuedu.index.module;

import com.jess.arms.di.scope.ActivityScope;
import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;
import com.braretia.xuedu.business.index.model.IndexModel;
import com.braretia.xuedu.index.contract.IndexContract;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class CourseModule {

    /**
     * Activity scope makes the component build one adapter and share it within that component,
     * rather than one per injection point.
     */
    @ActivityScope
    @Provides
    static CourseListAdapter provideCourseListAdapter() {
        return new CourseListAdapter();
    }

    @Binds
    abstract IndexContract.IndexCourseModel bindCourseModel(IndexModel model);
}
