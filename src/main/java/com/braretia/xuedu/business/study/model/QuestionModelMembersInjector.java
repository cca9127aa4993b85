/*
 * Sets the Application field on an already built QuestionModel. The value comes either from a held
 * provider through injectMembers, or from a given value through the static helper that the factory
 * also uses.
 */
package com.braretia.xuedu.business.study.model;

import android.app.Application;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class QuestionModelMembersInjector implements MembersInjector<QuestionModel> {
    private final Provider<Application> applicationProvider;

    public QuestionModelMembersInjector(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static MembersInjector<QuestionModel> create(Provider<Application> provider) {
        return new QuestionModelMembersInjector(provider);
    }

    @InjectedFieldSignature("com.braretia.xuedu.business.study.model.QuestionModel.mApplication")
    public static void injectMApplication(QuestionModel questionModel, Application application) {
        // A direct write to the package-private field, which works only because this class shares
        // QuestionModel's package; a second call overwrites the first value.
        questionModel.mApplication = application;
    }

    @Override
    public void injectMembers(QuestionModel questionModel) {
        injectMApplication(questionModel, applicationProvider.get());
    }
}
