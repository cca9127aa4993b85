/*
 * Wraps the course network endpoints behind the three course contract model interfaces, so one
 * instance can serve the index, list and detail presenters. Each method asks the repository
 * manager for a Retrofit service interface and returns that service's Observable unchanged, with
 * no threading, caching or mapping added here. Searches go through CommonApi, most course
 * operations through CourseApi, teacher info through LoginApi, and the user signature and course
 * refresh through ApiService. Nothing is requested until a caller subscribes, so the presenters
 * choose the threads and lifecycle binding.
 */
package com.braretia.xuedu.business.course.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.braretia.xuedu.network.service.CommonApi;
import com.braretia.xuedu.network.service.ApiService;
import com.braretia.xuedu.network.service.LoginApi;
import com.braretia.xuedu.network.service.CourseApi;
import com.braretia.xuedu.course.contract.CourseContract;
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

import javax.inject.Inject;

/**
 * One instance per activity-scoped component, shared by every presenter in that component that
 * asks for any of the three contract models.
 */
@ActivityScope
public class CourseModel extends BaseModel implements CourseContract.IndexCourseModel, CourseContract.CourseDetailModel, CourseContract.CourseListModel {

    /**
     * Dagger calls this constructor with the repository manager.
     */
    @Inject
    public CourseModel(IRepositoryManager repositoryManager) {
        // BaseModel keeps the manager as mRepositoryManager, which every request method below
        // reads to get its Retrofit service.
        super(repositoryManager);
    }

    /**
     * Only this search takes a course type. searchOpenCourses and searchPackages send a page
     * index alone.
     */
    @Override
    public Observable<BaseResponse<IndexCourseInfo>> searchCourses(long categoryId, String keyword, int courseType, int page) {
        // categoryId, keyword, courseType and page are forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).searchCourses(categoryId, keyword, courseType, page);
    }

    @Override
    public Observable<BaseResponse<IndexCourseInfo>> searchOpenCourses(long categoryId, String keyword, int page) {
        // Same as searchCourses minus the course type; paging is left to the caller.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).searchOpenCourses(categoryId, keyword, page);
    }

    @Override
    public Observable<BaseResponse<IndexCourseInfo>> searchPackages(long categoryId, String keyword, int page) {
        // Package search uses the same CommonApi and argument order as the open-course search.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).searchPackages(categoryId, keyword, page);
    }

    @Override
    public Observable<BaseResponse<CourseDetail>> getPackageDetail(long courseCode) {
        // The argument is named courseCode here, and it is passed through as is; the presenter
        // calls it with a value it names courseId.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getPackageDetail(courseCode);
    }

    @Override
    public Observable<BaseResponse<List<CourseRecordInfo>>> getRecords(long courseId) {
        // Returns the record list for one course as a single list inside the response wrapper,
        // with no paging argument.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getRecords(courseId);
    }

    /**
     * Runs on ON_PAUSE only if this model is registered as an observer of a lifecycle; it logs and
     * releases nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        timber.log.Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResponse<TeacherInfo>> getTeacherInfo(long teacherId) {
        // Teacher info is requested through LoginApi, not CourseApi, even though it is used from
        // course screens.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).getTeacherInfo(teacherId);
    }

    @Override
    public Observable<BaseResponse<Object>> collectCourse(CourseCollect courseCollect) {
        // Collecting and adding a browse record both send the same CourseCollect body, to
        // different CourseApi calls.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).collectCourse(courseCollect);
    }

    @Override
    public Observable<BaseResponse<Object>> addBrowseRecord(CourseCollect courseCollect) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).addBrowseRecord(courseCollect);
    }

    @Override
    public Observable<BaseResponse<CourseDetail>> getLiveCourseDetail(long courseId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getLiveCourseDetail(courseId);
    }

    @Override
    public Observable<BaseResponse<Object>> cancelCollect(long courseId) {
        // Cancelling needs only the course id, unlike collecting, which sends a full
        // CourseCollect.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).cancelCollect(courseId);
    }

    @Override
    public Observable<BaseResponse<List<MaterialInfo>>> getMaterials(long courseId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getMaterials(courseId);
    }

    @Override
    public Observable<BaseResponse<String>> getUserSig() {
        // Takes no arguments; CourseDetailPresenter.getPlayUrl treats the returned string as the
        // play url.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserSig();
    }

    @Override
    public Observable<BaseResponse<List<CoursePackage>>> getPackages(long categoryId, long courseId) {
        // Both ids are forwarded, the category first.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getPackages(categoryId, courseId);
    }

    @Override
    public Observable<BaseResponse<List<CourseLiveInfo>>> getLiveInfos(long courseId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getLiveInfos(courseId);
    }

    @Override
    public Observable<BaseResponse<List<CourseLiveInfo>>> getLiveList(long courseId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getLiveList(courseId);
    }

    @Override
    public Observable<BaseResponse<List<MaterialInfo>>> getMaterialsByLive(long liveId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getMaterialsByLive(liveId);
    }

    @Override
    public Observable<BaseResponse<List<MaterialInfo>>> getMaterialsByRecord(long recordId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getMaterialsByRecord(recordId);
    }

    @Override
    public Observable<BaseResponse<CourseDetail>> getRecordCourseDetail(long courseId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getRecordCourseDetail(courseId);
    }

    @Override
    public Observable<BaseResponse<Object>> refreshCourse() {
        // A bare call with no course id; CourseDetailPresenter.hideLoading subscribes to it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).refreshCourse();
    }

    @Override
    public Observable<BaseResponse<Object>> signCourse(CourseSign courseSign) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).signCourse(courseSign);
    }

    @Override
    public Observable<BaseResponse<CourseDetail>> getOpenCourseDetail(long courseId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getOpenCourseDetail(courseId);
    }

    @Override
    public Observable<BaseResponse<Object>> addPlayRecord(JSONObject jsonObject) {
        // The body is the JSONObject that CourseDetailPresenter.addPlayRecord fills.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).addPlayRecord(jsonObject);
    }
}
