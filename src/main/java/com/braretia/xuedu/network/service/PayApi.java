package com.braretia.xuedu.network.service;

import com.alibaba.fastjson.JSONObject;
import com.braretia.xuedu.entity.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Payment parameters for an order.
 */
public interface PayApi {

    /**
     * Alipay app-pay order string for {orderId} of an unpaid order.
     */
    @POST("pay/alipay")
    Observable<BaseResponse<String>> getAlipayOrder(@Body JSONObject submitData);

    /**
     * WeChat pay parameters (appid, partnerid, prepayid, package, noncestr, timestamp, sign) for
     * {orderId} of an unpaid order.
     */
    @POST("pay/wechat")
    Observable<BaseResponse<JSONObject>> getWechatPayParams(@Body JSONObject submitData);
}
