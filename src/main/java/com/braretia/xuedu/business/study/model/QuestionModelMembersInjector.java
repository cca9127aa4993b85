package com.braretia.xuedu.business.study.model;

import android.app.Application;

import c.g;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills QuestionModel.mApplication on an instance that already exists. It never constructs one.
 */
public final class QuestionModelMembersInjector implements g<QuestionModel> {
    private final Provider<Application> applicationProvider;

    public QuestionModelMembersInjector(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static g<QuestionModel> create(Provider<Application> provider) {
        return new QuestionModelMembersInjector(provider);
    }

    /**
     * Writes the package-private field directly, which only works from inside the model's package.
     */
    @InjectedFieldSignature("com.braretia.xuedu.business.study.model.QuestionModel.mApplication")
    public static void injectMApplication(QuestionModel questionModel, Application application) {
        questionModel.mApplication = application;
    }

    @Override
    public void a(QuestionModel questionModel) {
        injectMApplication(questionModel, applicationProvider.get());
    }
}
