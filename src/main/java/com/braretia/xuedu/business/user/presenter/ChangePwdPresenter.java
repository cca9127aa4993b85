/*
 * Submits a password change and reports the outcome to a generic loading view. Unlike the
 * presenters that use BaseObserver, it subscribes with ErrorHandleSubscriber and checks the
 * BaseResponse code itself, treating 200 as success. Transport errors go to the shared
 * RxErrorHandler.
 */
package com.braretia.xuedu.business.user.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.mvp.contract.AppContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ChangePwdPresenter extends BasePresenter<
        AppContract.ChangePwdModel,
        AppContract.BaseLoadView
        > {
    @Inject
    RxErrorHandler rxErrorHandler;

    @Inject
    public ChangePwdPresenter(AppContract.ChangePwdModel model,
                              AppContract.BaseLoadView rootView) {
        super(model, rootView);
    }

    public void changePassword(final String account, final String newPassword, final String oldPassword) {
        // Only the new and old passwords go into the body, under the keys "newpassword1" and
        // "password".
        JSONObject params = new JSONObject();
        params.put("newpassword1", newPassword);
        params.put("password", oldPassword);
        mModel.changePassword(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // A null response or an exception from a view call is printed by the catch
                        // below instead of being sent to onError.
                        try {
                            // Code 200 calls hideLoading, which the view takes as success. Any
                            // other code shows the server message and leaves the loading state as
                            // it is, so a 400 reply with a message shows only that message.
                            if (response.getCode() == 200) {
                                mRootView.hideLoading();
                            } else {
                                ToastIos.getInstance().show(response.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Transport and parse errors go to the shared handler only, as the view's
                    // hideLoading is its success callback. A reply that is not 200 never reaches this method.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is released after the base teardown, as in the other presenters.
        this.rxErrorHandler = null;
    }
}
