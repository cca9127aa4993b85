package com.braretia.xuedu.common;

import androidx.annotation.NonNull;

import com.braretia.xuedu.entity.BaseResponse;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Subscriber for every BaseResponse request. A reply, successful or not, goes to onResult with
 * its success flag, code, data and the server's msg; the caller decides what a failure shows.
 * Transport and parse errors go to onError, which hands them to the RxErrorHandler.
 */
public abstract class BaseObserver<T> extends ErrorHandleSubscriber<BaseResponse<T>> {

    public BaseObserver(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }

    @Override
    public void onNext(@NonNull BaseResponse<T> response) {
        onResult(response.isSuccess(), response.getCode(), response.getData(), response.getMsg());
    }

    public abstract void onResult(boolean isSuccess, int code, T data, String msg);
}
