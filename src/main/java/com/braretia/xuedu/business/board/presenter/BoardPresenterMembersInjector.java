/*
 * Fills BoardPresenter's injected error handler field after construction. injectMembers takes a
 * handler from its provider and hands it to the static injectErrorHandler, which the presenter
 * factory also calls directly.
 */
package com.braretia.xuedu.business.board.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BoardPresenterMembersInjector implements MembersInjector<BoardPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public BoardPresenterMembersInjector(Provider<RxErrorHandler> provider) {
        this.errorHandlerProvider = provider;
    }

    public static MembersInjector<BoardPresenter> create(Provider<RxErrorHandler> provider) {
        return new BoardPresenterMembersInjector(provider);
    }

    /**
     * Writes the package-private field directly, so this class must stay in the presenter's
     * package; the annotation records which field is set.
     */
    @InjectedFieldSignature("com.braretia.xuedu.business.board.presenter.BoardPresenter.mErrorHandler")
    public static void injectErrorHandler(BoardPresenter boardPresenter, RxErrorHandler rxErrorHandler) {
        boardPresenter.mErrorHandler = rxErrorHandler;
    }

    @Override
    public void injectMembers(BoardPresenter boardPresenter) {
        injectErrorHandler(boardPresenter, this.errorHandlerProvider.get());
    }
}
