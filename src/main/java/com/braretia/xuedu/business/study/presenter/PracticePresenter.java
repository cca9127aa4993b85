/*
 * Drives a question-practice screen. Each public method sends one request through the
 * QuestionActionModel, runs it on an IO thread, receives the result on the main thread tied to the
 * view's lifecycle, and reports the outcome to the QuestionView. Methods that send a body build it
 * as a fastjson JSONObject, and the others pass their ids straight to the model. Every request
 * uses a BaseObserver built with the injected errorHandler. Each onResult wraps its view calls in
 * a try/catch that only prints the stack trace, so an exception from the view stays inside
 * onResult. onDestroy nulls errorHandler, so a request started after it hands null to
 * BaseObserver.
 */
package com.braretia.xuedu.business.study.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.entity.QuestionListInfo;
import com.braretia.xuedu.study.contract.ExamContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PracticePresenter extends BasePresenter<ExamContract.QuestionActionModel, ExamContract.QuestionView> {

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor. Each request method reads it when it subscribes.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public PracticePresenter(ExamContract.QuestionActionModel model, ExamContract.QuestionView view) {
        super(model, view);
    }

    /**
     * Saves one answer. `handIn` is never sent; it is only passed to the view once the save
     * succeeds. Every other field is always sent, and id is left out when it is 0.
     */
    public void saveAnswer(long id, String answers, String questionType, int writeType, int seqNo, long threeCategoryId, long titleTopicId, long writeRecordId, final boolean handIn, int timeUse) {
        JSONObject object = new JSONObject();
        // id 为 0 时不上传
        if(id != 0)
            object.put("id", id);
        object.put("answers", answers);
        object.put("questionType", questionType);
        object.put("writeType", writeType);
        object.put("seqNo", seqNo);
        object.put("threeCategoryId", threeCategoryId);
        object.put("titleTopicId", titleTopicId);
        object.put("writeRecordId", writeRecordId);
        object.put("timeUse", timeUse);//做题用时

        // subscribeOn moves the model call to an IO thread, and observeOn brings onResult and
        // onError back to the main thread, where the view is called. bindToLifecycle ties the
        // subscription to mRootView's lifecycle.
        mModel.saveAnswer(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, Object data, String msg) {
                        try{
                            if(success){
                                // handIn is captured from the argument, which is why it is final,
                                // and passed on unchanged.
                                mRootView.showAnswerSaved(handIn);
                            } else {
                                // When the success flag is false, the response's msg is shown as a
                                // toast and no view method is called.
                                ToastIos.getInstance().show(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Only the base error handling runs here. The view gets no call on a
                        // stream error.
                        super.onError(t);
                    }
                });
    }

    /**
     * The result goes to showQuestions on success. Both a false success flag and a stream error
     * (handled in onError below) end in showLoadFailed, so the view has a single failure path.
     */
    public void loadCategoryWrongQuestions(long id) {
        mModel.getWrongQuestions(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<QuestionListInfo>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, QuestionListInfo data, String msg) {
                        try{
                            if(success){
                                mRootView.showQuestions(data);
                            } else {
                                mRootView.showLoadFailed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.showLoadFailed();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and drops this presenter's reference to the injected
        // handler.
        this.errorHandler = null;
    }

    /**
     * On success the question shows as not collected. On failure nothing changes in the view.
     */
    public void removeFromCollection(long id) {
        // Only the id is passed to the model. No JSON body is built for this request.
        mModel.cancelCollectQuestion(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, Object data, String msg) {
                        try{
                            if(success){
                                // showCollectChanged gets true here, while addToCollection passes
                                // false.
                                mRootView.showCollectChanged(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The three values go to collectQuestion. On success the question shows as collected, and on
     * failure the button keeps its state.
     */
    public void addToCollection(long threeCategoryId, long titleTopicId, String questionType) {
        // The body carries only these three keys. No id or answer data is sent, unlike saveAnswer.
        JSONObject object = new JSONObject();
        object.put("threeCategoryId", threeCategoryId);
        object.put("titleTopicId", titleTopicId);
        object.put("questionType", questionType);

        mModel.collectQuestion(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, Object data, String msg) {
                        try{
                            if(success){
                                mRootView.showCollectChanged(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The ids are passed to getQuestionsByRecord in the same order. Failure handling is the same
     * as in loadCategoryWrongQuestions.
     */
    public void loadQuestionList(long id, long id1, int type) {
        // Unlike the other loads, this passes two ids and a type straight through to the model.
        mModel.getQuestionsByRecord(id, id1, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<QuestionListInfo>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, QuestionListInfo data, String msg) {
                        try{
                            if(success){
                                mRootView.showQuestions(data);
                            } else {
                                mRootView.showLoadFailed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.showLoadFailed();
                    }
                });
    }

    /**
     * Same success and failure handling as loadCategoryWrongQuestions. Only the model call differs.
     */
    public void loadRecordWrongQuestions(long id, long id2, long id3, int i) {
        mModel.getRecordWrongQuestions(id, id2, id3, i)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<QuestionListInfo>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, QuestionListInfo data, String msg) {
                        try{
                            if(success){
                                mRootView.showQuestions(data);
                            } else {
                                mRootView.showLoadFailed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.showLoadFailed();
                    }
                });
    }

    /**
     * Only the success flag is checked. On success the view switches to showNoData, and a false
     * flag or a stream error leaves the view untouched.
     */
    public void removeWrongQuestion(long wrongId) {

        mModel.removeWrongQuestion(wrongId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, Object data, String msg) {
                        try{
                            if(success){
                                mRootView.showNoData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * Sends the final submission for a paper. recordId is sent under the key writeRecordId, the
     * same key that saveAnswer uses.
     */
    public void submitPaperResult(long paperId, long threeCategoryId, int timeUse, long recordId, int writeType) {
        JSONObject object = new JSONObject();
        object.put("paperId", paperId);
        object.put("threeCategoryId", threeCategoryId);
        object.put("timeUse", timeUse);
        object.put("writeRecordId", recordId);
        object.put("writeType", writeType);

        // The first subscribeOn runs the request on an IO thread. The later
        // subscribeOn(mainThread) governs the doOnSubscribe above it, so showLoading runs on the
        // main thread before the request starts.
        mModel.submitAnswers(object)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<JSONObject>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, JSONObject data, String msg) {
                        try{
                            // hideLoading runs before the success check and before data is read,
                            // so the loading state ends even if success is false or reading data
                            // throws.
                            mRootView.hideLoading();
                            if(success){
                                // accuracy is read as a float, sumScore as an int and timeUse as a
                                // string. If data is null, the exception is thrown here and caught
                                // below, after hideLoading has already run.
                                mRootView.showResult(data.getFloatValue("accuracy"), data.getIntValue("sumScore"), data.getString("timeUse"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // A stream error also ends the loading state, matching the hideLoading
                        // call in onResult.
                        mRootView.hideLoading();
                    }
                });
    }
}
