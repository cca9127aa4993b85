/*
 * Supplies StudyMainModel instances for injection in two steps: construct with the repository
 * manager, then set the Application field through the members injector's static helper.
 */
package com.braretia.xuedu.business.study.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyMainModelFactory implements Factory<StudyMainModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Application> applicationProvider;

    public StudyMainModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Stores the providers only; neither is read until get runs.
     */
    public static StudyMainModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> applicationProvider) {
        return new StudyMainModelFactory(repositoryManagerProvider, applicationProvider);
    }

    /**
     * Builds without field injection, so mApplication stays null on a model made only through this
     * method.
     */
    public static StudyMainModel newInstance(IRepositoryManager repositoryManager) {
        return new StudyMainModel(repositoryManager);
    }

    /**
     * Each call makes a new model and reads each repositoryManagerProvider once. Construction comes first because
     * the field needs an existing instance.
     */
    @Override
    public StudyMainModel get() {
        StudyMainModel newInstance = newInstance(repositoryManagerProvider.get());
        StudyMainModelMembersInjector.injectMApplication(newInstance, applicationProvider.get());
        return newInstance;
    }
}
