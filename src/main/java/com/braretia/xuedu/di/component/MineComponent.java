package com.braretia.xuedu.di.component;

import com.jess.arms.b.a.a_2;
import com.braretia.xuedu.business.user.ui.fragment.MineFragment;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.mvp.module.LoginCollectModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Implemented by UserInfoComponentImpl. build requires both the a_2 dependency and a UserInfoView,
 * and the view reaches UserInfoPresenter unchanged.
 */
@com.jess.arms.b.c.a_2
@Component(dependencies = a_2.class, modules = LoginCollectModule.class)
public interface MineComponent {
    void inject(MineFragment fragment);

    @Component.Builder
    interface MineComponentBuilder {
        @BindsInstance
        MineComponentBuilder userInfoView(AppContract.UserInfoView userInfoView);

        MineComponentBuilder appComponent(a_2 appComponent);

        MineComponent build();
    }
}
