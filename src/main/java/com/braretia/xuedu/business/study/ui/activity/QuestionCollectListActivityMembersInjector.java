/*
 * Fills a QuestionCollectListActivity's dependencies. injectMembers takes a CollectPresenter from
 * one Provider and hands it to the base-activity helper, then takes a CollectListAdapter from the
 * other Provider and stores it via injectAdapter. The static create and injectAdapter allow
 * building the injector or setting only the adapter field.
 */
package com.braretia.xuedu.business.study.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.study.presenter.CollectPresenter;
import com.braretia.xuedu.business.study.ui.adapter.CollectListAdapter;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class QuestionCollectListActivityMembersInjector implements MembersInjector<QuestionCollectListActivity> {
    private final Provider<CollectPresenter> presenter;
    private final Provider<CollectListAdapter> adapter;

    public QuestionCollectListActivityMembersInjector(
            Provider<CollectPresenter> presenter,
            Provider<CollectListAdapter> adapter) {
        this.presenter = presenter;
        this.adapter = adapter;
    }

    public static MembersInjector<QuestionCollectListActivity> create(
            Provider<CollectPresenter> presenter,
            Provider<CollectListAdapter> adapter) {
        return new QuestionCollectListActivityMembersInjector(presenter, adapter);
    }

    @Override
    public void injectMembers(QuestionCollectListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        // The presenter is in place before the adapter is fetched; both values come from their
        // providers at injection time.
        injectAdapter(instance, adapter.get());
    }

    /**
     * The annotation records the fully qualified field this method assigns; the direct write needs
     * adapter to remain non-private and this class to share the activity's package.
     */
    @InjectedFieldSignature("com.braretia.xuedu.business.study.ui.activity.QuestionCollectListActivity.adapter")
    public static void injectAdapter(QuestionCollectListActivity instance, CollectListAdapter adapter) {
        instance.adapter = adapter;
    }

}
