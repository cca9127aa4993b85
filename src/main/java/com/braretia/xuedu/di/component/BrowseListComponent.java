/*
 * Declares the per-activity injector for BrowseListFragment. Its builder takes the app-level
 * component and a course collect view, and build() returns the component whose inject fills the
 * fragment.
 */
package com.braretia.xuedu.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.braretia.xuedu.business.user.ui.fragment.BrowseListFragment;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.mvp.module.BrowseListModule;

import dagger.BindsInstance;
import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = BrowseListModule.class
)
@ActivityScope
public interface BrowseListComponent {
    void inject(BrowseListFragment activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The view is bound as an instance rather than built by a module, so the caller supplies
         * the very object the presenter will talk to.
         */
        @BindsInstance
        Builder courseCollectView(AppContract.CourseCollectView view);

        BrowseListComponent build();
    }
}
