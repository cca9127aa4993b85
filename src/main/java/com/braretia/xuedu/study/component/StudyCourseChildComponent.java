/*
 * Declares the injector for the course child fragment, built from a course view and the app
 * component.
 */
package com.braretia.xuedu.study.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.study.ui.fragment.StudyCourseChildFragment;
import com.braretia.xuedu.study.contract.StudyMainContract;
import com.braretia.xuedu.study.di.CourseModelModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are created once per component instance, while AppComponent supplies the
 * repository manager, application and error handler.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = CourseModelModule.class, dependencies = AppComponent.class)
public interface StudyCourseChildComponent {
    void injectStudyCourseChildFragment(StudyCourseChildFragment studyCourseChildFragment);

    @Component.Builder
    interface StudyCourseChildComponentBuilder {

        /**
         * This binds the fragment's course view so the presenter can be constructed with it.
         * Without this call, build throws.
         */
        @BindsInstance
        StudyCourseChildComponent.StudyCourseChildComponentBuilder studyCourseChildView(StudyMainContract.CourseView view);

        StudyCourseChildComponent.StudyCourseChildComponentBuilder appComponent(AppComponent appComponent);

        StudyCourseChildComponent build();
    }
}
