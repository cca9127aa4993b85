/*
 * One page of a paged list of collected courses: current page, page count, page size, total count
 * and that page's records. Each record holds course list data plus browse, click and collect
 * details, a teacher, and a double price beside a string discount. All fields have getters and
 * setters. Only getLiveTime replaces null, using a fixed text.
 */
package com.braretia.xuedu.entity;

import java.util.List;

/**
 * 收藏线上课返回信息
 */

public class MyCourseCollect {


    /**
     * current : 1
     * pages : 1
     * size : 10
     * total : 10
     */

    private int current;
    /**
     * The four counters are stored as given. Nothing checks that records holds at most size
     * entries or that current lies between 1 and pages.
     */
    private int pages;
    private int size;
    private int total;
    /**
     * Stays null if never set; the getter returns this same list reference.
     */
    private List<CourseCollectList> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<CourseCollectList> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<CourseCollectList> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested record for one collected course; it needs no enclosing page object.
     */
    public static class CourseCollectList {
        /**
         * browseId : null
         * buyBase : 0
         * clickTime : null
         * collectedCount : null
         * collectedId : null
         * courseAmount : 90
         * courseId : 96
         * courseName : 语文第十三节课
         * coursePic : null
         * courseType : 1
         * discountAmount : 0.00
         * isCollected : 0
         * liveOrNot : 1
         * liveTime : 直播时间:2022-11-08 13-00-00
         * teacherId : null
         * teacherName : null
         */

        private long browseId;
        private int buyBase;
        private String clickTime;
        /**
         * This int, like the long ids collectedId, teacherId and browseId, cannot hold the null
         * shown in the sample, so each stays 0 when absent.
         */
        private int collectedCount;
        private long collectedId;
        /**
         * Unlike discountAmount, this is a double, so converting it to text gives "90.0" for the
         * sample's 90 rather than a two-decimal string.
         */
        private double courseAmount;
        private long courseId;
        private String courseName;
        private String coursePic;
        private String courseType;
        private String discountAmount;
        /**
         * The collected flag is a string, "0" in the sample, and is never interpreted in this
         * class.
         */
        private String isCollected;
        private String liveOrNot;
        private String liveTime;
        private long teacherId;
        private String teacherName;

        public long getBrowseId() {
            return browseId;
        }

        public int getBuyBase() {
            return buyBase;
        }

        public String getClickTime() {
            return clickTime;
        }

        public int getCollectedCount() {
            return collectedCount;
        }

        public long getCollectedId() {
            return collectedId;
        }

        public double getCourseAmount() {
            return courseAmount;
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

        public String getIsCollected() {
            return isCollected;
        }

        public String getLiveOrNot() {
            return liveOrNot;
        }

        public String getLiveTime() {
            // A null live time gives a fixed text instead, unlike CourseListInfo, which gives an
            // empty string; the field itself stays null.
            if (liveTime == null){
                return "已过期";
            }
            return liveTime;
        }

        public long getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setBrowseId(long browseId) {
            this.browseId = browseId;
        }

        public void setBuyBase(int buyBase) {
            this.buyBase = buyBase;
        }

        public void setClickTime(String clickTime) {
            this.clickTime = clickTime;
        }

        public void setCollectedCount(int collectedCount) {
            this.collectedCount = collectedCount;
        }

        public void setCollectedId(long collectedId) {
            this.collectedId = collectedId;
        }

        public void setCourseAmount(double courseAmount) {
            this.courseAmount = courseAmount;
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

        public void setIsCollected(String isCollected) {
            this.isCollected = isCollected;
        }

        public void setLiveOrNot(String liveOrNot) {
            this.liveOrNot = liveOrNot;
        }

        /**
         * Null may be stored; the replacement happens only in getLiveTime.
         */
        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public void setTeacherId(long teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
