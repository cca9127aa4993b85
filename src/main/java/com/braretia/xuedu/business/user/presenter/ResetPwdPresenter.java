/*
 * Drives the password-reset screen through the AccountModel: sending an SMS code, verifying that
 * code, and submitting a new password, each as a single request. All three methods follow one
 * pattern. The request is subscribed on an IO thread, the view's loading indicator is shown on the
 * main thread at subscription, results arrive on the main thread, and the stream is bound to the
 * view's lifecycle. A BaseObserver built with the injected RxErrorHandler either reports a result
 * or reports an error, which hides loading and shows a request-failed state.
 */
package com.braretia.xuedu.business.user.presenter;

import androidx.annotation.NonNull;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.mvp.contract.AppContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ResetPwdPresenter extends BasePresenter<AppContract.AccountModel, AppContract.ResetPwdView> {

    /**
     * Set by field injection after construction and cleared in onDestroy; each request method
     * reads it when it builds its observer.
     */
    @Inject
    RxErrorHandler errorHandler;


    @Inject
    public ResetPwdPresenter(AppContract.AccountModel model, AppContract.ResetPwdView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup. Observers created earlier keep their own reference,
        // which was passed to their constructor.
        this.errorHandler = null;
    }

    /**
     * Submits the new password for the given mobile number. On success the view is told the
     * password was reset; otherwise the server's msg is toasted.
     */
    public void resetPassword(String mobile, String password) {
        // The first subscribeOn puts the model request on the IO scheduler. The later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading is called on
        // the main thread before the request starts.
        mModel.resetPassword(mobile, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(errorHandler) {
                    @Override
                    public void onResult(boolean isSuccess, int resultCode, Object result, String msg) {
                        // hideLoading runs first so the indicator is dismissed on both outcomes.
                        // Any exception thrown by the view calls is caught and printed here
                        // instead of reaching the stream.
                        try {
                            // 隐藏加载框
                            mRootView.hideLoading();

                            if (isSuccess) {
                                mRootView.showPasswordReset();
                            } else {
                                ToastIos.getInstance().show(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The base error handling runs before the view is updated.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showRequestFailed();
                    }
                });
    }

    /**
     * Checks an SMS code for the phone number; success calls showCodeVerified, failure toasts msg.
     */
    public void verifyCode(String phone, String code) {
        mModel.verifyResetCode(phone, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(errorHandler) {
                    @Override
                    public void onResult(boolean isSuccess, int resultCode, Object result, String msg) {
                        try {
                            // 隐藏加载框
                            mRootView.hideLoading();

                            if (isSuccess) {
                                mRootView.showCodeVerified();//代表yanzheng成功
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
                        mRootView.showRequestFailed();
                    }
                });
    }

    /**
     * Requests an SMS code for the phone number; success calls showCodeSent, failure toasts msg.
     * Each call starts a separate request.
     */
    public void sendSmsCode(String phone) {
        mModel.sendSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(errorHandler) {
                    @Override
                    public void onResult(boolean isSuccess, int resultCode, Object result, String msg) {
                        try {
                            // 隐藏加载框
                            mRootView.hideLoading();

                            if (isSuccess) {
                                mRootView.showCodeSent();//代表发送成功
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
                        mRootView.showRequestFailed();
                    }
                });
    }
}
