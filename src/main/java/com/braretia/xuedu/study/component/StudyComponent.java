/*
 * Declares the activity-scoped component for three study record and collection screens. It depends
 * on AppComponent, uses ExamAdapterModule, and is implemented by DaggerStudyComponent. The builder
 * takes the screen's ExamBaseView as a bound instance plus the AppComponent, and both must be set
 * before build().
 */
package com.braretia.xuedu.study.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.braretia.xuedu.business.study.ui.activity.PaperRecordBookActivity;
import com.braretia.xuedu.business.study.ui.activity.PaperRecordListActivity;
import com.braretia.xuedu.business.study.ui.activity.QuestionCollectListActivity;
import com.braretia.xuedu.study.contract.ExamContract;
import com.braretia.xuedu.study.di.ExamAdapterModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExamAdapterModule.class)
public interface StudyComponent {

    void injectPaperRecordList(PaperRecordListActivity activity);

    void injectQuestionCollectList(QuestionCollectListActivity activity);

    void injectPaperRecordBook(PaperRecordBookActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ExamContract.ExamBaseView view);

        /**
         * This is a component dependency rather than a bound instance; its exposed methods supply
         * the repository manager, the Application and the error handler.
         */
        Builder appComponent(AppComponent appComponent);

        StudyComponent build();
    }

}
