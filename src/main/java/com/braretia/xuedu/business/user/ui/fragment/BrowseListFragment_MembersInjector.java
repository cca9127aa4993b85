/*
 * Fills a BrowseListFragment's dependencies from two providers: the presenter goes through the
 * base fragment injector, and the adapter is written straight into the fragment's field. Each
 * injectMembers call asks both providers again, so whether fragments share instances depends on
 * how those providers are scoped.
 */
package com.braretia.xuedu.business.user.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.user.presenter.BrowsePresenter;
import com.braretia.xuedu.business.user.ui.adapter.BrowseListAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BrowseListFragment_MembersInjector implements MembersInjector<BrowseListFragment> {
    private final Provider<BrowsePresenter> presenterProvider;
    private final Provider<BrowseListAdapter> adapterProvider;

    public BrowseListFragment_MembersInjector(Provider<BrowsePresenter> presenterProvider, Provider<BrowseListAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Stores the providers without calling them, so nothing is built until injectMembers runs.
     */
    public static MembersInjector<BrowseListFragment> create(Provider<BrowsePresenter> presenterProvider, Provider<BrowseListAdapter> adapterProvider) {
        return new BrowseListFragment_MembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(BrowseListFragment instance) {
        // The presenter is set before the adapter; if the adapter provider throws, the fragment
        // keeps its presenter but no adapter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Writes adapter directly, so that field must stay visible to this package. The signature
     * string must keep matching the field name.
     */
    @InjectedFieldSignature("com.braretia.xuedu.business.user.ui.fragment.BrowseListFragment.adapter")
    public static void injectAdapter(BrowseListFragment instance, BrowseListAdapter adapter) {
        instance.adapter = adapter;
    }
}
