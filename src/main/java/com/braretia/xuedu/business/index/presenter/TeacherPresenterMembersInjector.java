/*
 * Sets TeacherPresenter's mErrorHandler on an already built instance. injectMembers pulls a
 * handler from its provider and passes it to the static injectErrorHandler.
 * TeacherPresenterFactory reuses that setter right after constructing a presenter.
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
public final class TeacherPresenterMembersInjector implements MembersInjector<TeacherPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public TeacherPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(TeacherPresenter instance) {
    // Each call takes a new value from the provider, so repeated injection can overwrite the
    // handler already stored.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static MembersInjector<TeacherPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new TeacherPresenterMembersInjector(errorHandlerProvider);
  }

  /**
   * Records the exact field this setter assigns, so the string must change if TeacherPresenter's
   * mErrorHandler is renamed.
   */
  @InjectedFieldSignature("com.braretia.xuedu.business.index.presenter.TeacherPresenter.mErrorHandler")
  public static void injectErrorHandler(TeacherPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
