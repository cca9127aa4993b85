/*
 * Groups the view callbacks and model operations for the course screens. Each model method returns
 * an RxJava Observable of a BaseResponse-wrapped payload, and presenters hand results to the views
 * through these callbacks. The modules bind CourseModel to IndexCourseModel, CourseDetailModel and
 * CourseListModel, so that one class implements all three. TeacherView is the view type the course
 * component's builder takes and passes to its presenter.
 */
package com.braretia.xuedu.course.contract;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.CourseCollect;
import com.braretia.xuedu.entity.CourseDetail;
import com.braretia.xuedu.entity.CourseLiveInfo;
import com.braretia.xuedu.entity.CoursePackage;
import com.braretia.xuedu.entity.CourseRecordInfo;
import com.braretia.xuedu.entity.CourseSign;
import com.braretia.xuedu.entity.IndexCourseInfo;
import com.braretia.xuedu.entity.MaterialInfo;
import com.braretia.xuedu.entity.TeacherInfo;

import io.reactivex.Observable;

import java.util.List;

public interface CourseContract {

    /**
     * isLive is passed as an int, not a boolean, alongside the URL and course name.
     */
    interface CourseDetailView extends IView {

        void showPlayUrl(String url, int isLive, String courseName);

        void showCourseDetail(CourseDetail courseDetail);

        void onLoadCourseFailed();

        void onCourseRefreshed();

        void showSignedUp();

        void setCollected(boolean isCollected);

    }

    /**
     * CourseListModule binds this to CourseModel.
     */
    interface IndexCourseModel extends IModel {

        /**
         * Only this search takes a course type. The open-course and package searches take a page
         * number alone.
         */
        Observable<BaseResponse<IndexCourseInfo>> searchCourses(long categoryId, String keyword, int courseType, int page);

        Observable<BaseResponse<IndexCourseInfo>> searchOpenCourses(long categoryId, String keyword, int page);

        Observable<BaseResponse<IndexCourseInfo>> searchPackages(long categoryId, String keyword, int page);

    }

    /**
     * CourseDetailModule binds this to CourseModel. Collecting takes a CourseCollect body, but
     * cancelling takes only the course id. addBrowseRecord reuses the CourseCollect type.
     */
    interface CourseDetailModel extends IModel {

        Observable<BaseResponse<CourseDetail>> getOpenCourseDetail(long courseId);

        Observable<BaseResponse<CourseDetail>> getLiveCourseDetail(long courseId);

        Observable<BaseResponse<CourseDetail>> getRecordCourseDetail(long courseId);

        Observable<BaseResponse<Object>> collectCourse(CourseCollect collect);

        Observable<BaseResponse<Object>> addBrowseRecord(CourseCollect collect);

        Observable<BaseResponse<Object>> signCourse(CourseSign sign);

        Observable<BaseResponse<CourseDetail>> getPackageDetail(long courseId);

        Observable<BaseResponse<Object>> cancelCollect(long courseId);

        Observable<BaseResponse<Object>> refreshCourse();

        /**
         * The only detail call whose payload is a String.
         */
        Observable<BaseResponse<String>> getUserSig();

        Observable<BaseResponse<Object>> addPlayRecord(JSONObject jsonObject);
    }

    interface CourseStatusView extends IView {

        void setNoMore(boolean noMore);

        void showPageFailed(boolean refresh);

    }

    /**
     * Has a single callback, which carries a TeacherInfo.
     */
    interface TeacherView extends IView {
        void showTeacherInfo(TeacherInfo teacherInfo);
    }

    /**
     * CourseAdapterModule binds this to CourseModel. getPackages is the only lookup that takes two
     * ids. The live, material and record lookups below it are keyed by their own ids rather than a
     * course id.
     */
    interface CourseListModel extends IModel {

        Observable<BaseResponse<List<MaterialInfo>>> getMaterials(long courseId);

        Observable<BaseResponse<List<CourseRecordInfo>>> getRecords(long courseId);

        Observable<BaseResponse<List<CourseLiveInfo>>> getLiveInfos(long courseId);

        Observable<BaseResponse<List<CoursePackage>>> getPackages(long courseId, long versionId);

        Observable<BaseResponse<List<CourseLiveInfo>>> getLiveList(long liveId);

        Observable<BaseResponse<List<MaterialInfo>>> getMaterialsByLive(long liveId);

        Observable<BaseResponse<List<MaterialInfo>>> getMaterialsByRecord(long recordId);

        Observable<BaseResponse<TeacherInfo>> getTeacherInfo(long teacherId);
    }

}
