/*
 * Drives the account settings screen: updateAccount submits edited profile fields, and
 * uploadAvatar sends a local image file as a multipart upload. Both use the same pipeline. The
 * request runs on the io scheduler, showLoading runs on the main thread at subscription, results
 * are observed on the main thread, and disposal is tied to the view's lifecycle. Each result
 * branch, and each error after the shared RxErrorHandler has run, either hides the loading
 * indicator or closes the view.
 */
package com.braretia.xuedu.business.user.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.entity.OssUploadInfo;
import com.braretia.xuedu.mvp.contract.AppContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class AccountPresenter extends BasePresenter<
        AppContract.OssModel,
        AppContract.SettingsView
        > {
    @Inject
    RxErrorHandler rxErrorHandler;

    @Inject
    public AccountPresenter(AppContract.OssModel model, AppContract.SettingsView rootView) {
        super(model, rootView);
    }

    public void updateAccount(JSONObject params) {
        // Subscription climbs the chain from the bottom. The lower subscribeOn(mainThread) makes
        // doOnSubscribe call showLoading on the main thread, and the upper subscribeOn(io) then
        // moves the network request to an io thread.
        mModel.submitInfo(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Object>(rxErrorHandler) {
                    @Override
                    public void onResult(boolean isSuccess, int code, Object data, String msg) {
                        // Success closes the view without hiding the loading indicator. Failure
                        // keeps the screen open, hides the indicator and shows the server message.
                        if (isSuccess) {
                            mRootView.finishView();
                            ToastIos.getInstance().show("修改成功");
                        } else {
                            mRootView.hideLoading();
                            ToastIos.getInstance().show(msg);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    public void uploadAvatar(String imgUrl) {
        // imgUrl is used as a local file path. The part is named "file", carries the file's own
        // name, and is sent along with a form field type of "1".
        File file = new File(imgUrl);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .addFormDataPart("type", "1")
                .addFormDataPart("file", file.getName(), requestBody)
                .build();
        mModel.uploadFile(multipartBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OssUploadInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(OssUploadInfo payPackageInfoBaseResponse) {
                        try {
                            mRootView.hideLoading();
                            // The upload reply is not a BaseResponse, so no success code is
                            // checked. Whatever getData returns is shown as a message, and any
                            // exception here is printed instead of being passed to onError.
                            mRootView.showMessage(payPackageInfoBaseResponse.getData());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }
}
