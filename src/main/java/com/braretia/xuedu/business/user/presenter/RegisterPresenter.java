/*
 * Runs the two registration steps, sending the SMS code and then registering, with the same
 * threading. Each step shows loading while it is in flight and reports success to the view. A
 * failed server reply shows the server's message in a toast.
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

/**
 * Sends the registration SMS code and registers.
 */
@ActivityScope
public class RegisterPresenter extends BasePresenter<AppContract.RegisterModel, AppContract.RegisterView> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public RegisterPresenter(AppContract.RegisterModel model, AppContract.RegisterView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * The view is expected to call this before register, since register needs the code the user
     * receives.
     */
    public void sendVerifyCode(String phone) {
        mModel.sendRegisterCode(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This runs on the main thread because of the later subscribeOn(mainThread),
                    // even though the request itself runs on io.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(mErrorHandler) {
                    @Override
                    public void onResult(boolean isSuccess, int resultCode, Object result, String msg) {
                        // If the view throws here, for example because its widgets are already
                        // gone, the exception is only printed and does not reach onError.
                        try {
                            mRootView.hideLoading();
                            if (isSuccess) {
                                mRootView.showCodeSent();
                            } else {
                                ToastIos.getInstance().show(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // super.onError routes the failure to RxErrorHandler, which shows the
                        // toast, so this branch only needs to clear loading.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * The phone, code and password are passed to the model as given; they are not checked here.
     */
    public void register(String phone, String code, String pwd) {
        mModel.register(phone, code, pwd)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(mErrorHandler) {
                    @Override
                    public void onResult(boolean isSuccess, int resultCode, Object result, String msg) {
                        try {
                            mRootView.hideLoading();
                            if (isSuccess) {
                                // Only success reaches the view. A server rejection, such as a
                                // wrong code, surfaces only as the toast below.
                                mRootView.showRegistered();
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
}
