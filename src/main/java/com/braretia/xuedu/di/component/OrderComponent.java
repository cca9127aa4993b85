package com.braretia.xuedu.di.component;

import com.jess.arms.b.a.a_2;
import com.braretia.xuedu.business.user.ui.activity.OrderActivity;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;
import com.braretia.xuedu.mvp.module.OrderModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects OrderActivity. build needs both the a_2 dependency and a CoursePackageView, and a null
 * view is rejected.
 */
@com.jess.arms.b.c.a_2
@Component(dependencies = a_2.class, modules = OrderModule.class)
public interface OrderComponent {
    void inject(OrderActivity activity);

    @Component.Builder
    interface OrderComponentBuilder {
        @BindsInstance
        OrderComponentBuilder orderView(CoursePackageContract.CoursePackageView orderView);

        OrderComponentBuilder appComponent(a_2 appComponent);

        OrderComponent build();
    }
}
