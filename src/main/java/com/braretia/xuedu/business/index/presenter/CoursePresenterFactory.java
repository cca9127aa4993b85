/*
 * Dagger factory for CoursePresenter. It constructs the presenter with the course model and
 * refresh view, then sets the error handler and the course adapter through
 * CoursePresenterMembersInjector's static methods. This adapter is the one both load methods
 * clear, fill and mark failed. Whether it is shared with a fragment that also takes a
 * CourseListAdapter depends on how that adapter is bound. newInstance returns the constructed
 * presenter with both injected fields unset.
 */
package com.braretia.xuedu.business.index.presenter;

import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;
import com.braretia.xuedu.index.contract.IndexContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CoursePresenterFactory implements Factory<CoursePresenter> {
  private final Provider<IndexContract.IndexCourseModel> courseModelProvider;

  private final Provider<IndexContract.RefreshView> courseViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<CourseListAdapter> courseAdapterProvider;

  public CoursePresenterFactory(
      Provider<IndexContract.IndexCourseModel> courseModelProvider,
      Provider<IndexContract.RefreshView> courseViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<CourseListAdapter> courseAdapterProvider) {
    this.courseModelProvider = courseModelProvider;
    this.courseViewProvider = courseViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.courseAdapterProvider = courseAdapterProvider;
  }

  @Override
  public CoursePresenter get() {
    // Fields are set after construction in a fixed order, handler first and then adapter. Both
    // must be set before any load call, because the observers read them.
    CoursePresenter instance = newInstance(courseModelProvider.get(), courseViewProvider.get());
    CoursePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CoursePresenterMembersInjector.injectAdapter(instance, courseAdapterProvider.get());
    return instance;
  }

  public static CoursePresenterFactory create(
      Provider<IndexContract.IndexCourseModel> courseModelProvider,
      Provider<IndexContract.RefreshView> courseViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<CourseListAdapter> courseAdapterProvider) {
    // Only stores the four providers.
    return new CoursePresenterFactory(
        courseModelProvider, courseViewProvider, errorHandlerProvider, courseAdapterProvider);
  }

  public static CoursePresenter newInstance(
      IndexContract.IndexCourseModel model, IndexContract.RefreshView rootView) {
    return new CoursePresenter(model, rootView);
  }
}
