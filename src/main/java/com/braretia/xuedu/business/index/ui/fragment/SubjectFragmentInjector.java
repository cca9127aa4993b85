package com.braretia.xuedu.business.index.ui.fragment;

import c.g;

import com.jess.arms.base.e_2;
import com.braretia.xuedu.business.index.presenter.TeacherPresenter;

import javax.inject.Provider;

/**
 * Each a call takes one value from the provider and passes it, with the instance, to e_2.c.
 */
public final class SubjectFragmentInjector implements g<SubjectFragment> {
    private final Provider<TeacherPresenter> provider;

    public SubjectFragmentInjector(Provider<TeacherPresenter> provider) {
        this.provider = provider;
    }

    @Override
    public void a(SubjectFragment instance) {
        e_2.c(instance, provider.get());
    }

    public static g<SubjectFragment> create(Provider<TeacherPresenter> provider) {
        return new SubjectFragmentInjector(provider);
    }

}
