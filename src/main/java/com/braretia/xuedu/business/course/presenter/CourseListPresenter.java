/*
 * Loads paged course search results into one shared CourseListAdapter and tells the
 * CourseStatusView whether more pages exist or a page failed. Each of the three search methods
 * follows the same pattern: move the page counter (to 1 on refresh, otherwise up by one), request
 * that page from the model on an IO thread, and handle the reply on the main thread, bound to the
 * view's lifecycle. On success a refresh clears the adapter, and the records are then appended. On
 * failure the counter returns to the value it had before the call.
 */
package com.braretia.xuedu.business.course.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.entity.IndexCourseInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <pre>
 *     desc   : 课程列表
 * </pre>
 */


@ActivityScope
public class CourseListPresenter extends BasePresenter<CourseContract.IndexCourseModel, CourseContract.CourseStatusView> {

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    CourseListAdapter adapter;

    /**
     * One counter serves all three search methods and starts at 0, so a first non-refresh call
     * asks for page 1. A load-more after a different kind of search continues from that search's
     * page.
     */
    int page;

    @Inject
    public CourseListPresenter(CourseContract.IndexCourseModel model, CourseContract.CourseStatusView statusView) {
        super(model, statusView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.adapter = null;
        this.errorHandler = null;
    }

    public void searchCourses(long categoryId, String keyword, int courseType, boolean refresh) {
        // 刷新时从第一页重新加载，否则加载下一页
        final int previousPage = page;
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        // Subscribed on an IO thread; observeOn moves the handlers below to the main thread, where
        // the adapter and view are touched, and the compose step binds the subscription to the
        // view's lifecycle.
        mModel.searchCourses(categoryId, keyword, courseType, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<IndexCourseInfo>(errorHandler) {
                    @Override
                    public void onResult(boolean succeed, int code, IndexCourseInfo entity, String msg) {
                        if (succeed) {
                            // Only a refresh clears the old rows and hides the loading indicator;
                            // a load-more appends to the rows already shown.
                            if (refresh) {
                                adapter.clear();
                                mRootView.hideLoading();
                            }
                            adapter.addAll(entity.getRecords());
                            // There are no more pages once the returned current page reaches the
                            // page total; e.g. current 3 of pages 3 gives true, and current 2 of 3
                            // gives false.
                            mRootView.setNoMore(entity.getCurrent() >= entity.getPages());
                        } else {
                            // A reply that arrives but reports failure is treated like an error:
                            // the page is restored and the view is told of the failure, with
                            // refresh passed through.
                            page = previousPage;
                            mRootView.showPageFailed(refresh);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base observer handles the throwable first; this override then hides
                        // the loading indicator, restores the page and reports the failure.
                        super.onError(t);
                        mRootView.hideLoading();
                        page = previousPage;
                        mRootView.showPageFailed(refresh);
                    }

                });
    }

    /**
     * Same flow as searchCourses, run against the package search and without a course type; it
     * moves the same page counter.
     */
    public void searchPackages(long categoryId, String keyword, boolean refresh) {
        final int previousPage = page;
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        mModel.searchPackages(categoryId, keyword, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<IndexCourseInfo>(errorHandler) {
                    @Override
                    public void onResult(boolean succeed, int code, IndexCourseInfo entity, String msg) {
                        if (succeed) {
                            if (refresh) {
                                adapter.clear();
                                mRootView.hideLoading();
                            }
                            adapter.addAll(entity.getRecords());
                            mRootView.setNoMore(entity.getCurrent() >= entity.getPages());
                        } else {
                            page = previousPage;
                            mRootView.showPageFailed(refresh);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        page = previousPage;
                        mRootView.showPageFailed(refresh);
                    }
                });
    }

    /**
     * Same flow again for open courses, sharing the page counter with the other two searches.
     */
    public void searchOpenCourses(long categoryId, String keyword, boolean refresh) {
        final int previousPage = page;
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        mModel.searchOpenCourses(categoryId, keyword, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<IndexCourseInfo>(errorHandler) {
                    @Override
                    public void onResult(boolean succeed, int code, IndexCourseInfo entity, String msg) {
                        if (succeed) {
                            if (refresh) {
                                adapter.clear();
                                mRootView.hideLoading();
                            }
                            adapter.addAll(entity.getRecords());
                            mRootView.setNoMore(entity.getCurrent() >= entity.getPages());
                        } else {
                            page = previousPage;
                            mRootView.showPageFailed(refresh);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        page = previousPage;
                        mRootView.showPageFailed(refresh);
                    }
                });
    }

    // 宿主 ON_CREATE 时回调，目前无需处理
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
