/*
 * Carries the full detail of one course and can be passed between Android components as a
 * Parcelable. It holds ids for the course, package and sold record, purchase and collect flags and
 * prices as strings, and three category levels. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order with matching types, because a Parcel is read back in
 * sequence with no field names. Only the course id, type, buy flag, collect flag and sold id have
 * setters; every other field is set only when restored from a Parcel or written directly.
 */
package com.braretia.xuedu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 线上课详情
 */

public class CourseDetail implements Parcelable {

    private long courseId;//线上课id
    private long coursePackageId;//线上课套餐封装包
    private long publicCourseId;//公开线上课id
    private String isBuy;//是否购买该课程
    private String isCollect;//是否收藏
    private String courseType;   //课程类型
    private String courseName;  //课程名称
    private String coursePackageName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: three longs, seven strings, a long, an int, a long, a
        // string, three longs and a final string. A new field needs a write appended here and a
        // read at the same position in the constructor; otherwise every later read picks up the
        // wrong bytes.
        dest.writeLong(this.courseId);
        dest.writeLong(this.coursePackageId);
        dest.writeLong(this.publicCourseId);
        dest.writeString(this.isBuy);
        dest.writeString(this.isCollect);
        dest.writeString(this.courseType);
        dest.writeString(this.courseName);
        dest.writeString(this.coursePackageName);
        dest.writeString(this.coursePic);
        dest.writeString(this.courseAmount);
        dest.writeString(this.discountAmount);
        dest.writeLong(this.soldId);
        dest.writeInt(this.planType);
        dest.writeLong(this.teacherId);
        dest.writeString(this.courseDetail);
        dest.writeLong(this.oneCategoryId);
        dest.writeLong(this.twoCategoryId);
        dest.writeLong(this.threeCategoryId);
        dest.writeString(this.liveSource);
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<CourseDetail> CREATOR = new Parcelable.Creator<CourseDetail>() {
        @Override
        public CourseDetail createFromParcel(Parcel source) {
            return new CourseDetail(source);
        }
        @Override
        public CourseDetail[] newArray(int size) {
            return new CourseDetail[size];
        }
    };

    /**
     * Reads back in exactly the order writeToParcel wrote. It is the only declared constructor, so
     * the class has no no-argument constructor.
     */
    protected CourseDetail(Parcel in) {
        this.courseId = in.readLong();
        this.coursePackageId = in.readLong();
        this.publicCourseId = in.readLong();
        this.isBuy = in.readString();
        this.isCollect = in.readString();
        this.courseType = in.readString();
        this.courseName = in.readString();
        this.coursePackageName = in.readString();
        this.coursePic = in.readString();
        this.courseAmount = in.readString();
        this.discountAmount = in.readString();
        this.soldId = in.readLong();
        // planType was written with writeInt and must be read with readInt; reading it as a long
        // would take eight bytes instead of four and shift every following field.
        this.planType = in.readInt();
        this.teacherId = in.readLong();
        this.courseDetail = in.readString();
        this.oneCategoryId = in.readLong();
        this.twoCategoryId = in.readLong();
        this.threeCategoryId = in.readLong();
        this.liveSource = in.readString();
    }
    /**
     * Fields declared after the constructor are still part of the parcel layout above; where a
     * field is declared has no effect on parcel order.
     */
    private String coursePic;   //课程封面图
    private String courseAmount;//线上课售价
    private String discountAmount;//优惠价格
    private long soldId;//销售信息id
    private int planType;
    private long teacherId;
    private String courseDetail;

    private long oneCategoryId;
    private long twoCategoryId;
    private long threeCategoryId;

    public String getLiveSource() {
        return liveSource;
    }

    /**
     * liveSource is the last value written and the last read, so it must stay last in both
     * methods.
     */
    private String liveSource;

    public String getCourseAmount() {
        return courseAmount;
    }

    public String getCourseDetail() {
        return courseDetail;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public long getCoursePackageId() {
        return coursePackageId;
    }

    public String getCoursePackageName() {
        return coursePackageName;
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

    public String getIsBuy() {
        return isBuy;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public long getOneCategoryId() {
        return oneCategoryId;
    }

    public int getPlanType() {
        return planType;
    }

    public long getPublicCourseId() {
        return publicCourseId;
    }

    public long getSoldId() {
        return soldId;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public long getThreeCategoryId() {
        return threeCategoryId;
    }

    public long getTwoCategoryId() {
        return twoCategoryId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setSoldId(long soldId) {
        this.soldId = soldId;
    }
}
