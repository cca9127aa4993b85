/*
 * Serves as the network data source for question practice, exam papers, chapters, favourites and
 * wrong questions. Each method looks up the QuestionApi Retrofit service from the repository
 * manager that BaseModel holds, and returns that call's Observable unchanged. No threading,
 * mapping or error handling happens here: the subscribing presenter does all of it, and the
 * request is only sent once something subscribes. The class implements three contract interfaces,
 * and the presenters below are typed against one of those interfaces rather than against this
 * class. The injected Application is kept only until onDestroy.
 */
package com.braretia.xuedu.business.study.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.braretia.xuedu.network.service.QuestionApi;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.ChapterInfo;
import com.braretia.xuedu.entity.PaperListInfo;
import com.braretia.xuedu.entity.QuestionListInfo;
import com.braretia.xuedu.study.contract.ExamContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * @description： 学习/考试模型实现类
 */
@com.jess.arms.di.scope.ActivityScope
public class QuestionModel extends BaseModel implements ExamContract.QuestionActionModel, ExamContract.ChapterModel, ExamContract.PaperListModel {
    /**
     * Filled by field injection after the constructor returns, so it is still null while the
     * constructor runs; none of the request methods read it.
     */
    @Inject
    Application mApplication;


    /**
     * Dagger calls this constructor; BaseModel keeps the repository manager that every request
     * method reads as mRepositoryManager.
     */
    @Inject
    public QuestionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Object>> saveAnswer(JSONObject params) {
        // The service is fetched from the repository manager on each call instead of being held in
        // a field, and the params object is handed to it unchanged.
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).saveAnswer(params);
    }

    @Override
    public Observable<BaseResponse<Object>> collectQuestion(JSONObject params) {
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).collectQuestion(params);
    }

    /**
     * Unlike saveAnswer and collectQuestion, this response carries a JSONObject body instead of a
     * plain Object.
     */
    @Override
    public Observable<BaseResponse<JSONObject>> submitAnswers(JSONObject params) {
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).submitAnswers(params);
    }

    @Override
    public Observable<BaseResponse<Object>> cancelCollectQuestion(long questionId) {
        // Takes only the question id, while collectQuestion takes a params object, so undoing a
        // favourite needs nothing but the id.
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).cancelCollectQuestion(questionId);
    }

    @Override
    public Observable<BaseResponse<QuestionListInfo>> getWrongQuestions(long subjectId) {
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getWrongQuestions(subjectId);
    }

    @Override
    public Observable<BaseResponse<QuestionListInfo>> getQuestionList(long recordId) {
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getQuestionList(recordId);
    }

    @Override
    public Observable<BaseResponse<QuestionListInfo>> getQuestionsByRecord(long paperId, long courseId, int pageType) {
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getQuestionsByRecord(paperId, courseId, pageType);
    }

    @Override
    public Observable<BaseResponse<List<PaperListInfo.PaperInfo>>> getPaperRecords(long courseId) {
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getPaperRecords(courseId);
    }

    @Override
    public Observable<BaseResponse<List<PaperListInfo.PaperInfo>>> getDonePapers(long chapterId) {
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getDonePapers(chapterId);
    }

    @Override
    public Observable<BaseResponse<Object>> removeWrongQuestion(long wrongId) {
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).removeWrongQuestion(wrongId);
    }

    @Override
    public Observable<BaseResponse<QuestionListInfo>> getRecordWrongQuestions(long courseId, long paperId, long recordId, int pageType) {
        // The arguments are forwarded positionally in the order course, paper, record, then page
        // type, which differs from the parameter order of getQuestionsByRecord.
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getRecordWrongQuestions(courseId, paperId, recordId, pageType);
    }

    @Override
    public Observable<BaseResponse<List<ChapterInfo>>> getPracticeChapters(long courseId) {
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getPracticeChapters(courseId);
    }

    @Override
    public Observable<BaseResponse<List<ChapterInfo>>> getDoneChapters(long subjectId) {
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getDoneChapters(subjectId);
    }

    @Override
    public Observable<BaseResponse<PaperListInfo>> getPagedPaperList(int page, int type, long subjectId) {
        return mRepositoryManager.obtainRetrofitService(QuestionApi.class).getPagedPaperList(page, type, subjectId);
    }

    /**
     * Drops the Application reference after the base cleanup, so the model holds no link to it
     * once its scope is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
    }
}
