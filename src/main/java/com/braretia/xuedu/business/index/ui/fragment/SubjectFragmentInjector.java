/*
 * Supplies a SubjectFragment's TeacherPresenter: the constructor or create stores the provider,
 * which is read only when injectMembers runs.
 */
package com.braretia.xuedu.business.index.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.index.presenter.TeacherPresenter;

import javax.inject.Provider;

/**
 * Each injectMembers call takes one value from the provider and passes it, with the instance, to injectMPresenter.
 */
public final class SubjectFragmentInjector implements MembersInjector<SubjectFragment> {
    /**
     * Read once per injectMembers call, so injecting two fragments makes two get() calls.
     */
    private final Provider<TeacherPresenter> provider;

    public SubjectFragmentInjector(Provider<TeacherPresenter> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(SubjectFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, provider.get());
    }

    /**
     * Same effect as calling the constructor.
     */
    public static MembersInjector<SubjectFragment> create(Provider<TeacherPresenter> provider) {
        return new SubjectFragmentInjector(provider);
    }

}
