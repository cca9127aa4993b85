/*
 * Declares the per-activity injector for ChangePwdActivity. Its builder needs the app-level
 * component and a base load view, and then inject fills the activity's fields.
 */
package com.braretia.xuedu.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.braretia.xuedu.business.user.ui.activity.ChangePwdActivity;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.mvp.module.LoginAccountModule;

import dagger.BindsInstance;
import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = LoginAccountModule.class
)
@ActivityScope
public interface ChangePwdComponent {
    void inject(ChangePwdActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The view is bound as an instance, so the object passed here is the one handed to every
         * dependent in this graph.
         */
        @BindsInstance
        Builder baseLoadView(AppContract.BaseLoadView view);

        ChangePwdComponent build();
    }
}
