/*
 * Declares the per-activity injector for AccountInfoActivity. Its builder needs the app-level
 * component and a settings view before build() can return a component whose inject fills the
 * activity's fields.
 */
package com.braretia.xuedu.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.braretia.xuedu.business.user.ui.activity.AccountInfoActivity;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.mvp.module.LoginModule;

import dagger.BindsInstance;
import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = LoginModule.class
)
@ActivityScope
public interface AccountInfoComponent {
    void inject(AccountInfoActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The view is bound as a ready-made instance, so anything in this graph that asks for
         * SettingsView gets exactly this object.
         */
        @BindsInstance
        Builder module(AppContract.SettingsView view);

        AccountInfoComponent build();
    }
}
