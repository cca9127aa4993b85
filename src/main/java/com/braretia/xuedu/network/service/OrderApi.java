package com.braretia.xuedu.network.service;

import com.alibaba.fastjson.JSONObject;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.CoursePackagePlan;
import com.braretia.xuedu.entity.OrderDetail;
import com.braretia.xuedu.entity.OrderListInfo;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Orders: create, list, detail, cancel, package plan.
 */
public interface OrderApi {

    /**
     * Creates an unpaid order for {courseId, courseType, stageId (package stage, 0 = whole
     * package), planId (from savePackagePlan, packages only)}; the reply is {orderId, orderNo,
     * price}.
     */
    @POST("order/create")
    Observable<BaseResponse<JSONObject>> createOrder(@Body JSONObject submitData);

    /**
     * The user's orders, newest first; orderStatus "0" unpaid, "1" paid, "9" closed, empty for all.
     */
    @GET("order/list")
    Observable<BaseResponse<OrderListInfo>> getOrderList(@Query("current") int current,
                                                         @Query("size") int size,
                                                         @Query("orderType") int orderType,
                                                         @Query("orderStatus") String orderStatus,
                                                         @Query("userId") long userId);

    @GET("order/detail")
    Observable<BaseResponse<OrderDetail>> getOrderDetail(@Query("orderId") long orderId);

    /**
     * Cancels an unpaid order: {orderId, cancelReason}.
     */
    @POST("order/cancel")
    Observable<BaseResponse<Object>> cancelOrder(@Body JSONObject submitData);

    /**
     * The chosen plan {planId} of a package order, by name.
     */
    @POST("order/plan")
    Observable<BaseResponse<CoursePackagePlan>> getPlanInfo(@Body JSONObject submitData);
}
