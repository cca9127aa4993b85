package com.braretia.xuedu.di.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.user.ui.activity.LoginActivity;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.mvp.module.LoginUserInfoModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects LoginActivity. build needs both the AppComponent dependency and the LoginView, and a null
 * LoginView is rejected.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginUserInfoModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface LoginComponentBuilder {
        @BindsInstance
        LoginComponentBuilder loginView(AppContract.LoginView loginView);

        LoginComponentBuilder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
