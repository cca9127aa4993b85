package com.braretia.xuedu.di.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.user.ui.activity.RegisterActivity;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.mvp.module.LoginCourseModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Implemented by RegisterComponentImpl. build requires both the AppComponent dependency and the RegisterView,
 * and the RegisterView is passed straight to RegisterPresenter.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginCourseModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    @Component.Builder
    interface RegisterComponentBuilder {
        @BindsInstance
        RegisterComponentBuilder registerView(AppContract.RegisterView registerView);

        RegisterComponentBuilder appComponent(AppComponent appComponent);

        RegisterComponent build();
    }
}
