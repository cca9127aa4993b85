/*
 * Dagger graph that injects a CourseListFragment, built from a CourseContract.CourseStatusView
 * instance and the AppComponent, using CourseListModule's bindings.
 */
package com.braretia.xuedu.course.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.braretia.xuedu.business.course.ui.fragment.CourseListFragment;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.course.di.module.CourseListModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CourseListModule.class)
public interface CourseListComponent {

    void inject(CourseListFragment courseListActivity);

    @Component.Builder
    interface Builder {
        /**
         * Bound as a given instance; build() fails if this setter was never called, and a null
         * argument is rejected here.
         */
        @BindsInstance
        Builder view(CourseContract.CourseStatusView view);
        Builder appComponent(AppComponent appComponent);
        CourseListComponent build();
    }
}
