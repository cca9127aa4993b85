/*
 * Dagger module that makes IndexModel the implementation injected wherever
 * IndexContract.CategoryModel is required.
 */
package com.braretia.xuedu.index.module;

import com.braretia.xuedu.business.index.model.IndexModel;
import com.braretia.xuedu.index.contract.IndexContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CategoryModule {

    @Binds
    abstract IndexContract.CategoryModel bindCategoryModel(IndexModel model);

}
