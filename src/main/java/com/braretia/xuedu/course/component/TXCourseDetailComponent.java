/*
 * Dagger graph that injects a TXCourseDetailActivity, built from a CourseContract.CourseDetailView
 * instance and the AppComponent, with CourseDetailModule's bindings.
 */
package com.braretia.xuedu.course.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.braretia.xuedu.business.course.ui.activity.TXCourseDetailActivity;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.course.di.module.CourseDetailModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CourseDetailModule.class)
public interface TXCourseDetailComponent {

    void inject(TXCourseDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Bound as a given instance shared by the graph; build() fails if this setter was skipped.
         */
        @BindsInstance
        Builder view(CourseContract.CourseDetailView view);
        Builder appComponent(AppComponent appComponent);
        TXCourseDetailComponent build();
    }
}
