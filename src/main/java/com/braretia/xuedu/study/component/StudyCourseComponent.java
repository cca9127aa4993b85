/*
 * Declares the injector for the course and test-question fragments. Both receive one presenter
 * built around a study main view.
 */
package com.braretia.xuedu.study.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.study.ui.fragment.StudyCourseFragment;
import com.braretia.xuedu.business.study.ui.fragment.TestQuestionFragment;
import com.braretia.xuedu.study.contract.StudyMainContract;
import com.braretia.xuedu.study.di.StudyHomeModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Because of the activity scope, both fragments injected through one instance share the cached
 * presenter, and app-wide services come from AppComponent.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = StudyHomeModule.class, dependencies = AppComponent.class)
public interface StudyCourseComponent {
    void injectStudyCourseFragment(StudyCourseFragment studyCourseFragment);
    void injectTestQuestionFragment(TestQuestionFragment questionFragment);

    @Component.Builder
    interface StudyCourseComponentBuilder {

        /**
         * This is the view handed to the presenter. It must be set before build along with
         * appComponent.
         */
        @BindsInstance
        StudyCourseComponent.StudyCourseComponentBuilder view(StudyMainContract.StudyMainView view);

        StudyCourseComponent.StudyCourseComponentBuilder appComponent(AppComponent appComponent);

        StudyCourseComponent build();
    }

}
