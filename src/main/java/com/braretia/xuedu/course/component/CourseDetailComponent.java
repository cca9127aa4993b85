/*
 * Dagger graph for the course detail screens: one component can inject five detail fragments and
 * the package list activity. All of them share a CourseContract.TeacherView instance and the
 * AppComponent it depends on, with CourseAdapterModule's bindings.
 */
package com.braretia.xuedu.course.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.braretia.xuedu.business.course.ui.activity.CoursePackageListActivity;
import com.braretia.xuedu.business.course.ui.fragment.DetailDescFragment;
import com.braretia.xuedu.business.course.ui.fragment.DetailLiveListFragment;
import com.braretia.xuedu.business.course.ui.fragment.DetailMaterialFragment;
import com.braretia.xuedu.business.course.ui.fragment.DetailPackageListFragment;
import com.braretia.xuedu.business.course.ui.fragment.DetailRecordListFragment;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.course.di.module.CourseAdapterModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope means scoped bindings are created once per component instance and shared by every
 * target it injects.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CourseAdapterModule.class)
public interface CourseDetailComponent {

    void inject(DetailMaterialFragment materialFragment);

    void inject(CoursePackageListActivity fragment);

    void inject(DetailPackageListFragment materialFragment);

    void inject(DetailLiveListFragment liveListFragment);

    void inject(DetailRecordListFragment liveListFragment);

    void inject(DetailDescFragment descFragment);

    @Component.Builder
    interface Builder {
        /**
         * The TeacherView is bound as a ready instance; build() fails unless view() was called.
         */
        @BindsInstance
        Builder view(CourseContract.TeacherView view);
        Builder appComponent(AppComponent appComponent);
        CourseDetailComponent build();
    }
}
