/*
 * Defines the callbacks and requests for buying a course package and for handling existing orders.
 * CoursePackageView receives package types, a created order, coupon details and payment data.
 * OrderView receives plan info, order details, cancellation results, list paging state and payment
 * data. Request bodies are mostly fastjson JSONObjects built by the caller. Each model exposes
 * both payment requests: one answers with a JSONObject of pay parameters, the other with a String
 * order string.
 */
package com.braretia.xuedu.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.CoursePackagePlan;
import com.braretia.xuedu.entity.CoursePackageType;
import com.braretia.xuedu.entity.OrderDetail;
import com.braretia.xuedu.entity.OrderListInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Course package purchase and order contracts. OrderModule binds CoursePackageModel, and
 * OrderListModule binds OrderListModel, both to OrderModel.
 */
public interface CoursePackageContract {
    interface CoursePackageView extends IView {

        //显示课程包Item
        void showPackageTypes(List<CoursePackageType> data);

        //显示订单支付接口返回
        void showPayParams(JSONObject jsonObject);

        //显示订单创建返回值
        void showOrderCreated(long orderId, String orderNo, String price);

        //显示订单查询接口返回
        void showPlanCoupon(long couponPrice, String couponTitle);

        /**
         * Its String parameter matches the data type of getAlipayOrder's response, just as the
         * JSONObject of showPayParams matches that of getWechatPayParams.
         */
        void payWithAlipay(String orderString);

    }

    interface OrderView extends IView {

        void showPlanInfo(CoursePackagePlan plan);

        void showOrderCancelled(long orderId);

        void setNoMore(boolean noMore);

        void showOrderPayParams(JSONObject jsonObject);

        void payWithAlipay(String orderString);

        void showOrderDetail(OrderDetail orderDetail);

        /**
         * 提示信息
         */
        void showOrderMessage(String message);
    }

    interface CoursePackageModel extends IModel {

        Observable<BaseResponse<List<CoursePackageType>>> getPackageTypes(long key);

        /**
         * getWechatPayParams and getAlipayOrder have the same signatures as in OrderListModel, so
         * OrderModel's single implementation of each serves both interfaces.
         */
        Observable<BaseResponse<JSONObject>> getWechatPayParams(JSONObject jsonObject);

        Observable<BaseResponse<JSONObject>> createOrder(JSONObject jsonObject);

        /**
         * Takes six scalar arguments, plain ids plus an int payType, instead of a JSONObject body
         * like createOrder.
         */
        Observable<BaseResponse<JSONObject>> savePackagePlan(long planId, int payType, long courseNo, long courseId, long activityId, long traceId);

        Observable<BaseResponse<String>> getAlipayOrder(JSONObject jsonObject);

    }

    interface OrderListModel extends IModel {

        Observable<BaseResponse<CoursePackagePlan>> getPlanInfo(JSONObject requestBody);

        Observable<BaseResponse<String>> getAlipayOrder(JSONObject jsonObject);

        Observable<BaseResponse<JSONObject>> getWechatPayParams(JSONObject jsonObject);

        /**
         * Takes orderNo as a long, while showOrderCreated hands the view orderNo as a String, so a
         * caller starting from that value must convert it.
         */
        Observable<BaseResponse<OrderDetail>> getOrderDetail(long orderNo);

        Observable<BaseResponse<Object>> cancelOrder(JSONObject requestBody);

        /**
         * currentPage is an int page number and orderStatus a String filter; setNoMore on
         * OrderView is the matching end-of-list signal.
         */
        Observable<BaseResponse<OrderListInfo>> getOrderList(int currentPage, String orderStatus);
    }
}
