/*
 * Creates BoardPresenter instances for Dagger from three providers. get builds the presenter from
 * a model and a view, then sets its error handler through the members injector before returning
 * it, so callers never receive a presenter whose handler field is unset. Each get call asks every
 * provider again and returns a new presenter.
 */
package com.braretia.xuedu.business.board.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BoardPresenterFactory implements Factory<BoardPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<com.braretia.xuedu.board.contract.BoardContract.Model> modelProvider;
    private final Provider<com.braretia.xuedu.board.contract.BoardContract.View> viewProvider;

    public BoardPresenterFactory(Provider<com.braretia.xuedu.board.contract.BoardContract.Model> modelProvider, Provider<com.braretia.xuedu.board.contract.BoardContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static BoardPresenterFactory create(Provider<com.braretia.xuedu.board.contract.BoardContract.Model> modelProvider, Provider<com.braretia.xuedu.board.contract.BoardContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new BoardPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * Builds the presenter without its error handler; mErrorHandler stays null until
     * injectErrorHandler is called on the result.
     */
    public static BoardPresenter newInstance(com.braretia.xuedu.board.contract.BoardContract.Model model, com.braretia.xuedu.board.contract.BoardContract.View view) {
        return new BoardPresenter(model, view);
    }

    @Override
    public BoardPresenter get() {
        BoardPresenter newInstance = newInstance(this.modelProvider.get(), this.viewProvider.get());
        BoardPresenterMembersInjector.injectErrorHandler(newInstance, this.errorHandlerProvider.get());
        return newInstance;
    }
}
