/*
 * Pairs a board view, which only shows text messages, with a model whose fetchNotices(lastId)
 * emits a BaseResponse carrying a JSONObject.
 */
package com.braretia.xuedu.board.contract;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.braretia.xuedu.entity.BaseResponse;

import io.reactivex.Observable;

public interface BoardContract {
    interface View extends IView {

        void showMessage(String message);

    }

    interface Model extends IModel {
        Observable<BaseResponse<JSONObject>> fetchNotices (int lastId);
    }
}
