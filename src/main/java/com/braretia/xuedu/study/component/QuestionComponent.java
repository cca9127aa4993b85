/*
 * Declares the injector shared by the wrong-answer, collect, exam and practice activities. These
 * activities all need the same question view and app component, and DaggerQuestionComponent
 * implements it.
 */
package com.braretia.xuedu.study.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.study.ui.activity.CollectActivity;
import com.braretia.xuedu.business.study.ui.activity.ExamActivity;
import com.braretia.xuedu.business.study.ui.activity.PracticeActivity;
import com.braretia.xuedu.business.study.ui.activity.WrongActivity;
import com.braretia.xuedu.study.contract.ExamContract;
import com.braretia.xuedu.study.di.QuestionActionModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * With this scope, one component instance hands all four activities the same scoped presenter and
 * model.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = QuestionActionModule.class, dependencies = AppComponent.class)
public interface QuestionComponent {

    /**
     * Calling any of these methods stores the presenter into the given activity.
     */
    void injectWrongActivity(WrongActivity activity);
    void injectCollectActivity(CollectActivity activity);
    void injectExamActivity(ExamActivity activity);
    void injectPracticeActivity(PracticeActivity activity);

    @Component.Builder
    interface QuestionComponentBuilder {

        /**
         * The bound view becomes the view that the presenter receives, and build refuses to run
         * without it.
         */
        @BindsInstance
        QuestionComponent.QuestionComponentBuilder view(ExamContract.QuestionView view);

        QuestionComponent.QuestionComponentBuilder appComponent(AppComponent appComponent);

        QuestionComponent build();
    }
}
