/*
 * Fills StudyMainModel's Application field on an existing instance. The value comes from its own
 * provider in injectMembers, or from an explicit value in the static method that the factory
 * calls.
 */
package com.braretia.xuedu.business.study.model;

import android.app.Application;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StudyMainModelMembersInjector implements MembersInjector<StudyMainModel> {
    private final Provider<Application> applicationProvider;

    public StudyMainModelMembersInjector(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static MembersInjector<StudyMainModel> create(Provider<Application> provider) {
        return new StudyMainModelMembersInjector(provider);
    }

    @InjectedFieldSignature("com.braretia.xuedu.business.study.model.StudyMainModel.mApplication")
    public static void injectMApplication(StudyMainModel studyMainModel, Application application) {
        // Writes the package-private field directly, which relies on this class living in the same
        // package as StudyMainModel.
        studyMainModel.mApplication = application;
    }

    @Override
    public void injectMembers(StudyMainModel studyMainModel) {
        injectMApplication(studyMainModel, applicationProvider.get());
    }
}
