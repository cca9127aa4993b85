/*
 * Fills the two field-injected members of a CourseListPresenter, the RxErrorHandler and the
 * CourseListAdapter, each taken from its Provider when injectMembers runs.
 * CourseListPresenterFactory also calls the static inject methods directly, right after it
 * constructs the presenter.
 */
package com.braretia.xuedu.business.course.presenter;

import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CourseListMembersInjector implements dagger.MembersInjector<CourseListPresenter>
{
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<CourseListAdapter> adapterProvider;

  public CourseListMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<CourseListAdapter> adapterProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(CourseListPresenter instance) {
    // Neither assignment depends on the other, but both must be done before any search method
    // runs, because those methods give errorHandler to BaseObserver and write rows into adapter.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static dagger.MembersInjector<CourseListPresenter> create(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<CourseListAdapter> adapterProvider) {
    return new CourseListMembersInjector(errorHandlerProvider, adapterProvider);
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.course.presenter.CourseListPresenter.mAdapter")
  public static void injectAdapter(CourseListPresenter instance, CourseListAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.course.presenter.CourseListPresenter.mErrorHandler")
  public static void injectErrorHandler(CourseListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
