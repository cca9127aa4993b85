/*
 * Supplies the four course detail list adapters and binds CourseListModel to CourseModel. Each
 * provider builds a new, empty adapter. The ActivityScope is realised in the component by wrapping
 * each factory in DoubleCheck, so one component builds each adapter once.
 */
package com.braretia.xuedu.course.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.braretia.xuedu.business.course.model.CourseModel;
import com.braretia.xuedu.business.course.ui.adapter.CourseDetailLiveAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CourseDetailMaterialAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CourseRecordListAdapter;
import com.braretia.xuedu.course.contract.CourseContract;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class CourseAdapterModule {

    /**
     * Any request for CourseListModel is satisfied by the CourseModel binding.
     */
    @Binds
    abstract CourseContract.CourseListModel bindCourseListModel(CourseModel model);

    @Provides
    @ActivityScope
    static CourseDetailLiveAdapter provideCourseDetailLiveAdapter() {
        return new CourseDetailLiveAdapter();
    }

    @Provides
    @ActivityScope
    static CourseDetailMaterialAdapter provideCourseDetailMaterialAdapter() {
        return new CourseDetailMaterialAdapter();
    }

    @Provides
    @ActivityScope
    static CoursePackageListAdapter provideCoursePackageListAdapter() {
        return new CoursePackageListAdapter();
    }

    @Provides
    @ActivityScope
    static CourseRecordListAdapter provideCourseRecordListAdapter() {
        return new CourseRecordListAdapter();
    }

}
