/*
 * Sets LoginModel's injected Application field in one of two ways: on an instance passed to
 * injectMembers, which asks the provider each time, or through the static injectApplication that
 * LoginModelFactory uses.
 */
package com.braretia.xuedu.business.user.model;

import android.app.Application;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoginModelMembersInjector implements MembersInjector<LoginModel> {
  private final Provider<Application> applicationProvider;

  public LoginModelMembersInjector(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<LoginModel> create(Provider<Application> applicationProvider) {
    return new LoginModelMembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(LoginModel instance) {
    injectApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.user.model.LoginModel.mApplication")
  public static void injectApplication(LoginModel instance, Application application) {
    // The direct write works because mApplication is package-private and this class is in the same
    // package.
    instance.mApplication = application;
  }
}
