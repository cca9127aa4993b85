package com.braretia.xuedu.business.index.ui.fragment;

import c.g;

import com.jess.arms.base.e_2;
import com.braretia.xuedu.business.index.presenter.CategoryPresenter;

import javax.inject.Provider;

/**
 * Each a call takes one value from the provider and passes it, with the instance, to e_2.c.
 */
public final class IndexFragmentInjector implements g<IndexFragment> {
    private final Provider<CategoryPresenter> provider;

    public IndexFragmentInjector(Provider<CategoryPresenter> provider) {
        this.provider = provider;
    }

    @Override
    public void a(IndexFragment instance) {
        e_2.c(instance, provider.get());
    }

    public static g<IndexFragment> create(Provider<CategoryPresenter> provider) {
        return new IndexFragmentInjector(provider);
    }

}
