/*
 * Builds CourseListPresenter instances for Dagger. get takes a model and a CourseStatusView from
 * their providers, constructs the presenter, then sets its error handler and adapter through the
 * static methods of CourseListMembersInjector. All four providers are kept as given and asked
 * again on every get, so whether the adapter or handler is shared depends on how those providers
 * are scoped.
 */
package com.braretia.xuedu.business.course.presenter;

import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;
import com.braretia.xuedu.course.contract.CourseContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CourseListPresenterFactory implements Factory<CourseListPresenter>
{
  private final Provider<CourseContract.IndexCourseModel> modelProvider;
  private final Provider<CourseContract.CourseStatusView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<CourseListAdapter> adapterProvider;

  public CourseListPresenterFactory(Provider<CourseContract.IndexCourseModel> modelProvider,
      Provider<CourseContract.CourseStatusView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<CourseListAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public CourseListPresenter get() {
    // The constructor receives only the model and view; the two injected fields stay unset until
    // the next two lines, so the presenter's constructor must not use them.
    CourseListPresenter presenter = newInstance(modelProvider.get(), viewProvider.get());
    CourseListMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    CourseListMembersInjector.injectAdapter(presenter, adapterProvider.get());
    return presenter;
  }

  public static CourseListPresenterFactory create(
      Provider<CourseContract.IndexCourseModel> modelProvider,
      Provider<CourseContract.CourseStatusView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<CourseListAdapter> adapterProvider) {
    return new CourseListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, adapterProvider);
  }

  /**
   * Builds the presenter without field injection; one made this way has no adapter or handler
   * until something injects them, and its search methods use both.
   */
  public static CourseListPresenter newInstance(CourseContract.IndexCourseModel model, CourseContract.CourseStatusView view) {
    return new CourseListPresenter(model, view);
  }
}
