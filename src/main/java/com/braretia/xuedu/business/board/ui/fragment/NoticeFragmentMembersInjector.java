/*
 * Sets NoticeFragment's presenter field by handing the value of provider.get() to the base
 * fragment's injector. Each injectMembers call asks the provider again.
 */
package com.braretia.xuedu.business.board.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.braretia.xuedu.business.board.presenter.BoardPresenter;

import javax.inject.Provider;

public final class NoticeFragmentMembersInjector implements MembersInjector<NoticeFragment> {
    private final Provider<BoardPresenter> provider;

    public NoticeFragmentMembersInjector(Provider<BoardPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<NoticeFragment> create(Provider<BoardPresenter> provider) {
        return new NoticeFragmentMembersInjector(provider);
    }
    @Override
    public void injectMembers(NoticeFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, provider.get());
    }
}
