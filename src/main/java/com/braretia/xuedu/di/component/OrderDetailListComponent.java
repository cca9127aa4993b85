package com.braretia.xuedu.di.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.user.ui.activity.OrderDetailActivity;
import com.braretia.xuedu.business.user.ui.fragment.OrderListFragment;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;
import com.braretia.xuedu.mvp.module.OrderListModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Serves OrderDetailActivity and OrderListFragment. Both targets injected from one instance share
 * the single OrderView given to the builder, and build requires it and AppComponent.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderListModule.class)
public interface OrderDetailListComponent {
    void inject(OrderDetailActivity activity);

    void inject(OrderListFragment fragment);

    @Component.Builder
    interface OrderDetailListComponentBuilder {
        @BindsInstance
        OrderDetailListComponentBuilder orderDetailView(CoursePackageContract.OrderView orderDetailView);

        OrderDetailListComponentBuilder appComponent(AppComponent appComponent);

        OrderDetailListComponent build();
    }
}
