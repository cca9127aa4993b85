/*
 * Supplies a CollectActivity with its PracticePresenter. Each injectMembers call takes one
 * presenter from the held Provider and hands it to the shared base-activity helper, which assigns
 * the activity's presenter field.
 */
package com.braretia.xuedu.business.study.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.study.presenter.PracticePresenter;

import javax.inject.Provider;

public final class CollectActivityMembersInjector implements MembersInjector<CollectActivity> {
    private final Provider<PracticePresenter> presenter;

    public CollectActivityMembersInjector(Provider<PracticePresenter> presenter) {
        this.presenter = presenter;
    }

    public static MembersInjector<CollectActivity> create(Provider<PracticePresenter> presenter) {
        return new CollectActivityMembersInjector(presenter);
    }

    @Override
    public void injectMembers(CollectActivity instance) {
        // The provider is asked anew on every injection; whether this yields a new presenter or a
        // shared one depends on how the provider is bound.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    }

}
