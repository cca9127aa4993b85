/*
 * Fills a PaperRecordBookActivity's dependencies. injectMembers draws a CollectPresenter from one
 * Provider and hands it to the base-activity helper, then draws a TestRecordBookAdapter from the
 * second Provider and writes it through injectAdapter. create and injectAdapter are static, so
 * either the whole injector or just the adapter assignment can be used.
 */
package com.braretia.xuedu.business.study.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.study.presenter.CollectPresenter;
import com.braretia.xuedu.business.study.ui.adapter.TestRecordBookAdapter;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PaperRecordBookActivityMembersInjector implements MembersInjector<PaperRecordBookActivity> {
    private final Provider<CollectPresenter> presenter;
    private final Provider<TestRecordBookAdapter> adapter;

    public PaperRecordBookActivityMembersInjector(
            Provider<CollectPresenter> presenter,
            Provider<TestRecordBookAdapter> adapter) {
        this.presenter = presenter;
        this.adapter = adapter;
    }

    public static MembersInjector<PaperRecordBookActivity> create(
            Provider<CollectPresenter> presenter,
            Provider<TestRecordBookAdapter> adapter) {
        return new PaperRecordBookActivityMembersInjector(presenter, adapter);
    }

    @Override
    public void injectMembers(PaperRecordBookActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        // The adapter is set after the presenter; each is fetched from its provider at this
        // moment, not when the injector was built.
        injectAdapter(instance, adapter.get());
    }

    /**
     * The annotation records the fully qualified field this method writes; the direct assignment
     * works only while that field stays non-private and this class stays in the activity's
     * package.
     */
    @InjectedFieldSignature("com.braretia.xuedu.business.study.ui.activity.PaperRecordBookActivity.adapter")
    public static void injectAdapter(PaperRecordBookActivity instance, TestRecordBookAdapter adapter) {
        instance.adapter = adapter;
    }

}
