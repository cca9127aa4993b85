/*
 * Writes the two field dependencies of a StudyMainPresenter, its RxErrorHandler and its
 * Application, from providers kept since construction. injectMembers reads each provider and
 * passes the value to a static setter that assigns the field. StudyMainPresenterFactory calls
 * those same setters after the constructor, so both routes set the fields the same way.
 */
package com.braretia.xuedu.business.study.presenter;

import android.app.Application;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes errorHandler and application on a StudyMainPresenter built elsewhere. Each provider is
 * asked once per call.
 */
public final class StudyMainPresenterMembersInjector implements MembersInjector<StudyMainPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public StudyMainPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Equivalent to the constructor, offered as a static entry point.
   */
  public static MembersInjector<StudyMainPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider) {
    return new StudyMainPresenterMembersInjector(errorHandlerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(StudyMainPresenter instance) {
    // The error handler is written first; if its provider throws, the application field is left
    // untouched.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.study.presenter.StudyMainPresenter.errorHandler")
  public static void injectErrorHandler(StudyMainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.study.presenter.StudyMainPresenter.application")
  public static void injectApplication(StudyMainPresenter instance, Application application) {
    // This is a direct field write, so application must not be private.
    instance.application = application;
  }
}
