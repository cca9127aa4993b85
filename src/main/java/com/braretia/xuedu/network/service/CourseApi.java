package com.braretia.xuedu.network.service;

import com.alibaba.fastjson.JSONObject;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.entity.CourseCollect;
import com.braretia.xuedu.entity.CourseDetail;
import com.braretia.xuedu.entity.CourseLiveInfo;
import com.braretia.xuedu.entity.CoursePackage;
import com.braretia.xuedu.entity.CoursePackageType;
import com.braretia.xuedu.entity.CourseRecordInfo;
import com.braretia.xuedu.entity.CourseSign;
import com.braretia.xuedu.entity.CourseStudyedInfo;
import com.braretia.xuedu.entity.MaterialInfo;
import com.braretia.xuedu.entity.MyCourseCollect;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Course detail, chapters, materials, collections, sign-up and the user's studies.
 */
public interface CourseApi {

    /**
     * Detail of a course package (id = coursePackageId).
     */
    @GET("course/package/detail")
    Observable<BaseResponse<CourseDetail>> getPackageDetail(@Query("courseId") long courseId);

    /**
     * Parts, chapters and lessons of a recorded course.
     */
    @GET("course/record/chapters")
    Observable<BaseResponse<List<CourseRecordInfo>>> getRecords(@Query("courseId") long courseId);

    @POST("course/collect")
    Observable<BaseResponse<Object>> collectCourse(@Body CourseCollect courseCollect);

    /**
     * Records a visit to a course in the browse history.
     */
    @POST("course/browse")
    Observable<BaseResponse<Object>> addBrowseRecord(@Body CourseCollect courseCollect);

    /**
     * Detail of a live course.
     */
    @GET("course/live/detail")
    Observable<BaseResponse<CourseDetail>> getLiveCourseDetail(@Query("courseId") long courseId);

    /**
     * Removes a course from the collection.
     */
    @FormUrlEncoded
    @POST("course/collect/cancel")
    Observable<BaseResponse<Object>> cancelCollect(@Field("courseId") long courseId);

    /**
     * Materials of a recorded course.
     */
    @GET("course/record/materials")
    Observable<BaseResponse<List<MaterialInfo>>> getMaterials(@Query("courseId") long courseId);

    /**
     * Stages of a package with their courses; stageId 0 gives every stage.
     */
    @GET("course/package/stages")
    Observable<BaseResponse<List<CoursePackage>>> getPackages(@Query("packageId") long packageId, @Query("stageId") long stageId);

    /**
     * Lessons of an open (free) course.
     */
    @GET("course/public/units")
    Observable<BaseResponse<List<CourseLiveInfo>>> getLiveInfos(@Query("courseId") long courseId);

    /**
     * Lessons of a live course.
     */
    @GET("course/live/units")
    Observable<BaseResponse<List<CourseLiveInfo>>> getLiveList(@Query("courseId") long courseId);

    /**
     * Materials of a live course.
     */
    @GET("course/live/materials")
    Observable<BaseResponse<List<MaterialInfo>>> getMaterialsByLive(@Query("courseId") long courseId);

    /**
     * Materials of an open (free) course.
     */
    @GET("course/public/materials")
    Observable<BaseResponse<List<MaterialInfo>>> getMaterialsByRecord(@Query("courseId") long courseId);

    /**
     * Detail of a recorded course.
     */
    @GET("course/record/detail")
    Observable<BaseResponse<CourseDetail>> getRecordCourseDetail(@Query("courseId") long courseId);

    /**
     * Free sign-up; only open (free) courses take it.
     */
    @POST("course/sign")
    Observable<BaseResponse<Object>> signCourse(@Body CourseSign courseSign);

    /**
     * Detail of an open (free) course.
     */
    @GET("course/public/detail")
    Observable<BaseResponse<CourseDetail>> getOpenCourseDetail(@Query("courseId") long courseId);

    /**
     * Study record of a played lesson: {courseId, courseType, studentId, oneCategoryId,
     * twoCategoryId, threeCategoryId, unitId}.
     */
    @POST("study/record")
    Observable<BaseResponse<Object>> addPlayRecord(@Body JSONObject jsonObject);

    /**
     * todayCount, weekCount, totalCount of the user's study records.
     */
    @GET("study/info")
    Observable<BaseResponse<JSONObject>> getStudyInfo();

    /**
     * Courses the user has bought or signed up for.
     */
    @GET("study/course/list")
    Observable<BaseResponse<List<CourseStudyedInfo>>> getStudiedCourses();

    /**
     * The same list, of one course type.
     */
    @GET("study/course/list")
    Observable<BaseResponse<List<CourseStudyedInfo>>> searchStudiedCourses(@Query("courseType") String courseType);

    /**
     * Categories the user has bought.
     */
    @GET("study/category/list")
    Observable<BaseResponse<List<CategoryInfo.CategoryVOS>>> getCategories();

    @GET("user/browse/list")
    Observable<BaseResponse<MyCourseCollect>> getBrowseList(@Query("courseType") String courseType, @Query("current") int current);

    @POST("course/collect")
    Observable<BaseResponse<Object>> addCollect(@Body CourseCollect courseCollect);

    @FormUrlEncoded
    @POST("course/collect/cancel")
    Observable<BaseResponse<Object>> removeCollect(@Field("courseId") long courseId);

    @GET("user/collect/list")
    Observable<BaseResponse<MyCourseCollect>> getCollectList(@Query("courseType") String courseType, @Query("current") int current);

    /**
     * Checks the plan chosen for a course package (province, school, major) and keeps it; the
     * reply is {planId, couponPrice, couponTitle}.
     */
    @FormUrlEncoded
    @POST("order/package/plan")
    Observable<BaseResponse<JSONObject>> savePackagePlan(@Field("courseId") long courseId,
                                                            @Field("planType") int planType,
                                                            @Field("provinceId") long provinceId,
                                                            @Field("collegeId") long collegeId,
                                                            @Field("collegeId2") long collegeId2,
                                                            @Field("majorId") long majorId);

    /**
     * Provinces, with their schools and majors, that a package can be bought for.
     */
    @GET("course/package/types")
    Observable<BaseResponse<List<CoursePackageType>>> getPackageTypes(@Query("courseId") long courseId);
}
