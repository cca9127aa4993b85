package com.braretia.xuedu.business.index.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.index.presenter.CategoryPresenter;

import javax.inject.Provider;

/**
 * Each injectMembers call takes one value from the provider and passes it, with the instance, to injectMPresenter.
 */
public final class IndexFragmentInjector implements MembersInjector<IndexFragment> {
    private final Provider<CategoryPresenter> provider;

    public IndexFragmentInjector(Provider<CategoryPresenter> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(IndexFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, provider.get());
    }

    public static MembersInjector<IndexFragment> create(Provider<CategoryPresenter> provider) {
        return new IndexFragmentInjector(provider);
    }

}
