/*
 * Serves as the single data source for the login, registration, password, update-check,
 * file-upload and profile screens. Each method obtains the LoginApi Retrofit service from the
 * repository manager and returns its Observable unchanged, so no request starts until a presenter
 * subscribes. The class holds no request state: its fields are the injected Application and three
 * fixed login parameters. The Application arrives by field injection after the constructor runs
 * and is cleared in onDestroy.
 */
package com.braretia.xuedu.business.user.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.OssUploadInfo;
import com.braretia.xuedu.entity.UpdateInfo;
import com.braretia.xuedu.entity.UserInfo;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.network.service.LoginApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * One class implements seven contract model interfaces, and presenters see it only through
 * whichever interface they are typed to.
 */
@ActivityScope
public class LoginModel extends BaseModel implements
        AppContract.UserQueryModel,
        AppContract.RegisterModel,
        AppContract.AccountModel,
        AppContract.ChangePwdModel,
        AppContract.UpdateModel,
        AppContract.OssModel,
        AppContract.UserInfoModel {

    @Inject
    Application mApplication;

    /**
     * These three values are sent unchanged with every loginByCode request as the grant type,
     * client id and client secret.
     */
    String grantType = "password";
    String clientId = "YOUR_CLIENT_ID";
    String clientSecret = "YOUR_CLIENT_SECRET";

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Object>> verifyResetCode(String mobile, String code) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).verifyResetCode(mobile, code);
    }

    @Override
    public Observable<UserInfo> loginByCode(String mobile, String code) {
        // The mobile number and SMS code follow the three fixed client parameters. The reply is
        // parsed directly as UserInfo, not wrapped in BaseResponse.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).login(grantType, clientId, clientSecret, mobile, code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected Application after the base cleanup, so any later read of
        // mApplication sees null.
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UpdateInfo>> checkUpdate() {
        // The fixed "0" argument is forwarded as given, and the reply wraps an UpdateInfo.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).checkUpdate("0");
    }

    @Override
    public Observable<BaseResponse<Object>> resetPassword(String mobile, String password) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).resetPassword(mobile, password);
    }

    @Override
    public Observable<OssUploadInfo> uploadFile(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).uploadFile(body);
    }

    @Override
    public Observable<BaseResponse<Object>> sendSmsCode(String mobile) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).sendSmsCode(mobile);
    }

    @Override
    public Observable<BaseResponse<Object>> changePassword(JSONObject submitData) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).changePassword(submitData);
    }

    @Override
    public Observable<BaseResponse<Object>> sendRegisterCode(String mobile) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).sendRegisterCode(mobile);
    }

    @Override
    public Observable<BaseResponse<Object>> logout() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).logout();
    }

    @Override
    public Observable<BaseResponse<Object>> register(String mobile, String code, String password) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).register(mobile, code, password);
    }

    @Override
    public Observable<BaseResponse<Object>> submitInfo(JSONObject submitData) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).submitInfo(submitData);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUserInfo(){
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).getUserInfo();
    }
}
