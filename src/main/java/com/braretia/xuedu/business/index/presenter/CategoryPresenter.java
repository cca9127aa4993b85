/*
 * Loads the top-level categories, and the sub-categories of a given parent, from the category
 * model and pushes each list to the view. Both loads use one pipeline shape. The request runs on
 * the io scheduler, and showLoading runs on the main thread when the subscription starts. Results
 * are observed on the main thread, and the subscription is bound to the view's lifecycle. Every
 * result and error path hides the loading indicator. The injected error handler is passed to each
 * observer and cleared in onDestroy.
 */
package com.braretia.xuedu.business.index.presenter;

import androidx.annotation.NonNull;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.index.contract.IndexContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CategoryPresenter
    extends BasePresenter<IndexContract.CategoryModel, IndexContract.CategoryView> {
  /**
   * Set by CategoryPresenterFactory after construction, then read each time a load subscribes.
   */
  @Inject RxErrorHandler errorHandler;

  @Inject
  public CategoryPresenter(IndexContract.CategoryModel model, IndexContract.CategoryView rootView) {
    super(model, rootView);
  }

  public void loadCategories() {
    mModel
        .loadCategories()
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> mRootView.showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(
            new BaseObserver<List<CategoryInfo>>(errorHandler) {
              @Override
              public void onResult(
                  boolean success,
                  int code,
                  List<CategoryInfo> categoryInfos,
                  String message) {
                try {
                  CategoryPresenter.this.mRootView.hideLoading();
                  CategoryPresenter.this.mRootView.showCategories(categoryInfos);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onError(@NonNull Throwable t) {
                // super.onError runs first so the shared error handler sees the failure before the
                // view is updated.
                super.onError(t);
                CategoryPresenter.this.mRootView.hideLoading();
              }
            });
  }

  public void loadCategoryVos(long sourceId) {
    // A sourceId of -1 sends no request and leaves the view untouched, including the loading
    // indicator.
    if (sourceId == -1) {
      return;
    }
    mModel
        .loadSubCategories(sourceId)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> mRootView.showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(
            new BaseObserver<List<CategoryInfo.CategoryVOS>>(errorHandler) {
              @Override
              public void onResult(
                  boolean success,
                  int code,
                  List<CategoryInfo.CategoryVOS> subCategories,
                  String message) {
                try {
                  CategoryPresenter.this.mRootView.hideLoading();
                  if (success) {
                    CategoryPresenter.this.mRootView.showSubCategories(subCategories);
                  } else {
                    // On a failed response the payload is replaced with a new empty list, so the
                    // view always receives a non-null list on this branch.
                    CategoryPresenter.this.mRootView.showSubCategories(new ArrayList<>());
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onError(@NonNull Throwable t) {
                super.onError(t);
                CategoryPresenter.this.mRootView.hideLoading();
                // Errors end the same way as a failed response: the loading indicator is hidden
                // and an empty sub-category list is shown.
                CategoryPresenter.this.mRootView.showSubCategories(new ArrayList<>());
              }
            });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared only after the base class has finished its own teardown.
    this.errorHandler = null;
  }
}
