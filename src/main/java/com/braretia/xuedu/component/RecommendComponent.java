/*
 * Declares an activity-scoped Dagger component, built on AppComponent and RecommendModule, whose
 * only injection target is RecommendFragment. Its builder binds the RecommendView instance and
 * needs the AppComponent before build().
 */
package com.braretia.xuedu.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.index.ui.fragment.RecommendFragment;
import com.braretia.xuedu.index.contract.IndexContract;
import com.braretia.xuedu.index.module.RecommendModule;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = {RecommendModule.class}, dependencies = {AppComponent.class})
public interface RecommendComponent {

    void inject(RecommendFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        RecommendComponent.Builder view(IndexContract.RecommendView view);
        RecommendComponent.Builder appComponent(AppComponent appComponent);
        RecommendComponent build();
    }

}
