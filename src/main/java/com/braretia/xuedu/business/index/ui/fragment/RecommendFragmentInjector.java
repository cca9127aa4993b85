/*
 * Supplies the presenter to a RecommendFragment: the constructor or the create factory stores the
 * provider, which is read only when injectMembers runs.
 */
package com.braretia.xuedu.business.index.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.index.presenter.RecommendPresenter;

import javax.inject.Provider;

/**
 * Each injectMembers call takes one value from the provider and passes it, with the instance, to injectMPresenter.
 */
public final class RecommendFragmentInjector implements MembersInjector<RecommendFragment> {
    /**
     * Read once per injectMembers call; constructing the injector does not touch it.
     */
    private final Provider<RecommendPresenter> provider;

    public RecommendFragmentInjector(Provider<RecommendPresenter> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(RecommendFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, provider.get());
    }

    /**
     * Same effect as calling the constructor.
     */
    public static MembersInjector<RecommendFragment> create(Provider<RecommendPresenter> provider) {
        return new RecommendFragmentInjector(provider);
    }

}
