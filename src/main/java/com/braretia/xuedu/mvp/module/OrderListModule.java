/*
 * Dagger module for the order list: it builds the list adapter and routes OrderListModel to
 * OrderModel.
 */
package com.braretia.xuedu.mvp.module;

import com.braretia.xuedu.business.user.model.OrderModel;
import com.braretia.xuedu.business.user.ui.adapter.OrderListAdapter;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class OrderListModule {

    /**
     * Scoped to the activity, so injections within one activity component share this adapter
     * rather than each getting a new one.
     */
    @Provides
    @com.jess.arms.di.scope.ActivityScope
    static OrderListAdapter provideOrderListAdapter() {
        return new OrderListAdapter();
    }

    /**
     * OrderListModel requests resolve to OrderModel here.
     */
    @Binds
    abstract CoursePackageContract.OrderListModel bindOrderListModel(OrderModel model);

}
