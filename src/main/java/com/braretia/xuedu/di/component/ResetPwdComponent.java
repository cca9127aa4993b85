package com.braretia.xuedu.di.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.user.ui.activity.ResetPwdActivity;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.mvp.module.LoginSignModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Implemented by ResetPwdComponentImpl. build requires both the AppComponent dependency and the
 * ResetPwdView, and that view reaches ResetPwdPresenter unchanged.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginSignModule.class)
public interface ResetPwdComponent {
    void inject(ResetPwdActivity activity);

    @Component.Builder
    interface ResetPwdComponentBuilder {
        @BindsInstance
        ResetPwdComponentBuilder resetPwdView(AppContract.ResetPwdView resetPwdView);

        ResetPwdComponentBuilder appComponent(AppComponent appComponent);

        ResetPwdComponent build();
    }
}
