/*
 * Field injector for CoursePresenter's error handler and course adapter. injectMembers takes one
 * value from each provider and passes it to the matching static method. CoursePresenterFactory
 * calls those same static methods after construction, so both routes write the fields the same
 * way.
 */
package com.braretia.xuedu.business.index.presenter;

import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CoursePresenterMembersInjector implements MembersInjector<CoursePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<CourseListAdapter> courseAdapterProvider;

  public CoursePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<CourseListAdapter> courseAdapterProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.courseAdapterProvider = courseAdapterProvider;
  }

  public static MembersInjector<CoursePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<CourseListAdapter> courseAdapterProvider) {
    return new CoursePresenterMembersInjector(errorHandlerProvider, courseAdapterProvider);
  }

  @Override
  public void injectMembers(CoursePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAdapter(instance, courseAdapterProvider.get());
  }

  @InjectedFieldSignature(
      "com.braretia.xuedu.business.index.presenter.CoursePresenter.mErrorHandler")
  public static void injectErrorHandler(CoursePresenter instance, RxErrorHandler mErrorHandler) {
    // A direct write into the package-visible errorHandler field.
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.index.presenter.CoursePresenter.adapter")
  public static void injectAdapter(CoursePresenter instance, CourseListAdapter adapter) {
    // Stores into courseAdapter, the field the load observers clear, append to and mark failed.
    instance.courseAdapter = adapter;
  }
}
