/*
 * Builds CourseDetailPresenter instances for Dagger. get takes a model and a view from their
 * providers, constructs the presenter, then fills its errorHandler field through
 * CourseDetailErrorHandlerInjector. Every get call asks each provider again, so whether these
 * objects are shared depends on how those providers are scoped.
 */
package com.braretia.xuedu.business.course.presenter;

import com.braretia.xuedu.course.contract.CourseContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * CourseDetailPresenter 的 Dagger 工厂
 */
public final class CourseDetailPresenterFactory implements Factory<CourseDetailPresenter>
{
  private final Provider<CourseContract.CourseDetailModel> modelProvider;
  private final Provider<CourseContract.CourseDetailView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CourseDetailPresenterFactory(Provider<CourseContract.CourseDetailModel> modelProvider,
      Provider<CourseContract.CourseDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CourseDetailPresenter get() {
    CourseDetailPresenter presenter = newInstance(modelProvider.get(), viewProvider.get());
    // Field injection runs only after the constructor has returned, so the presenter's constructor
    // must not rely on errorHandler.
    CourseDetailErrorHandlerInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    return presenter;
  }

  public static CourseDetailPresenterFactory create(
      Provider<CourseContract.CourseDetailModel> modelProvider,
      Provider<CourseContract.CourseDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CourseDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * newInstance on its own leaves the error handler unset; get adds it afterward.
   */
  public static CourseDetailPresenter newInstance(CourseContract.CourseDetailModel model, CourseContract.CourseDetailView rootView) {
    return new CourseDetailPresenter(model,  rootView);
  }
}
