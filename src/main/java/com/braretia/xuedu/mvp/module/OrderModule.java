/*
 * Dagger module that supplies OrderModel wherever CoursePackageContract.CoursePackageModel is
 * injected, so package purchase requests run through OrderModel.
 */
package com.braretia.xuedu.mvp.module;

import com.braretia.xuedu.business.user.model.OrderModel;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderModule {

    @Binds
    abstract CoursePackageContract.CoursePackageModel bindOrderModel(OrderModel model);
}
