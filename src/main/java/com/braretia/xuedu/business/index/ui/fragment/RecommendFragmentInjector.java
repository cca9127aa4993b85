package com.braretia.xuedu.business.index.ui.fragment;

import c.g;

import com.jess.arms.base.e_2;
import com.braretia.xuedu.business.index.presenter.RecommendPresenter;

import javax.inject.Provider;

/**
 * Each a call takes one value from the provider and passes it, with the instance, to e_2.c.
 */
public final class RecommendFragmentInjector implements g<RecommendFragment> {
    private final Provider<RecommendPresenter> provider;

    public RecommendFragmentInjector(Provider<RecommendPresenter> provider) {
        this.provider = provider;
    }

    @Override
    public void a(RecommendFragment instance) {
        e_2.c(instance, provider.get());
    }

    public static g<RecommendFragment> create(Provider<RecommendPresenter> provider) {
        return new RecommendFragmentInjector(provider);
    }

}
