/*
 * Dagger factory that builds a CourseModel from a provided repository manager; get pulls a fresh
 * manager from the provider on each call and passes it to provideInstance.
 */
package com.braretia.xuedu.business.course.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseModelFactory implements Factory<CourseModel> {
    private final Provider<IRepositoryManager> provider;

    public CourseModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    @Override
    public CourseModel get() {
        return provideInstance(provider.get());
    }

    public static CourseModelFactory create(Provider<IRepositoryManager> provider) {
        return new CourseModelFactory(provider);
    }

    /**
     * Builds a new CourseModel on every call; this method keeps no instance, so any scoping comes
     * from the component that uses the factory.
     */
    public static CourseModel provideInstance(IRepositoryManager repositoryManager) {
        return new CourseModel(repositoryManager);
    }
}
