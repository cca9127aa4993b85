/*
 * A purchasable package with its order number, description, price string, purchase flag and its
 * courses as CourseListInfo entries. All fields are read-only here. relationCourse stays null when
 * never filled, so callers must check before iterating.
 */
package com.braretia.xuedu.entity;

import java.util.List;

/**
 * 套餐信息
 */

public class CoursePackage {


    /**
     * isBuy : 0
     * seqNo : 2
     * stageDesc :
     * stageId : 1568884179278831616
     * stageName : 线上课套餐二
     * stagePrice : 0.00
     */

    private String isBuy;
    private int seqNo;
    private String stageDesc;
    /**
     * The sample id has nineteen digits, beyond int range, so it needs a long.
     */
    private long stageId;
    private String stageName;
    private String stagePrice;
    private List<CourseListInfo> relationCourse;

    public String getIsBuy() {
        return isBuy;
    }

    public List<CourseListInfo> getRelationCourse() {
        return relationCourse;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public String getStageDesc() {
        return stageDesc;
    }

    public long getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public String getStagePrice() {
        return stagePrice;
    }


}
