/*
 * Supplies a WrongActivity with its PracticePresenter. injectMembers takes one presenter from the
 * held Provider and hands it to the shared base-activity helper, which sets the activity's
 * presenter field.
 */
package com.braretia.xuedu.business.study.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.study.presenter.PracticePresenter;

import javax.inject.Provider;

public final class WrongActivityMembersInjector implements MembersInjector<WrongActivity> {
    private final Provider<PracticePresenter> presenter;

    public WrongActivityMembersInjector(Provider<PracticePresenter> presenter) {
        this.presenter = presenter;
    }

    public static MembersInjector<WrongActivity> create(Provider<PracticePresenter> presenter) {
        return new WrongActivityMembersInjector(presenter);
    }

    @Override
    public void injectMembers(WrongActivity instance) {
        // A fresh provider lookup happens on each call, so a second injection overwrites the
        // activity's presenter with the provider's current value.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    }

}
