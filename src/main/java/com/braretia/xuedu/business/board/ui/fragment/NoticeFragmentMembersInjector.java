package com.braretia.xuedu.business.board.ui.fragment;

import c.g;

import com.jess.arms.base.e_2;
import com.braretia.xuedu.business.board.presenter.BoardPresenter;

import javax.inject.Provider;

public final class NoticeFragmentMembersInjector implements g<NoticeFragment> {
    private final Provider<BoardPresenter> provider;

    public NoticeFragmentMembersInjector(Provider<BoardPresenter> provider) {
        this.provider = provider;
    }

    public static g<NoticeFragment> create(Provider<BoardPresenter> provider) {
        return new NoticeFragmentMembersInjector(provider);
    }
    @Override
    public void a(NoticeFragment fragment) {
        // Asks the provider on every call, so whether fragments share a presenter is up to the
        // provider.
        e_2.c(fragment, provider.get());
    }
}
