package com.braretia.xuedu.business.board.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.integration.k;
import com.jess.arms.mvp.BaseModel;
import com.braretia.xuedu.app.api.ApiService;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.board.contract.BoardContract;

import f.a.b_2;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.b.c.a_2
public class BoardModel extends BaseModel implements BoardContract.Model {

    @Inject
    public BoardModel(k appManager) {
        super(appManager);
    }


    @Override
    public Observable<BaseResponse<JSONObject>> fetchNotices(int id) {
        // Notices come from the group info response for this id; the presenter reads its first
        // GroupInfo entry.
        return a.a(ApiService.class).fetchGroupInfo(id);
    }


    /**
     * Runs only while this model is registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        b_2.b("Release Resource");
    }

}
