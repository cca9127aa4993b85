/*
 * Builds RecommendPresenter instances for Dagger. get() pulls a model and a view from their
 * providers and constructs the presenter through newInstance. It then sets the presenter's error
 * handler through RecommendPresenterMembersInjector's static setter before returning it. Every
 * get() call asks each provider again, so whether instances are shared depends on the providers
 * passed in.
 */
package com.braretia.xuedu.business.index.presenter;

import com.braretia.xuedu.index.contract.IndexContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <ul>
 * <li>Presenter 创建工厂类</li>
 * </ul>
 */
public final class RecommendPresenterFactory implements Factory<RecommendPresenter> {
  /**
   * Supplies the model that becomes the presenter's first constructor argument on each get().
   */
  private final Provider<IndexContract.RecommendModel> modelProvider;

  private final Provider<IndexContract.RecommendView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RecommendPresenterFactory(Provider<IndexContract.RecommendModel> modelProvider, Provider<IndexContract.RecommendView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RecommendPresenter get() {
    RecommendPresenter recommendPresenter = newInstance(modelProvider.get(), viewProvider.get());
    // The error handler is assigned only after the constructor returns, so RecommendPresenter's
    // constructor cannot rely on mErrorHandler being set.
    RecommendPresenterMembersInjector.injectErrorHandler(recommendPresenter, errorHandlerProvider.get());
    return recommendPresenter;
  }

  public static RecommendPresenterFactory create(Provider<IndexContract.RecommendModel> modelProvider, Provider<IndexContract.RecommendView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new RecommendPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Constructs without field injection. A caller using it directly must set mErrorHandler itself,
   * for example through RecommendPresenterMembersInjector.injectErrorHandler.
   */
  public static RecommendPresenter newInstance(IndexContract.RecommendModel model, IndexContract.RecommendView view) {
    return new RecommendPresenter(model, view);
  }
}
