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
   * Supplies the RecommendModel, which newInstance passes first to the presenter constructor.
   */
  private final Provider<IndexContract.RecommendModel> viewProvider;

  private final Provider<IndexContract.RecommendView> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RecommendPresenterFactory(Provider<IndexContract.RecommendModel> viewProvider, Provider<IndexContract.RecommendView> modelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RecommendPresenter get() {
    // Each call builds a new presenter. Nothing is cached here, so scoping belongs to the
    // component holding this factory.
    RecommendPresenter recommendPresenter = newInstance(viewProvider.get(), modelProvider.get());
    // The error handler is set after construction, so the constructor cannot rely on
    // mErrorHandler.
    RecommendPresenterMembersInjector.injectErrorHandler(recommendPresenter, errorHandlerProvider.get());
    return recommendPresenter;
  }

  public static RecommendPresenterFactory create(Provider<IndexContract.RecommendModel> viewProvider, Provider<IndexContract.RecommendView> modelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new RecommendPresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
  }

  /**
   * Builds the presenter without the error handler; whoever calls this must inject it afterwards.
   */
  public static RecommendPresenter newInstance(IndexContract.RecommendModel viewProvider, IndexContract.RecommendView modelProvider) {
    return new RecommendPresenter(viewProvider, modelProvider);
  }
}
