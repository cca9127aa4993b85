/*
 * Binds CourseDetailModel to CourseModel, so requests for that interface get the CourseModel
 * binding.
 */
package com.braretia.xuedu.course.di.module;

import com.braretia.xuedu.business.course.model.CourseModel;
import com.braretia.xuedu.course.contract.CourseContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CourseDetailModule {

    @Binds
    abstract CourseContract.CourseDetailModel bindCourseDetailModel(CourseModel model);

}
