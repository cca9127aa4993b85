/*
 * Binds ExamContract.PaperListModel to QuestionModel and provides the collect, test-record-book
 * and test-record-list adapters. Each adapter is activity-scoped and built with a no-argument
 * constructor. The matching factories in this package call these static methods directly.
 */
package com.braretia.xuedu.study.di;

import com.braretia.xuedu.business.study.model.QuestionModel;
import com.braretia.xuedu.business.study.ui.adapter.CollectListAdapter;
import com.braretia.xuedu.business.study.ui.adapter.TestRecordBookAdapter;
import com.braretia.xuedu.business.study.ui.adapter.TestRecordListAdapter;
import com.braretia.xuedu.study.contract.ExamContract;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract  class ExamAdapterModule {

    @Binds abstract ExamContract.PaperListModel bindPaperListModel(QuestionModel paperListModel);

    /**
     * Being static, these methods need no module instance, and that is how the factories reach
     * them.
     */
    @Provides
    @com.jess.arms.di.scope.ActivityScope
    static CollectListAdapter provideCollectListAdapter() { return new CollectListAdapter(); }

    @Provides
    @com.jess.arms.di.scope.ActivityScope
    static TestRecordBookAdapter provideTestRecordBookAdapter() { return new TestRecordBookAdapter(); }

    @Provides
    @com.jess.arms.di.scope.ActivityScope
    static TestRecordListAdapter provideTestRecordListAdapter() { return new TestRecordListAdapter(); }
}
