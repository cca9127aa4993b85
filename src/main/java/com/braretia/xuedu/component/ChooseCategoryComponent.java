/*
 * Declares an activity-scoped Dagger component that takes shared services from AppComponent and
 * bindings from CategoryModule, and injects a category presenter into ChooseCategoryActivity and
 * IndexFragment. Its builder needs both the CategoryView instance and the AppComponent before
 * build() succeeds.
 */
package com.braretia.xuedu.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.index.ui.activity.ChooseCategoryActivity;
import com.braretia.xuedu.business.index.ui.fragment.IndexFragment;
import com.braretia.xuedu.index.contract.IndexContract;
import com.braretia.xuedu.index.module.CategoryModule;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = {CategoryModule.class}, dependencies = {AppComponent.class})
public interface ChooseCategoryComponent {

    void inject(ChooseCategoryActivity activity);

    void inject(IndexFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ChooseCategoryComponent.Builder view(IndexContract.CategoryView view);
        ChooseCategoryComponent.Builder appComponent(AppComponent appComponent);
        ChooseCategoryComponent build();
    }

}
