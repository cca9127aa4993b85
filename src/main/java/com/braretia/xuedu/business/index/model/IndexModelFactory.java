/*
 * Dagger factory for IndexModel. get first builds the model through the constructor with the
 * repository manager, then sets its Application field. Only get returns a fully populated model,
 * because newInstance performs the constructor step alone.
 */
package com.braretia.xuedu.business.index.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexModelFactory implements Factory<IndexModel> {
  private final Provider<IRepositoryManager> appComponentProvider;

  private final Provider<Application> applicationProvider;

  public IndexModelFactory(
      Provider<IRepositoryManager> appComponentProvider, Provider<Application> applicationProvider) {
    this.appComponentProvider = appComponentProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IndexModel get() {
    IndexModel instance = newInstance(appComponentProvider.get());
    // The Application is set only after construction, which is why the model's constructor cannot
    // use it.
    IndexModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static IndexModelFactory create(
      Provider<IRepositoryManager> appComponentProvider, Provider<Application> applicationProvider) {
    return new IndexModelFactory(appComponentProvider, applicationProvider);
  }

  public static IndexModel newInstance(IRepositoryManager appManager) {
    return new IndexModel(appManager);
  }
}
