package com.braretia.xuedu.study.component;

import com.jess.arms.b.a.a_2;
import com.braretia.xuedu.business.study.ui.activity.CollectActivity;
import com.braretia.xuedu.business.study.ui.activity.ExamActivity;
import com.braretia.xuedu.business.study.ui.activity.PracticeActivity;
import com.braretia.xuedu.business.study.ui.activity.WrongActivity;
import com.braretia.xuedu.study.contract.ExamContract;
import com.braretia.xuedu.study.di.QuestionActionModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Both practice and exam screens inject through this one component, so they share its view binding
 * and QuestionActionModule.
 */
@com.jess.arms.b.c.a_2
@Component(modules = QuestionActionModule.class, dependencies = a_2.class)
public interface QuestionComponent {

    void injectWrongActivity(WrongActivity activity);
    void injectCollectActivity(CollectActivity activity);
    void injectExamActivity(ExamActivity activity);
    void injectPracticeActivity(PracticeActivity activity);

    @Component.Builder
    interface QuestionComponentBuilder {

        /**
         * Binds the QuestionView instance; it is required, and null is rejected.
         */
        @BindsInstance
        QuestionComponent.QuestionComponentBuilder practiceView(ExamContract.QuestionView view);

        /**
         * Required dependency; build fails without it.
         */
        QuestionComponent.QuestionComponentBuilder appComponent(a_2 appComponent);

        QuestionComponent build();
    }
}
