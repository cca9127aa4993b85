/*
 * Injects a MineFragment's only dependency, its UserInfoPresenter, through the base fragment
 * injector.
 */
package com.braretia.xuedu.business.user.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.user.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
    private final Provider<UserInfoPresenter> presenterProvider;

    public MineFragment_MembersInjector(Provider<UserInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MineFragment> create(Provider<UserInfoPresenter> presenterProvider) {
        return new MineFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MineFragment instance) {
        // Calls get() on each injection, so a fragment injected twice gets whatever the provider
        // hands out the second time, possibly a new presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
