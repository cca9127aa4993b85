/*
 * Pairs a course id with its course type string; plain getters and setters with no checks, so the
 * id reads 0 and the type null until set.
 */
package com.braretia.xuedu.entity;

/**
 * 线上课基本信息
 */

public class CourseCollect {

    private long courseId;          // 线上课id
    private String courseType;      // 课程类型

    public long getCourseId() {
        return courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }
}
