package com.braretia.xuedu.di.component;

import com.jess.arms.b.a.a_2;
import com.braretia.xuedu.business.user.ui.activity.ResetPwdActivity;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.mvp.module.LoginSignModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Implemented by ResetPwdComponentImpl. build requires both the a_2 dependency and the
 * ProfileView, and that view reaches ResetPwdPresenter unchanged.
 */
@com.jess.arms.b.c.a_2
@Component(dependencies = a_2.class, modules = LoginSignModule.class)
public interface ResetPwdComponent {
    void inject(ResetPwdActivity activity);

    @Component.Builder
    interface ResetPwdComponentBuilder {
        @BindsInstance
        ResetPwdComponentBuilder resetPwdView(AppContract.ProfileView resetPwdView);

        ResetPwdComponentBuilder appComponent(a_2 appComponent);

        ResetPwdComponent build();
    }
}
