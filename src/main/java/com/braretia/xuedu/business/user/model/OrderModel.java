/*
 * Gives the order-list and course-package screens their network calls, spread over three Retrofit
 * services. CourseApi handles package types and plan saving, and OrderApi handles order creation,
 * listing, detail, cancellation and plan info. PayApi returns Alipay and WeChat payment
 * parameters. Each method returns the service Observable without subscribing. Only getOrderList
 * adds values of its own before forwarding: a fixed page size, a fixed numeric argument and the
 * current user's id.
 */
package com.braretia.xuedu.business.user.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.CoursePackagePlan;
import com.braretia.xuedu.entity.CoursePackageType;
import com.braretia.xuedu.entity.OrderDetail;
import com.braretia.xuedu.entity.OrderListInfo;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;
import com.braretia.xuedu.network.service.CourseApi;
import com.braretia.xuedu.network.service.OrderApi;
import com.braretia.xuedu.network.service.PayApi;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class OrderModel extends BaseModel implements CoursePackageContract.OrderListModel, CoursePackageContract.CoursePackageModel {

    /**
     * Page size for getOrderList, so every request asks for ten orders whatever page number is
     * passed.
     */
    public static final int PAGE_SIZE = 10;

    @Inject
    public OrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> savePackagePlan(long planId,
                                                                   int levelId,
                                                                   long mAddressId,
                                                                   long packageId,
                                                                   long time,
                                                                   long price) {
        // Arguments pass through in the order they are declared. All of them except levelId are
        // long, so callers must keep the plan, address and package ids apart themselves.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).savePackagePlan(planId,levelId,mAddressId,packageId,time,price);
    }

    @Override
    public Observable<BaseResponse<List<CoursePackageType>>> getPackageTypes(long courseId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getPackageTypes(courseId);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> createOrder(JSONObject submitData) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).createOrder(submitData);
    }

    @Override
    public Observable<BaseResponse<OrderListInfo>> getOrderList(int page, String status) {
        // The user id is read from UserSession when this method is called, not when the Observable
        // is subscribed, so a session holding user info must already exist. With page 2 and status
        // s the call sends 2, 10, 4, s and that id.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderList(page,
                PAGE_SIZE,
                4,
                status,
                UserSession.getInstance().getUserInfo().getUser_id());
    }

    @Override
    public Observable<BaseResponse<String>> getAlipayOrder(JSONObject submitData) {
        // The Alipay order comes back as a plain String inside BaseResponse, while the WeChat call
        // below returns a JSONObject.
        return mRepositoryManager.obtainRetrofitService(PayApi.class).getAlipayOrder(submitData);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> getWechatPayParams(JSONObject submitData) {
        return mRepositoryManager.obtainRetrofitService(PayApi.class).getWechatPayParams(submitData);
    }

    @Override
    public Observable<BaseResponse<OrderDetail>> getOrderDetail(long orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderDetail(orderId);
    }

    @Override
    public Observable<BaseResponse<Object>> cancelOrder(JSONObject submitData) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).cancelOrder(submitData);
    }

    @Override
    public Observable<BaseResponse<CoursePackagePlan>> getPlanInfo(JSONObject submitData) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getPlanInfo(submitData);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
