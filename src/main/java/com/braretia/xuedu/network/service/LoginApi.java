package com.braretia.xuedu.network.service;

import com.alibaba.fastjson.JSONObject;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.OssUploadInfo;
import com.braretia.xuedu.entity.TeacherInfo;
import com.braretia.xuedu.entity.TeacherListInfo;
import com.braretia.xuedu.entity.UpdateInfo;
import com.braretia.xuedu.entity.UserInfo;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Account (login, register, passwords, profile), teachers, update check and upload.
 */
public interface LoginApi {

    @GET("teacher/detail")
    Observable<BaseResponse<TeacherInfo>> getTeacherInfo(@Query("teacherId") long teacherId);

    @GET("teacher/list")
    Observable<BaseResponse<TeacherListInfo>> getTeachers(@Query("current") int current, @Query("size") int size, @Query("categoryId") long categoryId);

    /**
     * Checks the SMS code sent for a password reset.
     */
    @FormUrlEncoded
    @POST("user/password/verify")
    Observable<BaseResponse<Object>> verifyResetCode(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * Login with phone and password; the reply is the token and user, not wrapped.
     */
    @FormUrlEncoded
    @POST("auth/token")
    Observable<UserInfo> login(@Field("grant_type") String grantType,
                               @Field("client_id") String clientId,
                               @Field("client_secret") String clientSecret,
                               @Field("username") String username,
                               @Field("password") String password);

    @GET("app/version")
    Observable<BaseResponse<UpdateInfo>> checkUpdate(@Query("type") String type);

    /**
     * Sets a new password for the phone whose reset code was verified.
     */
    @FormUrlEncoded
    @POST("user/password/reset")
    Observable<BaseResponse<Object>> resetPassword(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * Multipart upload ("type", "file"); the reply {code, data: url} is not wrapped.
     */
    @POST("file/upload")
    Observable<OssUploadInfo> uploadFile(@Body RequestBody body);

    /**
     * Sends the SMS code for a password reset.
     */
    @FormUrlEncoded
    @POST("sms/reset")
    Observable<BaseResponse<Object>> sendSmsCode(@Field("mobile") String mobile);

    /**
     * Changes the password of the logged-in user: {password, newpassword1}.
     */
    @POST("user/password/change")
    Observable<BaseResponse<Object>> changePassword(@Body JSONObject submitData);

    /**
     * Sends the SMS code for registration.
     */
    @FormUrlEncoded
    @POST("sms/register")
    Observable<BaseResponse<Object>> sendRegisterCode(@Field("mobile") String mobile);

    @POST("auth/logout")
    Observable<BaseResponse<Object>> logout();

    /**
     * Registers a user with phone, SMS code and password.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseResponse<Object>> register(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    /**
     * Updates the profile fields sent: image, realName, sex, address, education, profession.
     */
    @POST("user/info/update")
    Observable<BaseResponse<Object>> submitInfo(@Body JSONObject submitData);

    @GET("user/info")
    Observable<BaseResponse<UserInfo>> getUserInfo();
}
