/*
 * Supplies the board screen's data through an activity-scoped model. Its one query asks the
 * Retrofit ApiService, obtained through the repository manager, for group info by id and returns
 * the Observable unsubscribed. It also logs when an observed lifecycle pauses.
 */
package com.braretia.xuedu.business.board.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.braretia.xuedu.network.service.ApiService;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.board.contract.BoardContract;

import timber.log.Timber;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class BoardModel extends BaseModel implements BoardContract.Model {

    @Inject
    public BoardModel(IRepositoryManager appManager) {
        super(appManager);
    }


    @Override
    public Observable<BaseResponse<JSONObject>> fetchNotices(int id) {
        // obtainRetrofitService is called on every request, and nothing is sent until the returned
        // Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchGroupInfo(id);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

}
