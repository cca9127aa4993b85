/*
 * Builds QuestionModel instances for dependency injection in two steps: construct with the
 * repository manager, then set the Application field, the same field a MembersInjector would fill.
 */
package com.braretia.xuedu.business.study.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionModelFactory implements Factory<QuestionModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Application> applicationProvider;

    public QuestionModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Only wraps the two providers; nothing is read from them until get runs.
     */
    public static QuestionModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> applicationProvider) {
        return new QuestionModelFactory(repositoryManagerProvider, applicationProvider);
    }

    /**
     * Constructs only, so a model made this way has a null mApplication until injectMApplication
     * is called on it.
     */
    public static QuestionModel newInstance(IRepositoryManager repositoryManager) {
        return new QuestionModel(repositoryManager);
    }

    /**
     * Each call makes a new model and reads each repositoryManagerProvider once. The field can only be set once the
     * instance exists, so construction must come first.
     */
    @Override
    public QuestionModel get() {
        QuestionModel newInstance = newInstance(repositoryManagerProvider.get());
        QuestionModelMembersInjector.injectMApplication(newInstance, applicationProvider.get());
        return newInstance;
    }
}
