/*
 * Fills a PaperRecordListActivity's dependencies. injectMembers draws a CollectPresenter from one
 * Provider and passes it to the base-activity helper, then draws a TestRecordListAdapter from the
 * second Provider and writes it through injectAdapter. Both create and injectAdapter are static,
 * so callers can build the injector or assign only the adapter.
 */
package com.braretia.xuedu.business.study.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.study.presenter.CollectPresenter;
import com.braretia.xuedu.business.study.ui.adapter.TestRecordListAdapter;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PaperRecordListActivityMembersInjector implements MembersInjector<PaperRecordListActivity> {
    private final Provider<CollectPresenter> presenter;
    private final Provider<TestRecordListAdapter> adapter;

    public PaperRecordListActivityMembersInjector(
            Provider<CollectPresenter> presenter,
            Provider<TestRecordListAdapter> adapter) {
        this.presenter = presenter;
        this.adapter = adapter;
    }

    public static MembersInjector<PaperRecordListActivity> create(
            Provider<CollectPresenter> presenter,
            Provider<TestRecordListAdapter> adapter) {
        return new PaperRecordListActivityMembersInjector(presenter, adapter);
    }

    @Override
    public void injectMembers(PaperRecordListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        // Providers are read here on each injection, after the presenter has been set, so the
        // adapter is the second field filled.
        injectAdapter(instance, adapter.get());
    }

    /**
     * The annotation names the field assigned below; the plain assignment depends on adapter being
     * reachable from this package, so making it private would break this method.
     */
    @InjectedFieldSignature("com.braretia.xuedu.business.study.ui.activity.PaperRecordListActivity.adapter")
    public static void injectAdapter(PaperRecordListActivity instance, TestRecordListAdapter adapter) {
        instance.adapter = adapter;
    }

}
