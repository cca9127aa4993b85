package com.braretia.xuedu.network.service;

import com.alibaba.fastjson.JSONObject;
import com.braretia.xuedu.entity.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Live classroom: the user's room signature and the group notice; course refresh.
 */
public interface ApiService {

    /**
     * The logged-in user's signature for entering a live room.
     */
    @GET("live/usersig")
    Observable<BaseResponse<String>> getUserSig();

    @POST("course/refresh")
    Observable<BaseResponse<Object>> refreshCourse();

    /**
     * {GroupInfo: [{GroupId, Name, Introduction}]} of a live room's group.
     */
    @GET("live/group/info")
    Observable<BaseResponse<JSONObject>> fetchGroupInfo(@Query("groupId") int groupId);
}
