/*
 * Supplies an ExamActivity with its PracticePresenter. injectMembers takes one presenter from the
 * held Provider and passes it to the shared base-activity helper, which sets the activity's
 * presenter field.
 */
package com.braretia.xuedu.business.study.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.study.presenter.PracticePresenter;

import javax.inject.Provider;

public final class ExamActivityMembersInjector implements MembersInjector<ExamActivity> {
    private final Provider<PracticePresenter> presenter;

    public ExamActivityMembersInjector(Provider<PracticePresenter> presenter) {
        this.presenter = presenter;
    }

    public static MembersInjector<ExamActivity> create(Provider<PracticePresenter> presenter) {
        return new ExamActivityMembersInjector(presenter);
    }

    @Override
    public void injectMembers(ExamActivity instance) {
        // The provider is queried once per call, so injecting the same activity twice replaces its
        // presenter with whatever the provider returns then.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    }

}
