/*
 * Network data source for the study home and studied-course screens. Each method returns the
 * Retrofit call's Observable as is and draws on one of three services: CourseApi for study info,
 * studied courses, course search and categories; QuestionApi for course progress; and CommonApi
 * for the welcome text. Scheduling, lifecycle binding and error handling are left to whoever
 * subscribes, and nothing is sent before that.
 */
package com.braretia.xuedu.business.study.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.braretia.xuedu.network.service.CommonApi;
import com.braretia.xuedu.network.service.CourseApi;
import com.braretia.xuedu.network.service.QuestionApi;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.entity.CourseStudyedInfo;
import com.braretia.xuedu.study.contract.StudyMainContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class StudyMainModel extends BaseModel implements StudyMainContract.StudyHomeModel, StudyMainContract.StudyCourseModel {
    /**
     * Set by field injection after construction and cleared in onDestroy; the request methods do
     * not use it.
     */
    @Inject
    Application mApplication;


    @Inject
    public StudyMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> getStudyInfo() {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getStudyInfo();
    }

    @Override
    public Observable<BaseResponse<List<CourseStudyedInfo>>> getStudiedCourses() {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getStudiedCourses();
    }

    @Override
    public Observable<BaseResponse<List<CourseStudyedInfo>>> searchStudiedCourses(String title) {
        // The title is handed to the service unchanged; no trimming or empty check happens here.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).searchStudiedCourses(title);
    }

    @Override
    public Observable<BaseResponse<List<CategoryInfo.CategoryVOS>>> getCategories() {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getCategories();
    }

    @Override
    public Observable<BaseResponse<JSONObject>> getCourseProgress(long id) {
        // Progress comes from the question service, not from the course service that the other
        // course calls use.
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getCourseProgress(id);
    }

    @Override
    public Observable<BaseResponse<String>> getWelcomeText() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getWelcomeText();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
    }
}
