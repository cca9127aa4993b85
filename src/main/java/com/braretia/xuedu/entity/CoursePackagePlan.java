/*
 * Read-only summary of province, college, subject, designation and plan type, all kept as strings,
 * including planType shown as 0 in the sample; nothing here converts or checks them.
 */
package com.braretia.xuedu.entity;

/**
 * 更多筛选信息（计划推荐选择）
 */

public class CoursePackagePlan {


    /**
     * provinceName : 四川
     * collegesName : 内江卫生与健康职业学院
     * subjectName : 护理
     * designation : 专升本[理工类]
     * planType : 0
     */

    private String provinceName;
    private String collegesName;
    private String subjectName;
    private String designation;
    private String planType;

    public String getCollegesName() {
        return collegesName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getPlanType() {
        return planType;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
