/*
 * Describes one course as listed, with prices, type, live flag, live time and live source kept as
 * strings. Every field has a plain setter. Only getLiveTime replaces null, returning an empty
 * string so callers can show or concatenate it without a null check. Other getters such as
 * getCoursePic can still return null, as the sample's coursePic does.
 */
package com.braretia.xuedu.entity;

/**
 * 返回的线上课列表信息
 */

public class CourseListInfo {

    /**
     * buyBase : 0
     * courseAmount : 2200.00
     * courseDesc : 后续会上传
     * courseId : 90
     * courseName : 语文第七节课
     * coursePic : null
     * courseType : 1
     * discountAmount : 0.00
     * liveOrNot : 1
     * liveTime : null
     */

    private int buyBase;
    /**
     * Prices are strings such as "2200.00" and are never parsed here, so any arithmetic needs the
     * caller to convert them first.
     */
    private String courseAmount;
    private String courseDesc;
    private long courseId;
    private String courseName;
    private String coursePic;
    private String courseType;
    private String discountAmount;
    private String liveOrNot;
    /**
     * Not among the sample keys above; it is stored and returned as given.
     */
    private String liveSource;
    private String liveTime;

    public int getBuyBase() {
        return buyBase;
    }

    public String getCourseAmount() {
        return courseAmount;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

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

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getLiveOrNot() {
        return liveOrNot;
    }

    public String getLiveSource() {
        return liveSource;
    }

    public String getLiveTime() {
        // A null live time, as in the sample, becomes an empty string, so this getter never
        // returns null.
        if (liveTime ==null){
            return "";
        }
        return liveTime;
    }

    public void setBuyBase(int buyBase) {
        this.buyBase = buyBase;
    }

    public void setCourseAmount(String courseAmount) {
        this.courseAmount = courseAmount;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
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

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setLiveOrNot(String liveOrNot) {
        this.liveOrNot = liveOrNot;
    }

    public void setLiveSource(String liveSource) {
        this.liveSource = liveSource;
    }

    /**
     * Null is stored as given; the replacement happens only when reading.
     */
    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }
}
