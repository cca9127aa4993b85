/*
 * Loads a group's introduction for the board view. loadIntroduction subscribes to the model's
 * request on an IO thread, delivers results on the main thread and ties the subscription to the
 * view's lifecycle. The result JSON is unpacked so that a single string reaches the view's
 * showMessage, while a failed response is shown as a toast instead. The injected error handler is
 * passed to the observer and is cleared on destroy.
 */
package com.braretia.xuedu.business.board.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.board.contract.BoardContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class BoardPresenter extends BasePresenter<BoardContract.Model, BoardContract.View> {

    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public BoardPresenter(BoardContract.Model model, BoardContract.View rootView) {
        super(model, rootView);
    }


    // Passes the first group's introduction to the view, or an empty string when none is present.
    public void loadIntroduction(int id) {


        ((BoardContract.Model)this.mModel).fetchNotices(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))

                .subscribe(new BaseObserver<JSONObject>(mErrorHandler) {
                    @Override
                    public void onResult(boolean success, int code, JSONObject data, String msg) {
                        // Any exception thrown while reading data, such as from a null data
                        // object, is printed and the view receives no message.
                        try {
                            if (success) {
                                // Example: {"GroupInfo":[{"Introduction":"Welcome"}]} shows
                                // "Welcome"; a missing GroupInfo key, an empty array or an entry
                                // without Introduction shows the empty string.
                                if (data.containsKey("GroupInfo")) {
                                    JSONArray jList = data.getJSONArray("GroupInfo");
                                    if (jList.size() > 0) {
                                        // Only the first entry is read; any later groups are
                                        // ignored.
                                        JSONObject jInfo = jList.getJSONObject(0);
                                        if (jInfo.containsKey("Introduction")) {
                                            String introString = jInfo.getString("Introduction");
                                            ((BoardContract.View)BoardPresenter.this.mRootView).showMessage(introString);
                                        }
                                        else {
                                            ((BoardContract.View)BoardPresenter.this.mRootView).showMessage("");
                                        }
                                    }
                                    else {
                                        ((BoardContract.View)BoardPresenter.this.mRootView).showMessage("");
                                    }
                                }
                                else {
                                    ((BoardContract.View)BoardPresenter.this.mRootView).showMessage("");
                                }

                            }
                            else {
                                // A failed response bypasses the view and shows the server message
                                // as a toast.
                                ToastIos.getInstance().show(msg);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Delegates entirely to BaseObserver, which was given mErrorHandler when
                        // the subscription was made.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer references the handler.
        this.mErrorHandler = null;
    }

}
