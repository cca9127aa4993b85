/*
 * Loads the recommendation block for a category and hands it to the recommend view. The request
 * runs on io, and showLoading runs on the main thread when the subscription starts. The result
 * arrives on the main thread under the view's lifecycle binding. A successful response goes to
 * showRecommend. A failed response and a network error both end with hideLoading followed by
 * stopLoading, so both loading states are reset on every non-success path.
 */
package com.braretia.xuedu.business.index.presenter;

import androidx.annotation.NonNull;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.entity.IndexRecommendInfo;
import com.braretia.xuedu.index.contract.IndexContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RecommendPresenter
    extends BasePresenter<IndexContract.RecommendModel, IndexContract.RecommendView> {
  /**
   * Passed to the observer each time loadRecommend subscribes, and cleared in onDestroy.
   */
  @Inject RxErrorHandler mErrorHandler;

  @Inject
  public RecommendPresenter(
      IndexContract.RecommendModel model, IndexContract.RecommendView rootView) {
    super(model, rootView);
  }

  public void loadRecommend(long categoryId) {
    mModel
        .loadRecommend(categoryId)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> mRootView.showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(
            new BaseObserver<IndexRecommendInfo>(mErrorHandler) {
              @Override
              public void onResult(
                  boolean success, int code, IndexRecommendInfo indexRecommendInfo, String message) {
                try {
                  RecommendPresenter.this.mRootView.hideLoading();
                  if (success) {
                    // The payload is forwarded as delivered.
                    RecommendPresenter.this.mRootView.showRecommend(indexRecommendInfo);
                  } else {
                    RecommendPresenter.this.mRootView.stopLoading();
                  }
                } catch (Exception e) {
                  // Exceptions thrown by the view are printed and not rethrown.
                  e.printStackTrace();
                }
              }

              @Override
              public void onError(@NonNull Throwable t) {
                super.onError(t);
                RecommendPresenter.this.mRootView.hideLoading();
                RecommendPresenter.this.mRootView.stopLoading();
              }
            });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mErrorHandler = null;
  }
}
