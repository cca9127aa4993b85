/*
 * Dagger module that makes LoginModel the implementation injected wherever
 * AppContract.RegisterModel is requested.
 */
package com.braretia.xuedu.mvp.module;

import com.braretia.xuedu.business.user.model.LoginModel;
import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginCourseModule {

    @Binds
    abstract AppContract.RegisterModel bindLoginCourseModel(LoginModel model);
}
