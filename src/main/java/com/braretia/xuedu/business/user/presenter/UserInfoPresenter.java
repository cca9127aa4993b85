/*
 * Loads the current user's profile through the UserInfoModel and hands it to the view. The request
 * subscribes on an IO thread, shows loading on the main thread at subscription, delivers on the
 * main thread, and is bound to the view's lifecycle. A BaseObserver built with the injected
 * RxErrorHandler reports the outcome.
 */
package com.braretia.xuedu.business.user.presenter;

import androidx.annotation.NonNull;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.entity.UserInfo;
import com.braretia.xuedu.mvp.contract.AppContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class UserInfoPresenter extends BasePresenter<AppContract.UserInfoModel, AppContract.UserInfoView> {

    @Inject
    RxErrorHandler errorHandler;


    @Inject
    public UserInfoPresenter(AppContract.UserInfoModel model, AppContract.UserInfoView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base cleanup; an observer created earlier keeps the handler that was
        // passed to its constructor.
        this.errorHandler = null;
    }

    public void loadUserInfo() {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<UserInfo>(errorHandler) {
                    @Override
                    public void onResult(boolean isSuccess, int resultCode, UserInfo result, String msg) {
                        try {
                            // 隐藏加载框
                            mRootView.hideLoading();
                            // A failed result only hides the indicator: nothing is shown and no
                            // message is toasted.
                            if (isSuccess) {
                                mRootView.showUserInfo(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // Runs after the base error handling so the indicator is not left visible.
                        mRootView.hideLoading();
                    }
                });
    }
}
