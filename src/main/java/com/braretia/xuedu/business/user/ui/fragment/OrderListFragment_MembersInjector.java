/*
 * Fills an OrderListFragment's presenter via the base fragment injector and its adapter by a
 * direct field write, pulling each from a provider on every injectMembers call. The providers are
 * only stored at construction, so building this injector creates no presenter or adapter.
 */
package com.braretia.xuedu.business.user.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.user.presenter.OrderListPresenter;
import com.braretia.xuedu.business.user.ui.adapter.OrderListAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
    private final Provider<OrderListPresenter> presenterProvider;
    private final Provider<OrderListAdapter> adapterProvider;

    public OrderListFragment_MembersInjector(Provider<OrderListPresenter> presenterProvider, Provider<OrderListAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Same as calling the constructor, but returns the injector typed as MembersInjector.
     */
    public static MembersInjector<OrderListFragment> create(Provider<OrderListPresenter> presenterProvider, Provider<OrderListAdapter> adapterProvider) {
        return new OrderListFragment_MembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(OrderListFragment instance) {
        // The presenter is set first; if the adapter provider throws, the fragment keeps its
        // presenter but gets no adapter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * The signature string names the field written below. Keep it in step if adapter is renamed.
     */
    @InjectedFieldSignature("com.braretia.xuedu.business.user.ui.fragment.OrderListFragment.adapter")
    public static void injectAdapter(OrderListFragment instance, OrderListAdapter adapter) {
        instance.adapter = adapter;
    }
}
