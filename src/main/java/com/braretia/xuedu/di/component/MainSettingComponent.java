package com.braretia.xuedu.di.component;

import com.jess.arms.b.a.a_2;
import com.braretia.xuedu.business.index.ui.activity.MainActivity;
import com.braretia.xuedu.business.user.ui.activity.SettingActivity;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.mvp.module.LoginUpdateModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Implemented by MainSettingComponentImpl. MainActivity and SettingActivity injected from one
 * instance share its memoized SettingPresenter and the single UpdateView passed in.
 */
@com.jess.arms.b.c.a_2
@Component(dependencies = a_2.class, modules = LoginUpdateModule.class)
public interface MainSettingComponent {
    void inject(MainActivity activity);

    void inject(SettingActivity activity);

    @Component.Builder
    interface MainSettingComponentBuilder {
        @BindsInstance
        MainSettingComponentBuilder settingView(AppContract.UpdateView settingView);

        MainSettingComponentBuilder appComponent(a_2 appComponent);

        MainSettingComponent build();
    }
}
