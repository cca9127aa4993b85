package com.braretia.xuedu.di.component;

import com.jess.arms.b.a.a_2;
import com.braretia.xuedu.business.user.ui.activity.OrderDetailActivity;
import com.braretia.xuedu.business.user.ui.fragment.OrderListFragment;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;
import com.braretia.xuedu.mvp.module.OrderListModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Serves OrderDetailActivity and OrderListFragment. Both targets injected from one instance share
 * the single OrderView given to the builder, and build requires it and a_2.
 */
@com.jess.arms.b.c.a_2
@Component(dependencies = a_2.class, modules = OrderListModule.class)
public interface OrderDetailListComponent {
    void inject(OrderDetailActivity activity);

    void inject(OrderListFragment fragment);

    @Component.Builder
    interface OrderDetailListComponentBuilder {
        @BindsInstance
        OrderDetailListComponentBuilder orderDetailView(CoursePackageContract.OrderView orderDetailView);

        OrderDetailListComponentBuilder appComponent(a_2 appComponent);

        OrderDetailListComponent build();
    }
}
