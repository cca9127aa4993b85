/*
 * Holds a single RxErrorHandler provider. On each injectMembers call it reads one value and
 * assigns it to the presenter through the static setter. StudyCoursePresenterFactory calls that
 * same setter right after construction, so both routes write the field the same way.
 */
package com.braretia.xuedu.business.study.presenter;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills errorHandler on a StudyCoursePresenter whose constructor arguments were supplied
 * elsewhere.
 */
public final class StudyCoursePresenterMembersInjector implements MembersInjector<StudyCoursePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * The provider is not read until injection time.
   */
  public StudyCoursePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<StudyCoursePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new StudyCoursePresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(StudyCoursePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.study.presenter.StudyCoursePresenter.errorHandler")
  public static void injectErrorHandler(StudyCoursePresenter instance, RxErrorHandler errorHandler) {
    // This is a direct field write, so errorHandler must not be private.
    instance.errorHandler = errorHandler;
  }
}
