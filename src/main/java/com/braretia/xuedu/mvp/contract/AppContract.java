/*
 * Declares the view and model interfaces for the account, settings, update and course-collection
 * screens. Views receive results through their show methods, and model methods return RxJava
 * Observables for each request. All model results except loginByCode and uploadFile come wrapped
 * in BaseResponse. The Dagger modules in this package bind every model here to LoginModel, except
 * CourseCollectModel, which goes to UserModel. Request bodies that vary, such as those for
 * changePassword and submitInfo, are fastjson JSONObjects whose keys the caller fills.
 */
package com.braretia.xuedu.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.CourseCollect;
import com.braretia.xuedu.entity.MyCourseCollect;
import com.braretia.xuedu.entity.OssUploadInfo;
import com.braretia.xuedu.entity.UpdateInfo;
import com.braretia.xuedu.entity.UserInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface AppContract {

    /**
     * Register screen callbacks: showCodeSent after the SMS code is sent, showRegistered after
     * sign-up.
     */
    interface RegisterView extends IView {
        void showHomeLoading();

        void showCodeSent();

        void showRegistered();

    }

    interface SettingsView extends IView {

        void showMessage(String text);

        void finishView();

    }

    /**
     * 基本Loading视图
     */
    interface BaseLoadView extends IView {
        void showLoading();

        void hideLoading();
    }

    /**
     * 用户信息显示页面
     */
    interface UserInfoView extends IView {

        void showUserInfo(UserInfo userInfo);

    }

    /**
     * 软件升级页面
     */
    interface UpdateView extends IView {

        void showUpdateInfo(UpdateInfo info);

    }

    /**
     * 忘记密码页面
     */
    interface ResetPwdView extends IView {

        void showPasswordReset();

        void showCodeVerified();

        void showRequestFailed();

        /**
         * ResetPwdView declares showCodeSent with the same signature as RegisterView, so one class
         * can implement both with a single method.
         */
        void showCodeSent();


    }

    /**
     * 课程收藏视图
     */
    interface CourseCollectView extends IView {

        /**
         * setNoMore marks the last page, while showCollectState reports an add or remove result
         * for a row.
         */
        void setNoMore(boolean noMore);

        void showCollectState(boolean isSuccess, int count);

    }

    /**
     * 登录页面
     */
    interface LoginView extends IView {

        void showLoginLoading();

        void showLoginInfo(UserInfo userInfo);

    }

    /**
     * LoginSignModule binds this to LoginModel; the response data is typed Object, so these three
     * requests give callers no typed payload.
     */
    interface AccountModel extends IModel {

        /**
         * 校验重置密码的验证码
         */
        Observable<BaseResponse<Object>> verifyResetCode(String mobile, String code);

        /**
         * 重置密码
         */
        Observable<BaseResponse<Object>> resetPassword(String mobile, String password);

        /**
         * 发送短信验证码
         */
        Observable<BaseResponse<Object>> sendSmsCode(String mobile);

    }

    /**
     * 登录model层
     */
    interface UserQueryModel extends IModel {

        //手机号验证码登录
        Observable<UserInfo> loginByCode(String mobile, String code);

    }

    /**
     * LoginCourseModule binds this to LoginModel.
     */
    interface RegisterModel extends IModel {

        Observable<BaseResponse<Object>> sendRegisterCode(String mobile);

        /**
         * AccountModel checks a code with its own verifyResetCode call, but register takes the
         * mobile, the code and the password together in one call.
         */
        Observable<BaseResponse<Object>> register(String mobile, String code, String password);

    }

    /**
     * 修改密码Model层
     */
    interface ChangePwdModel extends IModel {

        /**
         * 修改密码
         */
        Observable<BaseResponse<Object>> changePassword(JSONObject jsonObject);

    }

    /**
     * Model升级层
     */
    interface UpdateModel extends IModel {

        //注销
        Observable<BaseResponse<Object>> logout();

        /**
         * 检查软件更新
         */
        Observable<BaseResponse<UpdateInfo>> checkUpdate();

    }

    /**
     * 用户信息Model层
     */
    interface UserInfoModel extends IModel {

        /**
         * 获取登录用户信息
         */
        Observable<BaseResponse<UserInfo>> getUserInfo();

    }

    /**
     * 课程收藏Model层
     */
    interface CourseCollectModel extends IModel {

        /**
         * Browse history and getCollectList take the same course-name filter and int type and
         * return the same MyCourseCollect shape.
         */
        Observable<BaseResponse<MyCourseCollect>> getBrowseList(String courseName, int type);

        //添加收藏
        Observable<BaseResponse<Object>> addCollect(CourseCollect collect);

        //取消收藏
        Observable<BaseResponse<Object>> removeCollect(long bizzId);

        Observable<BaseResponse<MyCourseCollect>> getCollectList(String courseName, int type);

    }

    /**
     * LoginModule binds this to LoginModel. uploadFile sends a prepared OkHttp RequestBody and
     * emits OssUploadInfo directly, without the BaseResponse wrapper that submitInfo uses.
     */
    interface OssModel extends IModel {
        Observable<OssUploadInfo> uploadFile(RequestBody file);

        Observable<BaseResponse<Object>> submitInfo(JSONObject jsonObject);

    }

}
