/*
 * Binds IndexCourseModel to CourseModel and provides the search list adapter.
 */
package com.braretia.xuedu.course.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.braretia.xuedu.business.course.model.CourseModel;
import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;
import com.braretia.xuedu.course.contract.CourseContract;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class CourseListModule {

    @Binds
    abstract CourseContract.IndexCourseModel bindIndexCourseModel(CourseModel model);

    /**
     * ActivityScope means a component that memoizes this binding reuses one adapter.
     */
    @Provides
    @ActivityScope
    static CourseListAdapter provideCourseListAdapter() {
        return new CourseListAdapter();
    }

}
