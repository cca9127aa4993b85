/*
 * Declares an activity-scoped component that injects both MainActivity and SettingActivity from
 * one graph, built on AppComponent and LoginUpdateModule.
 */
package com.braretia.xuedu.di.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.index.ui.activity.MainActivity;
import com.braretia.xuedu.business.user.ui.activity.SettingActivity;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.mvp.module.LoginUpdateModule;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginUpdateModule.class)
public interface MainSettingComponent {
    void inject(MainActivity activity);

    void inject(SettingActivity activity);

    @Component.Builder
    interface MainSettingComponentBuilder {
        /**
         * Binds the caller's UpdateView as is; build fails unless both this and appComponent were
         * set.
         */
        @BindsInstance
        MainSettingComponentBuilder settingView(AppContract.UpdateView settingView);

        MainSettingComponentBuilder appComponent(AppComponent appComponent);

        MainSettingComponent build();
    }
}
