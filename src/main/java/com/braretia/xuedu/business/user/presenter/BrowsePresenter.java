/*
 * Drives the browse-history and collected-course lists. Two loaders fetch pages into an injected
 * BrowseListAdapter, and two actions add or remove the collection mark for the item at a list
 * position. Both loaders share one pageNumber counter: they move it before each request and
 * restore the previous value when a page fails. Every call shows loading on subscription, runs on
 * an io thread, handles results on the main thread and is disposed with the view's lifecycle. The
 * view learns whether more pages remain through setNoMore, and learns of collection changes
 * through showCollectState.
 */
package com.braretia.xuedu.business.user.presenter;

import androidx.annotation.NonNull;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.business.user.ui.adapter.BrowseListAdapter;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.entity.CourseCollect;
import com.braretia.xuedu.entity.MyCourseCollect;
import com.braretia.xuedu.mvp.contract.AppContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BrowsePresenter extends BasePresenter<
        AppContract.CourseCollectModel,
        AppContract.CourseCollectView
        > {

    @Inject
    RxErrorHandler rxErrorHandler;
    /**
     * The adapter holds the rows shown on screen. The collect actions read items from it by
     * position, so positions must match its current data.
     */
    @Inject
    BrowseListAdapter browseListAdapter;

    /**
     * Starts at 0 and is shared by loadCollectPage and loadBrowsePage. A load-more on one list
     * therefore continues from whatever page the other list last reached, unless a refresh comes
     * first.
     */
    int pageNumber;

    @Inject
    public BrowsePresenter(AppContract.CourseCollectModel model, AppContract.CourseCollectView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }

    public void loadCollectPage(String courseType, final boolean pullToRefresh) {
        // A refresh restarts at page 1; load-more increments before the request, giving 1, 2, 3.
        // A failed request puts the counter back.
        final int previousPage = pageNumber;
        if (pullToRefresh) pageNumber = 1;
        else pageNumber += 1;
        mModel.getCollectList(courseType, pageNumber).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<MyCourseCollect>(rxErrorHandler) {
                    @Override
                    public void onResult(boolean isSuccess, int code, MyCourseCollect myCourseCollect, String msg) {
                        try {
                            mRootView.hideLoading();
                            // A null page counts as failure whatever isSuccess says. The counter
                            // returns to its old value, for example from 3 back to 2, so the next
                            // load-more asks for page 3 again.
                            if (myCourseCollect == null) {
                                pageNumber = previousPage;
                                ToastIos.getInstance().show(msg);
                                browseListAdapter.fail();
                                return;
                            }
                            // Old rows are cleared only on refresh, so page 1 replaces the list
                            // and later pages append to it.
                            if (pullToRefresh) {
                                browseListAdapter.clear();
                                mRootView.hideLoading();
                            }
                            browseListAdapter.addAll(myCourseCollect.getRecords());
                            // Reports no more pages once the current page reaches the page count.
                            // Current 3 of 3 gives true, current 2 of 3 gives false, and a page
                            // count of 0 also gives true.
                            mRootView.setNoMore(myCourseCollect.getCurrent() >= myCourseCollect.getPages());
                        } catch (Exception e) {
                            // Exceptions thrown while updating the view or adapter are printed and
                            // never reach onError, so in that case the counter keeps its new
                            // value.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // Transport or parse errors also restore the counter, after the shared
                        // handler has run, and mark the adapter load as failed.
                        pageNumber = previousPage;
                        mRootView.hideLoading();
                        browseListAdapter.fail();
                    }
                });
    }

    public void removeCollect(final int position){
        // The cast requires every adapter item to be a CourseCollectList. The item is read before
        // the request, so later list changes do not affect which course id is sent.
        MyCourseCollect.CourseCollectList courseCollect = (MyCourseCollect.CourseCollectList) browseListAdapter.getData().get(position);
        mModel.removeCollect(courseCollect.getCourseId()).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(rxErrorHandler) {
                    @Override
                    public void onResult(boolean isSuccess, int code, Object items, String msg) {
                        try {
                            mRootView.hideLoading();
                            if(isSuccess) {
                                // Removal reports true to showCollectState for the same position,
                                // while addCollect reports false. A failed reply only shows the
                                // server message.
                                mRootView.showCollectState(true, position);
                            }else{
                                ToastIos.getInstance().show(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    public void loadBrowsePage(String courseType, final boolean pullToRefresh) {
        // Same paging and failure rules as loadCollectPage, using the browse-history endpoint and
        // the same shared counter.
        final int previousPage = pageNumber;
        if (pullToRefresh) pageNumber = 1;
        else pageNumber += 1;
        mModel.getBrowseList(courseType, pageNumber).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<MyCourseCollect>(rxErrorHandler) {
                    @Override
                    public void onResult(boolean isSuccess, int code, MyCourseCollect myCourseCollect, String msg) {
                        try {
                            mRootView.hideLoading();
                            if (myCourseCollect == null) {
                                pageNumber = previousPage;
                                ToastIos.getInstance().show(msg);
                                browseListAdapter.fail();
                                return;
                            }
                            if (pullToRefresh) {
                                browseListAdapter.clear();
                                mRootView.hideLoading();
                            }
                            browseListAdapter.addAll(myCourseCollect.getRecords());
                            mRootView.setNoMore(myCourseCollect.getCurrent() >= myCourseCollect.getPages());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        pageNumber = previousPage;
                        mRootView.hideLoading();
                        browseListAdapter.fail();
                    }
                });
    }

    public void addCollect(final int position){
        MyCourseCollect.CourseCollectList courseCollect = (MyCourseCollect.CourseCollectList) browseListAdapter.getData().get(position);
        // Only the course type and id are copied from the adapter item into the request body.
        CourseCollect collect = new CourseCollect();
        collect.setCourseType(courseCollect.getCourseType());
        collect.setCourseId(courseCollect.getCourseId());
        mModel.addCollect(collect).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(rxErrorHandler) {
                    @Override
                    public void onResult(boolean isSuccess, int code, Object items, String msg) {
                        try {
                            mRootView.hideLoading();
                            if(isSuccess) {
                                mRootView.showCollectState(false, position);
                            }else{
                                ToastIos.getInstance().show(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}
