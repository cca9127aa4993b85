/*
 * Runs the phone-and-password login on the io thread and shows a loading state while it runs. On
 * success it stores the returned user before the view sees it.
 */
package com.braretia.xuedu.business.user.presenter;

import androidx.annotation.NonNull;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.entity.UserInfo;
import com.braretia.xuedu.mvp.contract.AppContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Logs in with phone and password. The token reply is saved as the session and handed to
 * showLoginInfo; a rejected login ends in showLoginLoading, the view's wrong-credentials callback.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<AppContract.UserQueryModel, AppContract.LoginView> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LoginPresenter(AppContract.UserQueryModel model, AppContract.LoginView rootView) {
        super(model, rootView);
    }

    public void login(String mobile, String password) {
        // The first subscribeOn puts the request on io. The later mainThread one makes
        // doOnSubscribe, and so showLoading, run on the main thread. Lifecycle binding drops the
        // result once the view is gone.
        mModel.loginByCode(mobile, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfo>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        mRootView.hideLoading();
                        // The session is saved before showLoginInfo, so anything the view starts
                        // next already gets the new token from the OkHttp interceptor.
                        UserSession.getInstance().saveUserInfo(userInfo);
                        mRootView.showLoginInfo(userInfo);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // super.onError hands the throwable to RxErrorHandler, whose listener in
                        // App logs it and shows the toast. The view callbacks below only reset the
                        // UI.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showLoginLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is dropped so the presenter holds nothing from the component after
        // the screen is destroyed.
        this.mErrorHandler = null;
    }
}
