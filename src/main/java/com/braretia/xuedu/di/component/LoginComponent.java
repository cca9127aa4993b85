package com.braretia.xuedu.di.component;

import com.jess.arms.b.a.a_2;
import com.braretia.xuedu.business.user.ui.activity.LoginActivity;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.mvp.module.LoginUserInfoModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects LoginActivity. build needs both the a_2 dependency and the LoginView, and a null
 * LoginView is rejected.
 */
@com.jess.arms.b.c.a_2
@Component(dependencies = a_2.class, modules = LoginUserInfoModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface LoginComponentBuilder {
        @BindsInstance
        LoginComponentBuilder loginView(AppContract.LoginView loginView);

        LoginComponentBuilder appComponent(a_2 appComponent);

        LoginComponent build();
    }
}
