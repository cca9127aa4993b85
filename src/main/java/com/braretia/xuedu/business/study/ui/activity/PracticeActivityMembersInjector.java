/*
 * Supplies a PracticeActivity with its PracticePresenter. Each injectMembers call obtains one
 * presenter from the held Provider and passes it to the shared base-activity helper, which assigns
 * the activity's presenter field.
 */
package com.braretia.xuedu.business.study.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.study.presenter.PracticePresenter;

import javax.inject.Provider;

public final class PracticeActivityMembersInjector implements MembersInjector<PracticeActivity> {
    private final Provider<PracticePresenter> presenter;

    public PracticeActivityMembersInjector(Provider<PracticePresenter> presenter) {
        this.presenter = presenter;
    }

    public static MembersInjector<PracticeActivity> create(Provider<PracticePresenter> presenter) {
        return new PracticeActivityMembersInjector(presenter);
    }

    @Override
    public void injectMembers(PracticeActivity instance) {
        // The provider is called on every injection rather than at construction, so the presenter
        // handed over is whatever the provider returns at that moment.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    }

}
