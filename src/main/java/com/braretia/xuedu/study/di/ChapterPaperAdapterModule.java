/*
 * Wires chapter and paper-list screens: requests for ExamContract.ChapterModel receive
 * QuestionModel, and ChapterRecordListAdapterFactory and PaperListAdapterFactory call the two
 * static provide methods here.
 */
package com.braretia.xuedu.study.di;

import com.braretia.xuedu.business.study.model.QuestionModel;
import com.braretia.xuedu.business.study.ui.adapter.ChapterRecordListAdapter;
import com.braretia.xuedu.business.study.ui.adapter.PaperListAdapter;
import com.braretia.xuedu.study.contract.ExamContract;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class ChapterPaperAdapterModule {

    @Binds abstract ExamContract.ChapterModel bindChapterModel(QuestionModel chapterModel);
    /**
     * ActivityScope keeps one adapter per activity component instead of a new one per injection.
     */
    @Provides
    @com.jess.arms.di.scope.ActivityScope
    static ChapterRecordListAdapter provideChapterRecordListAdapter() { return new ChapterRecordListAdapter();}
    @Provides
    @com.jess.arms.di.scope.ActivityScope
    static PaperListAdapter providePaperListAdapter() { return new PaperListAdapter(); }
}
