/*
 * Links a student and a course to an education plan, its stages, a sold id and a status. Every
 * field has a setter, so instances can be built by callers as well as read. The plan id is kept as
 * a string while the stage ids are Long values.
 */
package com.braretia.xuedu.entity;

import java.util.List;

/**
 * 之前播放线上课详情
 */

public class CourseSign {



    /**
     * courseId : 93
     * courseType : 1
     * eduPlanId : 1597208659059867648
     * eduPlanName : 只看视频方案
     * soldId : null
     * stageIds : [1597208719292571648,1597208775149948928,0]
     * status : 0
     * studentId : 21
     */

    private long courseId;
    private String courseType;
    private String eduPlanId;
    private String eduPlanName;
    /**
     * A long cannot hold the sample's null, so an absent sold id stays 0 and cannot be told apart
     * from a real id of 0.
     */
    private long soldId;
    private String status;
    private long studentId;
    /**
     * Boxed Long values; the getter and setter pass the same list reference, so later changes to
     * it are shared. Entries are stored as given, including the trailing 0 seen in the sample.
     */
    private List<Long> stageIds;

    public long getCourseId() {
        return courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getEduPlanId() {
        return eduPlanId;
    }

    public String getEduPlanName() {
        return eduPlanName;
    }

    public long getSoldId() {
        return soldId;
    }

    public List<Long> getStageIds() {
        return stageIds;
    }

    public String getStatus() {
        return status;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setEduPlanId(String eduPlanId) {
        this.eduPlanId = eduPlanId;
    }

    public void setEduPlanName(String eduPlanName) {
        this.eduPlanName = eduPlanName;
    }

    public void setSoldId(long soldId) {
        this.soldId = soldId;
    }

    public void setStageIds(List<Long> stageIds) {
        this.stageIds = stageIds;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }
}
