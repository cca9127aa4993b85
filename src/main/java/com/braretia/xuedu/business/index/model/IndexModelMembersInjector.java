/*
 * Field injector for IndexModel's Application. injectMembers reads the provider and delegates to
 * the static injectApplication, which IndexModelFactory also calls directly after construction.
 */
package com.braretia.xuedu.business.index.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class IndexModelMembersInjector implements MembersInjector<IndexModel> {
  private final Provider<Application> applicationProvider;

  public IndexModelMembersInjector(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<IndexModel> create(Provider<Application> applicationProvider) {
    return new IndexModelMembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(IndexModel instance) {
    injectApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.index.model.IndexModel.mApplication")
  public static void injectApplication(IndexModel instance, Application application) {
    // A direct assignment, so IndexModel.application has to stay visible to this package.
    instance.application = application;
  }
}
