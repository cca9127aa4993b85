/*
 * Dagger factory that builds a LoginModel in two steps: constructor injection with the repository
 * manager, then field injection of the Application through LoginModelMembersInjector.
 */
package com.braretia.xuedu.business.user.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModelFactory implements Factory<LoginModel> {
  private final Provider<IRepositoryManager> appComponentProvider;

  private final Provider<Application> applicationProvider;

  public LoginModelFactory(Provider<IRepositoryManager> appComponentProvider,
      Provider<Application> applicationProvider) {
    this.appComponentProvider = appComponentProvider;
    this.applicationProvider = applicationProvider;
  }

  public static LoginModelFactory create(Provider<IRepositoryManager> appComponentProvider,
      Provider<Application> applicationProvider) {
    return new LoginModelFactory(appComponentProvider, applicationProvider);
  }

  public static LoginModel newInstance(IRepositoryManager appComponent) {
    return new LoginModel(appComponent);
  }

  @Override
  public LoginModel get() {
    // The field can only be set once the instance exists, so construction comes first. Each get
    // call asks both providers again and returns a new LoginModel.
    LoginModel instance = newInstance(appComponentProvider.get());
    LoginModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
