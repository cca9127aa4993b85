/*
 * Builds BoardModel instances for Dagger: get takes a repository manager from the stored provider
 * and passes it to the constructor, so every call yields a new model.
 */
package com.braretia.xuedu.business.board.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardModelFactory implements Factory<BoardModel> {
    private final Provider<IRepositoryManager> appManagerProvider;

    public BoardModelFactory(Provider<IRepositoryManager> provider) {
        this.appManagerProvider = provider;
    }

    public static BoardModelFactory create(Provider<IRepositoryManager> provider) {
        return new BoardModelFactory(provider);
    }

    /**
     * Static path for a caller that already holds a manager and needs no provider.
     */
    public static BoardModel newInstance(IRepositoryManager appManager) {
        return new BoardModel(appManager);
    }

    @Override
    public BoardModel get() {
        return newInstance(this.appManagerProvider.get());
    }
}
