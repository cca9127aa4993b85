/*
 * Dagger module that makes IndexModel the implementation injected wherever
 * IndexContract.TeacherListModel is required.
 */
package com.braretia.xuedu.index.module;

import com.braretia.xuedu.business.index.model.IndexModel;
import com.braretia.xuedu.index.contract.IndexContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TeacherModule {

    @Binds
    abstract IndexContract.TeacherListModel bindTeacherModel(IndexModel model);
}
