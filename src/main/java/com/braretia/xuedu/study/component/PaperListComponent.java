/*
 * Declares the injector for the paper-list and chapter-list activities. The builder binds a
 * loading view and takes the app component that this component depends on.
 */
package com.braretia.xuedu.study.component;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.business.study.ui.activity.ChapterListActivity;
import com.braretia.xuedu.business.study.ui.activity.PaperRealListActivity;
import com.braretia.xuedu.study.contract.ExamContract;
import com.braretia.xuedu.study.di.ChapterPaperAdapterModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * The activity scope means bindings with the same scope are kept once per instance of this
 * component, and AppComponent supplies the app-wide dependencies.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = ChapterPaperAdapterModule.class, dependencies = AppComponent.class)
public interface PaperListComponent {

    /**
     * Each method fills the activity's injectable members from this component's graph.
     */
    void injectPaperRealListActivity(PaperRealListActivity activity);
    void injectChapterListActivity(ChapterListActivity activity);

    @Component.Builder
    interface PaperListComponentBuilder {

        /**
         * The given loading view becomes injectable as ExamContract.LoadingView.
         */
        @BindsInstance
        PaperListComponent.PaperListComponentBuilder view(ExamContract.LoadingView view);

        PaperListComponent.PaperListComponentBuilder appComponent(AppComponent appComponent);

        PaperListComponent build();
    }

}
