/*
 * Puts an RxErrorHandler into an existing CourseDetailPresenter, taking it from the Provider when
 * injectMembers runs. CourseDetailPresenterFactory calls the static injectErrorHandler directly
 * right after it builds a presenter.
 */
package com.braretia.xuedu.business.course.presenter;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 为 CourseDetailPresenter 注入错误处理器
 */
public final class CourseDetailErrorHandlerInjector implements dagger.MembersInjector<CourseDetailPresenter>
{
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CourseDetailErrorHandlerInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(CourseDetailPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static dagger.MembersInjector<CourseDetailPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new CourseDetailErrorHandlerInjector(errorHandlerProvider);
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.course.presenter.CourseDetailPresenter.mErrorHandler")
  public static void injectErrorHandler(CourseDetailPresenter instance, RxErrorHandler errorHandler) {
    // Writes straight to the presenter's package-visible errorHandler field, so this class has to
    // stay in the presenter's package.
    instance.errorHandler = errorHandler;
  }
}
