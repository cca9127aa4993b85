/*
 * Dagger module for the browse-list screen: it creates the adapter and maps CourseCollectModel
 * requests to UserModel.
 */
package com.braretia.xuedu.mvp.module;

import com.braretia.xuedu.business.user.model.UserModel;
import com.braretia.xuedu.business.user.ui.adapter.BrowseListAdapter;
import com.braretia.xuedu.mvp.contract.AppContract;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class BrowseListModule {

    /**
     * ActivityScope lets the component reuse one adapter within its scope instead of building one
     * per injection.
     */
    @Provides
    @com.jess.arms.di.scope.ActivityScope
    static BrowseListAdapter provideBrowseListAdapter() {
        return new BrowseListAdapter();
    }

    @Binds
    abstract AppContract.CourseCollectModel bindUserModel(UserModel model);

}
