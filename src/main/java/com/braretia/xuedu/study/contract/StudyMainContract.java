/*
 * Declares the study home and studied-course contracts, whose two Model interfaces the di modules
 * bind to StudyMainModel. Each StudyMainView method takes the same type as the data inside one
 * StudyHomeModel response. CourseView takes the list type that both course queries return.
 */
package com.braretia.xuedu.study.contract;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.entity.CourseStudyedInfo;

import io.reactivex.Observable;

import java.util.List;

public interface StudyMainContract {

    interface StudyHomeModel extends IModel {

        Observable<BaseResponse<JSONObject>> getStudyInfo();

        Observable<BaseResponse<List<CategoryInfo.CategoryVOS>>> getCategories();

        Observable<BaseResponse<String>> getWelcomeText();

        Observable<BaseResponse<JSONObject>> getCourseProgress(long courseId);
    }

    interface StudyCourseModel extends IModel {
        Observable<BaseResponse<List<CourseStudyedInfo>>> getStudiedCourses();
        /**
         * Returns the same type as getStudiedCourses, so one view method can show the result of
         * either call.
         */
        Observable<BaseResponse<List<CourseStudyedInfo>>> searchStudiedCourses(String keyword);

    }

    interface CourseView extends IView {
        void showStudiedCourses(List<CourseStudyedInfo> courseStudiedInfoList);

        /**
         * 没有课程
         */
        void showNoCourse();
    }

    interface StudyMainView extends IView {

        void showStudyInfo(JSONObject info);

        void showCategories(List<CategoryInfo.CategoryVOS> categories);

        void showWelcome(String welcomeText);

        void showCourseProgress(JSONObject progress);
    }
}
