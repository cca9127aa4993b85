package com.braretia.xuedu.study.component;

import com.jess.arms.b.a.a_2;
import com.braretia.xuedu.business.study.ui.activity.ChapterListActivity;
import com.braretia.xuedu.business.study.ui.activity.PaperRealListActivity;
import com.braretia.xuedu.study.contract.ExamContract;
import com.braretia.xuedu.study.di.ChapterPaperAdapterModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects the chapter and paper-list activities with ChapterPaperAdapterModule bindings and
 * whatever the app component exposes.
 */
@com.jess.arms.b.c.a_2
@Component(modules = ChapterPaperAdapterModule.class, dependencies = a_2.class)
public interface PaperListComponent {

    void injectPaperRealListActivity(PaperRealListActivity activity);
    void injectChapterListActivity(ChapterListActivity activity);

    @Component.Builder
    interface PaperListComponentBuilder {

        /**
         * Makes the given LoadingView injectable; build fails if it was never set.
         */
        @BindsInstance
        PaperListComponent.PaperListComponentBuilder loadingView(ExamContract.LoadingView view);

        PaperListComponent.PaperListComponentBuilder appComponent(a_2 appComponent);

        PaperListComponent build();
    }

}
