package com.braretia.xuedu.di.component;

import com.jess.arms.b.a.a_2;
import com.braretia.xuedu.business.user.ui.activity.RegisterActivity;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.mvp.module.LoginCourseModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Implemented by RegisterComponentImpl. build requires both the a_2 dependency and the HomeView,
 * and the HomeView is passed straight to RegisterPresenter.
 */
@com.jess.arms.b.c.a_2
@Component(dependencies = a_2.class, modules = LoginCourseModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    @Component.Builder
    interface RegisterComponentBuilder {
        @BindsInstance
        RegisterComponentBuilder registerView(AppContract.HomeView registerView);

        RegisterComponentBuilder appComponent(a_2 appComponent);

        RegisterComponent build();
    }
}
