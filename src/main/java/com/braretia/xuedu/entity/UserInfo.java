/*
 * Holds a user's token data and profile in one Serializable object: access and refresh tokens,
 * token type, scope and expiry, then name, phone, school, major, education, sex, avatar and ids,
 * plus a list of bought courses. Every field has a getter and a setter that store and return
 * values as given, with no checks or conversions. Being Serializable, it can be written with Java
 * serialization; no field is marked transient, so the tokens are included along with the profile.
 */
package com.braretia.xuedu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：用户信息
 */
public class UserInfo implements Serializable {

    /**
     * access_token
     * expires_in 时间
     * license
     * refresh_token
     * scope 应用权限
     * token_type
     * address 地点
     * collegeName 学校
     * mvnoId
     * lock_flag
     * profession 专业
     * realName 姓名
     * mobilePhone
     * username
     * orgId
     * sex 性别
     * user_id 用户id
     * education 学历
     * image 头像url
     */

    private String access_token;
    private String address;
    private String collegeName;
    private String education;
    /**
     * Kept as a plain int; nothing here converts it into a time or compares it with a clock.
     */
    private int expires_in;
    private String image;
    private String license;
    private String lock_flag;
    private String profession;
    private String realName;
    private String mobilePhone;
    private String username;
    private String mvnoId;
    private long orgId;
    private int sex;
    private long user_id;
    private String refresh_token;
    private String scope;
    private String token_type;
    /**
     * Starts as an empty ArrayList, so getBuyCourses on a new object returns a list rather than
     * null; setBuyCourses replaces the reference and can bring null back.
     */
    private List<CategoryInfo.CategoryVOS> buyCourses = new ArrayList<>();

    public String getAccess_token() {
        return access_token;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this user's courses
     * directly.
     */
    public List<CategoryInfo.CategoryVOS> getBuyCourses() {
        return buyCourses;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public String getEducation() {
        return education;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getImage() {
        return image;
    }

    public String getLicense() {
        return license;
    }

    public String getLock_flag() {
        return lock_flag;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getMvnoId() {
        return mvnoId;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getProfession() {
        return profession;
    }

    public String getRealName() {
        return realName;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getScope() {
        return scope;
    }

    public int getSex() {
        return sex;
    }

    public String getToken_type() {
        return token_type;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Token setters are independent, so setting only the access token leaves the old refresh
     * token, type and expiry in place.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Keeps the given reference, not a copy, and accepts null, which undoes the empty-list default
     * above.
     */
    public void setBuyCourses(List<CategoryInfo.CategoryVOS> buyCourses) {
        this.buyCourses = buyCourses;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLock_flag(String lock_flag) {
        this.lock_flag = lock_flag;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setMvnoId(String mvnoId) {
        this.mvnoId = mvnoId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
