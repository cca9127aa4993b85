/*
 * Loads three lists for a course into three injected adapters: favourited questions, exam paper
 * records and practised papers. Each load method runs one model request on the io scheduler, shows
 * the view's progress on subscribe, delivers results on the main thread and ties the stream to the
 * view's lifecycle. A successful result replaces the adapter's rows. A failed result or a stream
 * error hides progress and calls fail on the same adapter. The adapters and the error handler
 * arrive by field injection, while the model and the view come through the constructor.
 */
package com.braretia.xuedu.business.study.presenter;

import androidx.annotation.NonNull;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.business.study.ui.adapter.CollectListAdapter;
import com.braretia.xuedu.business.study.ui.adapter.TestRecordBookAdapter;
import com.braretia.xuedu.business.study.ui.adapter.TestRecordListAdapter;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.entity.PaperListInfo;
import com.braretia.xuedu.entity.QuestionListInfo;
import com.braretia.xuedu.study.contract.ExamContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @description： Presenter
 */
@ActivityScope
public class CollectPresenter extends BasePresenter<ExamContract.PaperListModel, ExamContract.ExamBaseView> {
    /**
     * Passed to each BaseObserver created here; onDestroy clears it, so loads must be started
     * before then.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Each adapter receives only the results of its own load method, so the three lists update
     * independently.
     */
    @Inject
    CollectListAdapter mCollectListAdapter;
    @Inject
    TestRecordBookAdapter mTestRecordBookAdapter;
    @Inject
    TestRecordListAdapter mTestRecordListAdapter;

    /**
     * The model and the view come in through the constructor, and BasePresenter exposes them as
     * mModel and mRootView, which every load method uses.
     */
    @Inject
    public CollectPresenter(ExamContract.PaperListModel model, ExamContract.ExamBaseView vContract) {
        super(model, vContract);
    }

    /**
     * 加载收藏
     */
    public void loadCollectedQuestions(long courseId) {
        // The order of the two subscribeOn calls matters. The later mainThread one decides where
        // doOnSubscribe runs, so showLoading runs on the UI thread. The earlier io one moves the
        // request itself off it.
        mModel.getQuestionList(courseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<QuestionListInfo>(mErrorHandler) {
                    // Clearing before adding makes a repeated load replace the list instead of
                    // appending to it; an unsuccessful result leaves whatever rows were there and
                    // only calls fail.
                    @Override
                    public void onResult(boolean success, int code, QuestionListInfo model, String hint) {
                        // hideLoading comes first, so the progress bar goes away even if filling
                        // the adapter throws. Such an exception, including one from a null model,
                        // is only printed.
                        try {
                            mRootView.hideLoading();
                            if (success) {
                                mCollectListAdapter.clear();
                                mCollectListAdapter.addAll(model.getTopics());
                            } else {
                                mCollectListAdapter.fail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Runs the base observer's error handling first, then hides progress and marks
                    // the adapter failed, the same cleanup an unsuccessful result gets.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mCollectListAdapter.fail();
                    }
                });
    }

    /**
     * 加载 我的试卷
     */
    public void loadTestRecordList(long courseId) {
        // Uses the same chain and scheduler order as loadCollectedQuestions; the course id goes to
        // getPaperRecords, and the returned paper list fills mTestRecordListAdapter.
        mModel.getPaperRecords(courseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<PaperListInfo.PaperInfo>>(mErrorHandler) {
                    @Override
                    public void onResult(boolean success, int code, List<PaperListInfo.PaperInfo> model, String hint) {
                        // As in the collected-questions load, a success replaces the rows, and a
                        // failure leaves them and calls fail.
                        try {
                            mRootView.hideLoading();
                            if (success) {
                                mTestRecordListAdapter.clear();
                                mTestRecordListAdapter.addAll(model);
                            } else {
                                mTestRecordListAdapter.fail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A stream error gets the same UI cleanup as an unsuccessful result, after the
                    // base observer has handled it.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mTestRecordListAdapter.fail();
                    }
                });
    }

    /**
     * 加载 我的练习
     */
    public void loadTestRecordBook(long courseId) {
        // The course id is passed to getDonePapers, and the practised papers fill
        // mTestRecordBookAdapter through the same threading and lifecycle chain.
        mModel.getDonePapers(courseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<PaperListInfo.PaperInfo>>(mErrorHandler) {
                    @Override
                    public void onResult(boolean success, int code, List<PaperListInfo.PaperInfo> model, String hint) {
                        // Success clears before adding, so reloading does not duplicate rows;
                        // failure keeps the old rows.
                        try {
                            mRootView.hideLoading();
                            if (success) {
                                mTestRecordBookAdapter.clear();
                                mTestRecordBookAdapter.addAll(model);
                            } else {
                                mTestRecordBookAdapter.fail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Hides progress and marks mTestRecordBookAdapter failed once the base
                    // observer has handled the error.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mTestRecordBookAdapter.fail();
                    }
                });
    }


    /**
     * Base cleanup runs first, then the error handler reference is dropped; the adapters stay
     * referenced.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
