package com.braretia.xuedu.study.di;

import com.braretia.xuedu.business.study.model.StudyMainModel;
import com.braretia.xuedu.study.contract.StudyMainContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyHomeModule {

    /**
     * StudyHomeModel is served by StudyMainModel, which also implements StudyCourseModel.
     */
    @Binds
    abstract StudyMainContract.StudyHomeModel bindStudHomeModel(StudyMainModel studyMainModel);
}
