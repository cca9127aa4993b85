/*
 * Fills a PaperRealListActivity's two dependencies. injectMembers first takes a PaperPresenter
 * from one Provider and passes it to the base-activity helper, then takes a PaperListAdapter from
 * the other and stores it through injectAdapter. The static create and injectAdapter let callers
 * build the injector or set the adapter field on its own.
 */
package com.braretia.xuedu.business.study.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.study.presenter.PaperPresenter;
import com.braretia.xuedu.business.study.ui.adapter.PaperListAdapter;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PaperRealListActivityMembersInjector implements MembersInjector<PaperRealListActivity> {
    private final Provider<PaperPresenter> presenter;
    private final Provider<PaperListAdapter> adapter;

    public PaperRealListActivityMembersInjector(Provider<PaperPresenter> presenter, Provider<PaperListAdapter> adapter) {
        this.presenter = presenter;
        this.adapter = adapter;
    }

    public static MembersInjector<PaperRealListActivity> create(Provider<PaperPresenter> presenter, Provider<PaperListAdapter> adapter) {
        return new PaperRealListActivityMembersInjector(presenter, adapter);
    }

    @Override
    public void injectMembers(PaperRealListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        // The presenter is assigned before the adapter, so an activity whose injection stops at a
        // failing adapter provider is left holding only its presenter.
        injectAdapter(instance, adapter.get());
    }

    /**
     * The annotation names the exact field written here; the plain field write requires adapter to
     * be non-private and visible from this package.
     */
    @InjectedFieldSignature("com.braretia.xuedu.business.study.ui.activity.PaperRealListActivity.adapter")
    public static void injectAdapter(PaperRealListActivity instance, PaperListAdapter adapter) {
        instance.adapter = adapter;
    }

}
