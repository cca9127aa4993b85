/*
 * Holds one order's detail as plain values: order number, total, status, cancel reason, plan and
 * school fields, goods fields, payment fields and a list of purchased package entries. Amounts,
 * prices and times are kept as strings and returned exactly as stored, with no parsing or
 * formatting. Every field has a getter, but only the order status has a setter, so it is the one
 * value a caller can change through this class after the object exists.
 */
package com.braretia.xuedu.entity;

import java.util.List;

/**
 * 描述：订单详情实体
 */
public class OrderDetail {

    /**
     * id 订单id
     * createTime 订单创建时间
     * orderNo
     * totalAmount 总价
     * orderStatus 订单状态
     * cancelReason 取消订单原因
     * specialName 专业
     * planName 计划名称
     * planType 学习计划类型
     * schoolName 学校名称
     * orderType 订单类型
     * payType 支付方式
     * examProvince 考试省份类型
     * courseType 课程信息类型
     * goodsId 商品id
     * goodsName 商品名称
     * goodsImage 商品图片
     * planId 学习计划id
     * goodsPrice 商品价格
     * payDate 支付完成时间
     * courseBuyRecordVOList
     */

    private long id;
    private String createTime;
    private String orderNo;
    /**
     * Total amount, like goods price below, is a string, so any sum or comparison needs the caller
     * to parse it first.
     */
    private String totalAmount;
    private String orderStatus;
    private String cancelReason;
    private String specialName;
    private String planName;
    private String planType;
    private String schoolName;
    private String orderType;
    private String payType;
    private String examProvince;
    private String courseType;
    private long goodsId;
    private String goodsName;
    private String goodsImage;
    private long planId;
    private String goodsPrice;
    private String payDate;
    /**
     * Each entry carries only a stage id; the field has no initializer, so it is null until
     * filled.
     */
    private List<OrderPackage> courseBuyRecordVOList;

    /**
     * A purchased package record reduced to a single read-only stage id.
     */
    public static class OrderPackage {

        private long stageId;

        public long getStageId() {
            return stageId;
        }
    }

    public String getCancelReason() {
        return cancelReason;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * detail.
     */
    public List<OrderPackage> getCourseBuyRecordVOList() {
        return courseBuyRecordVOList;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExamProvince() {
        return examProvince;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayType() {
        return payType;
    }

    public long getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanType() {
        return planType;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSpecialName() {
        return specialName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Replaces the status in place with no check on the value, so any string, including null, is
     * kept as given.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
