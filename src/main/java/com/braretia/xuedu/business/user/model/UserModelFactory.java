/*
 * Dagger factory for UserModel, built by constructor injection alone.
 */
package com.braretia.xuedu.business.user.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModelFactory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> appComponentProvider;

  public UserModelFactory(Provider<IRepositoryManager> appComponentProvider) {
    this.appComponentProvider = appComponentProvider;
  }

  public static UserModelFactory create(Provider<IRepositoryManager> appComponentProvider) {
    return new UserModelFactory(appComponentProvider);
  }

  public static UserModel newInstance(IRepositoryManager appComponent) {
    return new UserModel(appComponent);
  }

  @Override
  public UserModel get() {
    // Nothing here caches the result, so each call returns a new UserModel built from the
    // provider's repository manager.
    return newInstance(appComponentProvider.get());
  }
}
