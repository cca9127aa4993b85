package com.braretia.xuedu.business.board.model;

import com.jess.arms.integration.k;

import dagger.internal.g;

import javax.inject.Provider;

public final class BoardModelFactory implements g<BoardModel> {
    private final Provider<k> appManagerProvider;

    public BoardModelFactory(Provider<k> provider) {
        this.appManagerProvider = provider;
    }

    public static BoardModelFactory create(Provider<k> provider) {
        return new BoardModelFactory(provider);
    }

    public static BoardModel newInstance(k appManager) {
        return new BoardModel(appManager);
    }

    @Override
    public BoardModel get() {
        // Each call builds a new model; nothing is cached, and the provider is queried every time.
        return newInstance(this.appManagerProvider.get());
    }
}
