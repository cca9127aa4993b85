/*
 * Loads the studied-course list and runs searches on it for a course view. Both request methods
 * follow the same path. The model call runs on an IO thread, showLoading runs on the main thread
 * at subscribe time, and the result comes back on the main thread, bound to the view's lifecycle.
 * Every outcome they handle first ends the loading state and then shows either the course list or
 * the no-course state. onDestroy clears the injected errorHandler.
 */
package com.braretia.xuedu.business.study.presenter;

import androidx.annotation.NonNull;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.entity.CourseStudyedInfo;
import com.braretia.xuedu.study.contract.StudyMainContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class StudyCoursePresenter extends BasePresenter<StudyMainContract.StudyCourseModel, StudyMainContract.CourseView> {

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public StudyCoursePresenter(StudyMainContract.StudyCourseModel model, StudyMainContract.CourseView view) {
        super(model, view);
    }

    public void loadStudiedCourses() {
        // The later subscribeOn(mainThread) makes the doOnSubscribe callback, and so showLoading,
        // run on the main thread. The earlier subscribeOn(io) is the one that moves the model
        // request itself to an IO thread.
        mModel.getStudiedCourses()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<CourseStudyedInfo>>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, List<CourseStudyedInfo> data, String msg) {
                        try{
                            // Called before any branch, so the loading state ends whether success
                            // is true or false.
                            mRootView.hideLoading();
                            if(success){
                                // A null list on success is replaced with an empty one, so
                                // showStudiedCourses never receives null. A successful response
                                // with no data therefore shows an empty list rather than
                                // showNoCourse.
                                if(data == null){
                                    data = new ArrayList<>();
                                }
                                mRootView.showStudiedCourses(data);
                            } else {
                                // A false success flag and a stream error (handled in onError
                                // below) both end in the no-course state.
                                mRootView.showNoCourse();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // hideLoading comes before showNoCourse, the same order as in onResult.
                        mRootView.hideLoading();
                        mRootView.showNoCourse();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer holds the injected handler.
        this.errorHandler = null;
    }

    /**
     * Same flow as loadStudiedCourses, including the null-to-empty replacement and both failure
     * paths. Only the model call differs, and it takes the search text s.
     */
    public void searchStudiedCourses(String s) {
        mModel.searchStudiedCourses(s)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<CourseStudyedInfo>>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, List<CourseStudyedInfo> data, String msg) {
                        try{
                            mRootView.hideLoading();
                            if(success){
                                if(data == null){
                                    data = new ArrayList<>();
                                }
                                mRootView.showStudiedCourses(data);
                            } else {
                                mRootView.showNoCourse();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showNoCourse();
                    }
                });
    }
}
