package com.braretia.xuedu.network.service;

import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.entity.IndexCourseInfo;
import com.braretia.xuedu.entity.IndexRecommendInfo;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Categories, home page and course lists.
 */
public interface CommonApi {

    /**
     * Keyword search among live ("1") or recorded ("2") courses of a category.
     */
    @GET("course/search")
    Observable<BaseResponse<IndexCourseInfo>> searchCourses(@Query("categoryId") long categoryId, @Query("keyword") String keyword, @Query("courseType") int courseType, @Query("current") int current);

    /**
     * Keyword search among open (free) courses.
     */
    @GET("course/search/public")
    Observable<BaseResponse<IndexCourseInfo>> searchOpenCourses(@Query("categoryId") long categoryId, @Query("keyword") String keyword, @Query("current") int current);

    /**
     * Keyword search among course packages.
     */
    @GET("course/search/package")
    Observable<BaseResponse<IndexCourseInfo>> searchPackages(@Query("categoryId") long categoryId, @Query("keyword") String keyword, @Query("current") int current);

    /**
     * A subject's courses of one type, paged.
     */
    @GET("course/list")
    Observable<BaseResponse<IndexCourseInfo>> getHotCourses(@Query("categoryId") long categoryId, @Query("courseType") int courseType, @Query("current") int current);

    @GET("category/sub")
    Observable<BaseResponse<List<CategoryInfo.CategoryVOS>>> getSubCategories(@Query("parentId") long parentId);

    @GET("category/list")
    Observable<BaseResponse<List<CategoryInfo>>> getCategories();

    @GET("index/recommend")
    Observable<BaseResponse<IndexRecommendInfo>> getRecommend(@Query("categoryId") long categoryId);

    /**
     * A teacher's courses of one type, paged.
     */
    @GET("teacher/course/list")
    Observable<BaseResponse<IndexCourseInfo>> getNewCourses(@Query("teacherId") long teacherId, @Query("courseType") int courseType, @Query("current") int current);

    /**
     * "true" when the user has a course, bought or signed up for free.
     */
    @GET("study/hasCourse")
    Observable<BaseResponse<String>> getWelcomeText();
}
