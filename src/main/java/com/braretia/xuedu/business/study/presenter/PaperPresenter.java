/*
 * Loads chapter practice records and a paged paper list for the LoadingView. The two chapter
 * methods fetch a whole list at once, replace the rows of mChapterRecordListAdapter and tell the
 * view there is nothing more to load. loadPapers pages through papers, keeping the current page in
 * mPage across calls and putting it back when a request fails. Every load runs its request on the
 * io scheduler, shows progress on subscribe, handles results on the main thread and is bound to
 * the view's lifecycle.
 */
package com.braretia.xuedu.business.study.presenter;

import androidx.annotation.NonNull;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.business.study.ui.adapter.ChapterRecordListAdapter;
import com.braretia.xuedu.business.study.ui.adapter.PaperListAdapter;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.entity.ChapterInfo;
import com.braretia.xuedu.entity.PaperListInfo;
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
public class PaperPresenter extends BasePresenter<ExamContract.ChapterModel, ExamContract.LoadingView> {
    /**
     * Handed to each BaseObserver here and cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Receives only loadPapers results, appended page by page.
     */
    @Inject
    PaperListAdapter mPaperListAdapter;
    /**
     * Shared by both chapter loads, so whichever finishes last decides its contents.
     */
    @Inject
    ChapterRecordListAdapter mChapterRecordListAdapter;
    /**
     * Page number of the last paper request, counted from 1. loadPapers reads and changes it, and
     * onResult or onError may put it back to the value it had before the call.
     */
    int mPage = 1;

    @Inject
    public PaperPresenter(ExamContract.ChapterModel model, ExamContract.LoadingView vContract) {
        super(model, vContract);
    }

    /**
     * 加载章节试卷练习记录
     */
    public void loadChapterRecords(long courseId) {
        // The later subscribeOn(mainThread) keeps showLoading on the UI thread, and the earlier
        // subscribeOn(io) runs the request in the background.
        mModel.getPracticeChapters(courseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<ChapterInfo>>(mErrorHandler) {
                    // A success replaces the rows and calls setNoMore(true), because the chapter
                    // list arrives in one response with no paging. A failure keeps the old rows,
                    // calls fail and shows the server's hint in a toast.
                    @Override
                    public void onResult(boolean success, int code, List<ChapterInfo> model, String hint) {
                        try {
                            mRootView.hideLoading();
                            if (success) {
                                mChapterRecordListAdapter.clear();
                                mChapterRecordListAdapter.addAll(model);
                                mRootView.setNoMore(true);
                            } else {
                                mChapterRecordListAdapter.fail();
                                ToastIos.getInstance().show(hint);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Unlike an unsuccessful result, a stream error shows no hint toast here; it
                    // hides progress and marks the adapter failed after the base observer's
                    // handling.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mChapterRecordListAdapter.fail();
                    }
                });
    }

    /**
     * 加载 章节试卷练习记录
     */
    public void loadChapterRecordsByCourse(long subjectId) {
        // Same chain as loadChapterRecords, but the chapters come from getDoneChapters by subject.
        mModel.getDoneChapters(subjectId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<ChapterInfo>>(mErrorHandler) {
                    // Same handling as in loadChapterRecords: on success, replace the rows and
                    // report no more; otherwise keep the rows, call fail and toast the hint.
                    @Override
                    public void onResult(boolean success, int code, List<ChapterInfo> model, String hint) {
                        try {
                            mRootView.hideLoading();
                            if (success) {
                                mChapterRecordListAdapter.clear();
                                mChapterRecordListAdapter.addAll(model);
                                mRootView.setNoMore(true);
                            } else {
                                mChapterRecordListAdapter.fail();
                                ToastIos.getInstance().show(hint);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The error cleanup matches loadChapterRecords, again without a toast.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mChapterRecordListAdapter.fail();
                    }
                });
    }

    /**
     * 加载试卷
     *
     * @param isRefresh true 从第一页重新加载，false 加载下一页
     */
    public void loadPapers(int type, long subjectId, boolean isRefresh) {
        // The page moves before the request is sent. After a refresh loads page 1, two further
        // calls request pages 2 and 3. A failed request moves it back.
        final int previousPage = mPage;
        // Example: with mPage at 3, a refresh sends page 1 and a load-more sends page 4; in both
        // cases previousPage stays 3 for rollback.
        if (isRefresh) mPage = 1;
        else mPage += 1;
        mModel.getPagedPaperList(mPage, type, subjectId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PaperListInfo>(mErrorHandler) {
                    // Only a refresh clears the adapter, so a load-more appends the new page's
                    // records below the existing ones.
                    @Override
                    public void onResult(boolean success, int code, PaperListInfo model, String hint) {
                        try {
                            mRootView.hideLoading();
                            if (success) {
                                if (isRefresh) mPaperListAdapter.clear();
                                mPaperListAdapter.addAll(model.getRecords());
                                // setNoMore gets true once the server's current page reaches its
                                // page count: current 2 of 3 pages gives false, current 3 of 3
                                // gives true, and 0 pages with current 1 also gives true.
                                mRootView.setNoMore(model.getCurrent()>=model.getPages());
                            } else {
                                // Putting the page back means the next load-more asks for the same
                                // page again instead of skipping it; for example, a failed request
                                // for page 4 returns mPage to 3.
                                mPage = previousPage;
                                mPaperListAdapter.fail();
                                ToastIos.getInstance().show(hint);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Hides progress and marks the adapter failed and, like an unsuccessful
                    // result, moves mPage back.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mPage = previousPage;
                        mRootView.hideLoading();
                        mPaperListAdapter.fail();
                    }
                });
    }


    /**
     * Base cleanup runs first, then the handler reference is dropped; mPage and the adapters are
     * kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
