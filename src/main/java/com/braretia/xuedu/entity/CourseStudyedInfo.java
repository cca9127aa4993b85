/*
 * A course with its name, picture, type and two int time counters, recorded and total class time,
 * both 0 in the sample. Every field has a plain getter and setter with no checks. Nothing ties
 * recordClassTime to totalClassTime or stops the total from being 0, so a caller dividing one by
 * the other must handle a total of 0.
 */
package com.braretia.xuedu.entity;

public class CourseStudyedInfo {


    /**
     * courseId : 90
     * courseName : 语文第七节课
     * coursePic : null
     * courseType : 0
     * recordClassTime : 0
     * totalClassTime : 0
     */

    private long courseId;
    private String courseName;
    private String coursePic;
    private String courseType;
    private int recordClassTime;
    private int totalClassTime;

    public long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCoursePic() {
        return coursePic;
    }

    public String getCourseType() {
        return courseType;
    }

    public int getRecordClassTime() {
        return recordClassTime;
    }

    public int getTotalClassTime() {
        return totalClassTime;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setRecordClassTime(int recordClassTime) {
        this.recordClassTime = recordClassTime;
    }

    public void setTotalClassTime(int totalClassTime) {
        this.totalClassTime = totalClassTime;
    }
}
