/*
 * Declares the MVP contracts for exam and question screens: View interfaces that presenters call
 * back with results, and Model interfaces whose methods each return an RxJava Observable of
 * BaseResponse. The di modules in this package bind all three Model interfaces to QuestionModel,
 * so one class serves chapter, paper-list and question requests.
 */
package com.braretia.xuedu.study.contract;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.ChapterInfo;
import com.braretia.xuedu.entity.PaperListInfo;
import com.braretia.xuedu.entity.QuestionListInfo;

import io.reactivex.Observable;

import java.util.List;

public interface ExamContract {
    /**
     * Empty marker view that adds nothing to IView.
     */
    interface ExamBaseView extends IView {

    }

    interface QuestionView extends IView {

        /**
         * 域显示question列表
         */
        void showQuestions(QuestionListInfo questionListInfo);

        /**
         * 答案保存成功
         */
        void showAnswerSaved(boolean handIn);

        /**
         * 无数据
         */
        void showNoData();

        void showCollectChanged(boolean removed);

        /**
         * The time comes in already formatted as a String, so the view does no time formatting of
         * its own.
         */
        void showResult(float score, int totalCount, String timeStr);

        void showLoadFailed();
    }

    interface LoadingView extends IView {
        void setNoMore(boolean noMore);
    }

    /**
     * getQuestionsByRecord takes paperId before classId, unlike getRecordWrongQuestions, so keep the
     * argument order straight when calling either.
     */
    interface QuestionActionModel extends IModel {
        /**
         * 从考试获取question
         */
        Observable<BaseResponse<QuestionListInfo>> getRecordWrongQuestions(long classId, long paperId, long recordId, int takeTest);

        /**
         * 从历史获取question
         */
        Observable<BaseResponse<QuestionListInfo>> getQuestionsByRecord(long paperId, long classId, int takeTest);

        /**
         * Takes only a subject id, unlike the record-based fetches above, which need class and
         * paper ids.
         */
        Observable<BaseResponse<QuestionListInfo>> getWrongQuestions(long subjectId);

        /**
         * Both the parameters and the reply are untyped JSONObject, so the compiler checks no
         * field names.
         */
        Observable<BaseResponse<JSONObject>> submitAnswers(JSONObject params);

        Observable<BaseResponse<Object>> cancelCollectQuestion(long questionId);

        Observable<BaseResponse<Object>> removeWrongQuestion(long wrongId);

        /**
         * Collecting takes a JSON body, while cancelling takes just the question id.
         */
        Observable<BaseResponse<Object>> collectQuestion(JSONObject jsonObject);

        Observable<BaseResponse<Object>> saveAnswer(JSONObject jsonObject);
    }


    interface PaperListModel extends IModel {

        Observable<BaseResponse<List<PaperListInfo.PaperInfo>>> getDonePapers(long chapterId);

        Observable<BaseResponse<List<PaperListInfo.PaperInfo>>> getPaperRecords(long subjectId);

        Observable<BaseResponse<QuestionListInfo>> getQuestionList(long subjectId);
    }

    interface ChapterModel extends IModel {
        Observable<BaseResponse<List<ChapterInfo>>> getDoneChapters(long subjectId);
        Observable<BaseResponse<List<ChapterInfo>>> getPracticeChapters(long subjectId);
        /**
         * The only paged call here; pageno and type are plain ints passed through with the course
         * id.
         */
        Observable<BaseResponse<PaperListInfo>> getPagedPaperList(int pageno, int type, long courseId);
    }

}
