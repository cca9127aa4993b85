/*
 * Field injector that sets CategoryPresenter's error handler from a single provider. injectMembers
 * delegates to the static injectErrorHandler, the same method CategoryPresenterFactory calls after
 * construction.
 */
package com.braretia.xuedu.business.index.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryPresenterMembersInjector implements MembersInjector<CategoryPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CategoryPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<CategoryPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CategoryPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(CategoryPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature(
      "com.braretia.xuedu.business.index.presenter.CategoryPresenter.mErrorHandler")
  public static void injectErrorHandler(
      CategoryPresenter instance, RxErrorHandler mErrorHandler) {
    // A direct assignment, so the errorHandler field must remain visible to this package.
    instance.errorHandler = mErrorHandler;
  }
}
