/*
 * Fills RecommendPresenter's mErrorHandler field on an existing instance. injectMembers draws a
 * handler from the provider and passes it to the static injectErrorHandler.
 * RecommendPresenterFactory also calls that static setter directly after construction.
 */
package com.braretia.xuedu.business.index.presenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <ul>
 * <li>Presenter 注入器</li>
 * </ul>
 */
public final class RecommendPresenterMembersInjector implements MembersInjector<RecommendPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RecommendPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(RecommendPresenter instance) {
    // Asks the provider again on every call, so injecting the same presenter twice can replace its
    // handler.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static MembersInjector<RecommendPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new RecommendPresenterMembersInjector(errorHandlerProvider);
  }

  /**
   * The annotation names the fully qualified field this setter writes, so renaming mErrorHandler
   * in RecommendPresenter must be matched here.
   */
  @InjectedFieldSignature("com.braretia.xuedu.business.index.presenter.RecommendPresenter.mErrorHandler")
  public static void injectErrorHandler(RecommendPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
