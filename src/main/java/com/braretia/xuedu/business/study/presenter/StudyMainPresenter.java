/*
 * Feeds the study home view. Four load methods each fetch one item from StudyHomeModel: the
 * categories, the welcome text, a course's progress or the study statistics. Each passes the item
 * to the matching StudyMainView method. All four share one pattern: the request runs on an IO
 * thread, showLoading runs on the main thread at subscribe time, and results arrive on the main
 * thread tied to the view's lifecycle. Unlike StudyCoursePresenter, onResult never checks the
 * success flag and forwards data as received, so the view can receive null. onDestroy clears both
 * injected fields.
 */
package com.braretia.xuedu.business.study.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.study.contract.StudyMainContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class StudyMainPresenter extends BasePresenter<StudyMainContract.StudyHomeModel, StudyMainContract.StudyMainView> {

    /**
     * Set by field injection after construction, and read by each load method when it subscribes.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;

    @Inject
    public StudyMainPresenter(StudyMainContract.StudyHomeModel model, StudyMainContract.StudyMainView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both injected references are dropped after the base teardown, so the presenter keeps
        // neither once it is destroyed.
        this.errorHandler = null;
        this.application = null;
    }

    public void loadCategories() {
        // The later subscribeOn(mainThread) places the doOnSubscribe callback, and so showLoading,
        // on the main thread. The earlier subscribeOn(io) runs the request itself.
        mModel.getCategories()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<CategoryInfo.CategoryVOS>>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, List<CategoryInfo.CategoryVOS> data, String msg) {
                        try{
                            // hideLoading runs first. Because success is not checked, the list
                            // goes to showCategories exactly as received, null included.
                            mRootView.hideLoading();
                            mRootView.showCategories(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // On a stream error only the loading state ends. No show method is called.
                        mRootView.hideLoading();
                    }
                });
    }

    public void loadBannerUrl() {
        // The string from getWelcomeText goes to showWelcome.
        mModel.getWelcomeText()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<String>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, String data, String msg) {
                        try{
                            mRootView.hideLoading();
                            // The string is forwarded without a success check, so a failed
                            // response can pass null here.
                            mRootView.showWelcome(data);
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

    public void loadCourseDetail(long courseId) {
        // courseId goes straight to getCourseProgress. The raw JSONObject is handed to
        // showCourseProgress without being read here.
        mModel.getCourseProgress(courseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<JSONObject>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, JSONObject data, String msg) {
                        try{
                            mRootView.hideLoading();
                            mRootView.showCourseProgress(data);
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

    public void loadStudyStatistics() {
        // Forwards the unparsed JSONObject to showStudyInfo. Error handling matches the other
        // loads: only hideLoading runs.
        mModel.getStudyInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<JSONObject>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, JSONObject data, String msg) {
                        try{
                            mRootView.hideLoading();
                            mRootView.showStudyInfo(data);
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
