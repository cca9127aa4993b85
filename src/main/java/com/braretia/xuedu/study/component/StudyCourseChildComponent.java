package com.braretia.xuedu.study.component;

import com.jess.arms.b.a.a_2;
import com.braretia.xuedu.business.study.ui.fragment.StudyCourseChildFragment;
import com.braretia.xuedu.study.contract.StudyMainContract;
import com.braretia.xuedu.study.di.CourseModelModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects StudyCourseChildFragment using CourseModelModule and the app component's bindings.
 */
@com.jess.arms.b.c.a_2
@Component(modules = CourseModelModule.class, dependencies = a_2.class)
public interface StudyCourseChildComponent {
    void injectStudyCourseChildFragment(StudyCourseChildFragment studyCourseChildFragment);

    @Component.Builder
    interface StudyCourseChildComponentBuilder {

        /**
         * Binds the CourseView instance; required, null is rejected.
         */
        @BindsInstance
        StudyCourseChildComponent.StudyCourseChildComponentBuilder studyCourseChildView(StudyMainContract.CourseView view);

        StudyCourseChildComponent.StudyCourseChildComponentBuilder appComponent(a_2 appComponent);

        StudyCourseChildComponent build();
    }
}
