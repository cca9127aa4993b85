/*
 * Holds a teacher's profile: name, avatar and certificate image values, introduction, id and
 * counts of courses and students, and can pass through an Android Parcel. The parcel constructor
 * reads the seven fields in the same order writeToParcel writes them, so the two must change
 * together. There are no setters, so once built the values are read-only through this class.
 */
package com.braretia.xuedu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：老师信息
 */
public class TeacherInfo implements Parcelable {

    /**
     * realName 真实姓名
     * image 头像
     * professionPhoto 证书
     * introduce 简介
     * teacherId id
     * courseCount 上架课程数
     * studentCount 学生数
     */

    private String realName;
    private String image;
    private String professionPhoto;
    private String introduce;
    private long teacherId;
    private int courseCount;
    private int studentCount;

    /**
     * Order is name, image, certificate, introduction, id, course count, student count; reading a
     * long where an int was written, or the reverse, misaligns every value after it.
     */
    protected TeacherInfo(Parcel in) {
        realName = in.readString();
        image = in.readString();
        professionPhoto = in.readString();
        introduce = in.readString();
        teacherId = in.readLong();
        courseCount = in.readInt();
        studentCount = in.readInt();
    }

    /**
     * Used by the Parcelable machinery to rebuild teachers; newArray only allocates an empty array
     * of the requested size.
     */
    public static final Creator<TeacherInfo> CREATOR = new Creator<TeacherInfo>() {
        @Override
        public TeacherInfo createFromParcel(Parcel in) {
            return new TeacherInfo(in);
        }

        @Override
        public TeacherInfo[] newArray(int size) {
            return new TeacherInfo[size];
        }
    };

    public int getCourseCount() {
        return courseCount;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getProfessionPhoto() {
        return professionPhoto;
    }

    public String getRealName() {
        return realName;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public long getTeacherId() {
        return teacherId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four strings, one long and two ints in the exact order the parcel constructor
        // reads them.
        dest.writeString(realName);
        dest.writeString(image);
        dest.writeString(professionPhoto);
        dest.writeString(introduce);
        dest.writeLong(teacherId);
        dest.writeInt(courseCount);
        dest.writeInt(studentCount);
    }
}
