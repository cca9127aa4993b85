package com.braretia.xuedu.network.service;

import com.alibaba.fastjson.JSONObject;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.ChapterInfo;
import com.braretia.xuedu.entity.PaperListInfo;
import com.braretia.xuedu.entity.QuestionListInfo;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Question bank: practice, chapters, papers, answers, wrong set, collections, exam records.
 */
public interface QuestionApi {

    /**
     * Counts for the question bank home: wrongCount, paperCount, chapterCount, collectCount.
     */
    @GET("question/stat")
    Observable<BaseResponse<JSONObject>> getCourseProgress(@Query("threeCategoryId") long threeCategoryId);

    @POST("question/answer/save")
    Observable<BaseResponse<Object>> saveAnswer(@Body JSONObject params);

    /**
     * Adds a question to the collection.
     */
    @POST("question/collect")
    Observable<BaseResponse<Object>> collectQuestion(@Body JSONObject params);

    /**
     * Hands in an attempt; the reply is its grade: accuracy, sumScore, timeUse.
     */
    @POST("question/submit")
    Observable<BaseResponse<JSONObject>> submitAnswers(@Body JSONObject params);

    @FormUrlEncoded
    @POST("question/collect/cancel")
    Observable<BaseResponse<Object>> cancelCollectQuestion(@Field("topicId") long topicId);

    /**
     * The wrong-question set of a category.
     */
    @GET("question/wrong/list")
    Observable<BaseResponse<QuestionListInfo>> getWrongQuestions(@Query("threeCategoryId") long threeCategoryId);

    /**
     * The collected questions of a category.
     */
    @GET("question/collect/list")
    Observable<BaseResponse<QuestionListInfo>> getQuestionList(@Query("threeCategoryId") long threeCategoryId);

    /**
     * Questions of a paper or chapter (id), or a practice batch (id 0), in an attempt.
     */
    @GET("question/list")
    Observable<BaseResponse<QuestionListInfo>> getQuestionsByRecord(@Query("id") long id, @Query("threeCategoryId") long threeCategoryId, @Query("writeType") int writeType);

    /**
     * The user's attempts at one paper.
     */
    @GET("question/paper/record/list")
    Observable<BaseResponse<List<PaperListInfo.PaperInfo>>> getPaperRecords(@Query("paperId") long paperId);

    /**
     * The papers the user has sat in a category.
     */
    @GET("question/paper/done/list")
    Observable<BaseResponse<List<PaperListInfo.PaperInfo>>> getDonePapers(@Query("threeCategoryId") long threeCategoryId);

    /**
     * Removes a question from the wrong set.
     */
    @FormUrlEncoded
    @POST("question/wrong/remove")
    Observable<BaseResponse<Object>> removeWrongQuestion(@Field("wrongId") long wrongId);

    /**
     * The wrongly answered questions of one attempt at a paper.
     */
    @GET("question/wrong/record")
    Observable<BaseResponse<QuestionListInfo>> getRecordWrongQuestions(@Query("threeCategoryId") long threeCategoryId, @Query("paperId") long paperId, @Query("writeRecordId") long writeRecordId, @Query("writeType") int writeType);

    @GET("question/chapter/list")
    Observable<BaseResponse<List<ChapterInfo>>> getPracticeChapters(@Query("threeCategoryId") long threeCategoryId);

    /**
     * Chapters the user has practised.
     */
    @GET("question/chapter/done/list")
    Observable<BaseResponse<List<ChapterInfo>>> getDoneChapters(@Query("threeCategoryId") long threeCategoryId);

    @GET("question/paper/list")
    Observable<BaseResponse<PaperListInfo>> getPagedPaperList(@Query("current") int current, @Query("paperType") int paperType, @Query("threeCategoryId") long threeCategoryId);
}
