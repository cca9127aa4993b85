/*
 * Backs the settings screen with two requests through the UpdateModel: logging out and checking
 * for a newer app version. Both run on an IO thread, deliver on the main thread, are bound to the
 * view's lifecycle, and report through a BaseObserver built with the injected RxErrorHandler. Only
 * checkUpdate shows and hides the view's loading indicator.
 */
package com.braretia.xuedu.business.user.presenter;

import androidx.annotation.NonNull;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.common.utils.AppUtils;
import com.braretia.xuedu.entity.UpdateInfo;
import com.braretia.xuedu.mvp.contract.AppContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SettingPresenter extends BasePresenter<AppContract.UpdateModel, AppContract.UpdateView> {

    @Inject
    RxErrorHandler errorHandler;


    @Inject
    public SettingPresenter(AppContract.UpdateModel model, AppContract.UpdateView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void logout() {
        // Shows no loading indicator, and neither a result nor an error changes the view; an error
        // reaches only BaseObserver's own handling.
        mModel.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);

                    }

                    @Override
                    public void onResult(boolean isSuccess, int resultCode, Object result, String msg) {

                    }
                });
    }

    public void checkUpdate() {
        mModel.checkUpdate()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<UpdateInfo>(errorHandler) {
                    @Override
                    public void onResult(boolean isSuccess, int resultCode, UpdateInfo result, String msg) {
                        try {
                            // 隐藏加载框
                            mRootView.hideLoading();

                            // An update is shown only when the request succeeded and the server's
                            // version code is strictly higher than the installed one. For example,
                            // server 12 against installed 11 shows it, and 11 against 11 does not.
                            // A null result on success throws a NullPointerException, which the
                            // catch below absorbs after hideLoading has already run.
                            if (isSuccess&&result.getVersionCode()>AppUtils.getVersionCode()) {
                                mRootView.showUpdateInfo(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // Unlike ResetPwdPresenter, no failure state is shown here; only the
                        // indicator is hidden.
                        mRootView.hideLoading();
                    }
                });
    }
}
