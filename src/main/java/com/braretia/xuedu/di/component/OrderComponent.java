package com.braretia.xuedu.di.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.user.ui.activity.OrderActivity;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;
import com.braretia.xuedu.mvp.module.OrderModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects OrderActivity. build needs both the AppComponent dependency and a CoursePackageView, and a null
 * view is rejected.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderModule.class)
public interface OrderComponent {
    void inject(OrderActivity activity);

    @Component.Builder
    interface OrderComponentBuilder {
        @BindsInstance
        OrderComponentBuilder orderView(CoursePackageContract.CoursePackageView orderView);

        OrderComponentBuilder appComponent(AppComponent appComponent);

        OrderComponent build();
    }
}
