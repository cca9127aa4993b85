package com.braretia.xuedu.component;

import com.jess.arms.b.a.a_2;
import com.braretia.xuedu.business.index.ui.fragment.RecommendFragment;
import com.braretia.xuedu.index.contract.IndexContract;
import com.braretia.xuedu.index.module.RecommendModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects only RecommendFragment. Build needs the RecommendView instance and the app component.
 */
@com.jess.arms.b.c.a_2
@Component(modules = {RecommendModule.class}, dependencies = {a_2.class})
public interface RecommendComponent {

    void inject(RecommendFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        RecommendComponent.Builder view(IndexContract.RecommendView view);
        RecommendComponent.Builder appComponent(a_2 appComponent);
        RecommendComponent build();
    }

}
