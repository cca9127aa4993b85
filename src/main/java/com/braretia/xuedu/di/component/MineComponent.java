package com.braretia.xuedu.di.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.user.ui.fragment.MineFragment;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.mvp.module.LoginCollectModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Implemented by UserInfoComponentImpl. build requires both the AppComponent dependency and a UserInfoView,
 * and the view reaches UserInfoPresenter unchanged.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginCollectModule.class)
public interface MineComponent {
    void inject(MineFragment fragment);

    @Component.Builder
    interface MineComponentBuilder {
        @BindsInstance
        MineComponentBuilder userInfoView(AppContract.UserInfoView userInfoView);

        MineComponentBuilder appComponent(AppComponent appComponent);

        MineComponent build();
    }
}
