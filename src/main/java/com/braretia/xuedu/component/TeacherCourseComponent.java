/*
 * Declares an activity-scoped Dagger component over AppComponent and CourseModule that injects
 * TeacherCourseFragment and SubjectChildFragment. Its builder binds one RefreshView instance, and
 * both fragments injected through a single component are therefore given objects built for that
 * same view.
 */
package com.braretia.xuedu.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.course.ui.fragment.TeacherCourseFragment;
import com.braretia.xuedu.business.index.ui.fragment.SubjectChildFragment;
import com.braretia.xuedu.index.contract.IndexContract;
import com.braretia.xuedu.index.module.CourseModule;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = {CourseModule.class}, dependencies = {AppComponent.class})
public interface TeacherCourseComponent {

    void inject(TeacherCourseFragment fragment);
    void inject(SubjectChildFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        TeacherCourseComponent.Builder view(IndexContract.RefreshView view);
        TeacherCourseComponent.Builder appComponent(AppComponent appComponent);
        TeacherCourseComponent build();
    }

}
