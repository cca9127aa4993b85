/*
 * Lets Dagger satisfy StudyCourseModel requests with the injected StudyMainModel, with no
 * hand-written provide method.
 */
package com.braretia.xuedu.study.di;

import com.braretia.xuedu.business.study.model.StudyMainModel;
import com.braretia.xuedu.study.contract.StudyMainContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CourseModelModule {

    /**
     * StudyMainModel serves StudyCourseModel as well as StudyHomeModel.
     */
    @Binds
    abstract StudyMainContract.StudyCourseModel bindCourseModel(StudyMainModel studyMainModel);
    
}
