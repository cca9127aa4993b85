/*
 * Dagger module that makes LoginModel the implementation injected wherever AppContract.UpdateModel
 * is requested.
 */
package com.braretia.xuedu.mvp.module;

import com.braretia.xuedu.business.user.model.LoginModel;
import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginUpdateModule {

    @Binds
    abstract AppContract.UpdateModel bindLoginUpdateModel(LoginModel model);
}
