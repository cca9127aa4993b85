package com.braretia.xuedu.course.di.module;

import com.jess.arms.b.c.a_2;
import com.braretia.xuedu.business.course.model.CourseModel;
import com.braretia.xuedu.business.course.ui.adapter.CourseDetailLiveAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CourseDetailMaterialAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CourseRecordListAdapter;
import com.braretia.xuedu.course.contract.CourseContract;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Each provide method builds a fresh adapter. DaggerCourseComponent wraps these in DoubleCheck, so
 * only one of each is used per component.
 */
@Module
public abstract class CourseAdapterModule {

    /**
     * Requests for CourseListModel are served by the CourseModel binding.
     */
    @Binds
    abstract CourseContract.CourseListModel bindCourseListModel(CourseModel model);

    @Provides
    @a_2
    static CourseDetailLiveAdapter provideCourseDetailLiveAdapter() {
        return new CourseDetailLiveAdapter();
    }

    @Provides
    @a_2
    static CourseDetailMaterialAdapter provideCourseDetailMaterialAdapter() {
        return new CourseDetailMaterialAdapter();
    }

    @Provides
    @a_2
    static CoursePackageListAdapter provideCoursePackageListAdapter() {
        return new CoursePackageListAdapter();
    }

    @Provides
    @a_2
    static CourseRecordListAdapter provideCourseRecordListAdapter() {
        return new CourseRecordListAdapter();
    }

}
