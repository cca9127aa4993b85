/*
 * Drives the course detail screen by subscribing to the model's requests and passing the results
 * to the view. Each public method builds one Rx chain: the request runs on the io scheduler, its
 * result comes back on the main thread, and RxLifecycleUtils ties the subscription to the view's
 * lifecycle. Calls that change data or fetch a play url show loading on subscribe and hide it in
 * both the result and the error paths. Detail loads show nothing while loading and report failure
 * through onLoadCourseFailed. Every view call inside onResult is wrapped so that an exception
 * there is printed instead of reaching the observer.
 */
package com.braretia.xuedu.business.course.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.entity.CourseCollect;
import com.braretia.xuedu.entity.CourseDetail;
import com.braretia.xuedu.entity.CourseSign;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CourseDetailPresenter extends BasePresenter<CourseContract.CourseDetailModel,CourseContract.CourseDetailView> {

    /**
     * Field-injected and handed to every BaseObserver built here; onDestroy clears it.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Dagger supplies the model and view; BasePresenter stores them as mModel and mRootView.
     */
    @Inject
    public CourseDetailPresenter(CourseContract.CourseDetailModel model, CourseContract.CourseDetailView rootView) {
        super(model, rootView);
    }

    /**
     * Sends the refreshCourse request; on success the view is told through onCourseRefreshed, and
     * otherwise the server message is shown as a toast.
     */
    public void hideLoading(){
        // The subscribeOn nearest the source wins for the request, so it runs on io, while the
        // later subscribeOn(mainThread) makes doOnSubscribe, and with it showLoading, run on the
        // main thread; removing that second call would run showLoading on the subscribing thread.
        mModel.refreshCourse()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, Object data, String msg) {
                        // Loading is hidden before the success check, so it is cleared for both
                        // outcomes.
                        try{
                            mRootView.hideLoading();
                            if (success) {
                                mRootView.onCourseRefreshed();
                            } else {
                                ToastIos.getInstance().show(msg);
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The base handling runs first; loading is then hidden, so the indicator
                        // shown on subscribe does not stay on screen after a network error.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Uses the same loading, toast and error handling as hideLoading; on success it calls
     * setCollected with true.
     */
    public void cancelCollect(long courseId) {
        mModel.cancelCollect(courseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, Object data, String msg) {
                        try {
                            mRootView.hideLoading();
                            if (success) {
                                mRootView.setCollected(true);
                            } else {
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

    /**
     * Fire-and-forget: no loading is shown, onResult ignores the response, and errors go only to
     * the base handling, so a failed browse record leaves the screen unchanged.
     */
    public void addBrowseRecord(CourseCollect courseCollect) {
        mModel.addBrowseRecord(courseCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, Object data, String msg) {
                }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Same handling as cancelCollect, but sends the full CourseCollect and calls setCollected with
     * false on success.
     */
    public void addCollect(CourseCollect courseCollect) {
        mModel.collectCourse(courseCollect)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, Object data, String msg) {
                        try {
                            mRootView.hideLoading();
                            if (success) {
                                mRootView.setCollected(false);
                            } else {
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

    /**
     * Builds the play record body from the arguments plus the logged-in user's id, then posts it
     * with loading shown; the response only clears loading.
     */
    public void addPlayRecord(long courseId, String courseType, long oneCategoryId, long twoCategoryId, long threeCategoryId, long unitId) {
        // Keys must match what the server expects; courseType is sent as a string, while the ids
        // are numbers.
        JSONObject param = new JSONObject();
        param.put("courseId", courseId);
        param.put("courseType", courseType);
        // Reads the current session at call time, so the record goes to whoever is logged in when
        // this runs.
        param.put("studentId", UserSession.getInstance().getUserInfo().getUser_id());
        param.put("oneCategoryId", oneCategoryId);
        param.put("twoCategoryId", twoCategoryId);
        param.put("threeCategoryId", threeCategoryId);
        param.put("unitId", unitId);
        mModel.addPlayRecord(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, Object data, String msg) {
                        // Success and failure are treated alike here: neither calls the view nor
                        // shows a toast.
                        try {
                            mRootView.hideLoading();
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

    /**
     * type and title are not sent. They are kept for showPlayUrl together with the returned url.
     */
    public void getPlayUrl(int type, String title) {
        mModel.getUserSig()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<String>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, String url, String msg) {
                        try {
                            mRootView.hideLoading();
                            if (success) {
                                mRootView.showPlayUrl(url, type, title);
                            } else {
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

    /**
     * Loads a live course's detail without a loading indicator; onLoadCourseFailed is the view's
     * single signal for both a failed response and a network error.
     */
    public void getLiveCourseDetail(long courseId) {
        mModel.getLiveCourseDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<CourseDetail>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, CourseDetail locations, String msg) {
                        try {
                            // On failure the server message is shown first and then
                            // onLoadCourseFailed is called.
                            if (success) {
                                mRootView.showCourseDetail(locations);
                            } else {
                                ToastIos.getInstance().show(msg);
                                mRootView.onLoadCourseFailed();
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // On a network error no toast is shown here; any message comes from the
                        // base handling.
                        mRootView.onLoadCourseFailed();
                    }
                });
    }

    /**
     * Same handling as getLiveCourseDetail. Its result also goes to showCourseDetail, so the view
     * cannot tell which request filled it.
     */
    public void getRecordCourseDetail(long courseId) {
        mModel.getRecordCourseDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<CourseDetail>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, CourseDetail locations, String msg) {
                        try {
                            if (success) {
                                mRootView.showCourseDetail(locations);
                            } else {
                                ToastIos.getInstance().show(msg);
                                mRootView.onLoadCourseFailed();
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.onLoadCourseFailed();
                    }
                });
    }

    /**
     * Same handling as getLiveCourseDetail, using the open-course request.
     */
    public void getFreeCourseDetail(long courseId) {
        mModel.getOpenCourseDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<CourseDetail>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, CourseDetail locations, String msg) {
                        try {
                            if (success) {
                                mRootView.showCourseDetail(locations);
                            } else {
                                ToastIos.getInstance().show(msg);
                                mRootView.onLoadCourseFailed();
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.onLoadCourseFailed();
                    }
                });
    }

    /**
     * Package detail is loaded through the same showCourseDetail and onLoadCourseFailed path as
     * the other detail requests.
     */
    public void getPackageDetail(long courseId) {
        mModel.getPackageDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<CourseDetail>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, CourseDetail locations, String msg) {
                        try {
                            if (success) {
                                mRootView.showCourseDetail(locations);
                            } else {
                                ToastIos.getInstance().show(msg);
                                mRootView.onLoadCourseFailed();
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.onLoadCourseFailed();
                    }
                });
    }

    /**
     * Shows loading while signing; showSignedUp is called only when the response reports success.
     */
    public void signCourse(CourseSign courseSign) {
        mModel.signCourse(courseSign)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(errorHandler) {
                    @Override
                    public void onResult(boolean success, int code, Object obj, String msg) {
                        try {
                            mRootView.hideLoading();
                            if (success) {
                                mRootView.showSignedUp();
                            } else {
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

    /**
     * The base teardown runs first, then the handler reference is dropped so that this presenter
     * no longer holds it after the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

}
