/*
 * Dagger factory for CategoryPresenter. get constructs the presenter with the model and view, then
 * sets the error handler through CategoryPresenterMembersInjector's static method, so the returned
 * presenter has all three dependencies. create only wraps the three providers. newInstance is the
 * constructor step alone and leaves the error handler unset.
 */
package com.braretia.xuedu.business.index.presenter;

import com.braretia.xuedu.index.contract.IndexContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
  private final Provider<IndexContract.CategoryModel> categoryModelProvider;

  private final Provider<IndexContract.CategoryView> categoryViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CategoryPresenterFactory(
      Provider<IndexContract.CategoryModel> categoryModelProvider,
      Provider<IndexContract.CategoryView> categoryViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.categoryModelProvider = categoryModelProvider;
    this.categoryViewProvider = categoryViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CategoryPresenter get() {
    // Model and view are fetched in constructor order. The handler provider is read only after the
    // presenter exists.
    CategoryPresenter instance =
        newInstance(categoryModelProvider.get(), categoryViewProvider.get());
    CategoryPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static CategoryPresenterFactory create(
      Provider<IndexContract.CategoryModel> categoryModelProvider,
      Provider<IndexContract.CategoryView> categoryViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Stores the providers without reading any of them.
    return new CategoryPresenterFactory(
        categoryModelProvider, categoryViewProvider, errorHandlerProvider);
  }

  public static CategoryPresenter newInstance(
      IndexContract.CategoryModel model, IndexContract.CategoryView rootView) {
    return new CategoryPresenter(model, rootView);
  }
}
