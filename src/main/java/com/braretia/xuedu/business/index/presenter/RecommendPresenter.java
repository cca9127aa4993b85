package com.braretia.xuedu.business.index.presenter;

import androidx.annotation.NonNull;

import com.jess.arms.b.c.a_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.l;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.entity.IndexRecommendInfo;
import com.braretia.xuedu.index.contract.IndexContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@a_2
public class RecommendPresenter
    extends BasePresenter<IndexContract.RecommendModel, IndexContract.RecommendView> {
  @Inject RxErrorHandler errorHandler;

  @Inject
  public RecommendPresenter(
      IndexContract.RecommendModel model, IndexContract.RecommendView rootView) {
    super(model, rootView);
  }

  public void loadRecommend(long categoryId) {
    // The later subscribeOn(mainThread) makes showLoading run on the main thread while the request
    // stays on io.
    c
        .loadRecommend(categoryId)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> d.showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(l.b(d))
        .subscribe(
            new BaseObserver<IndexRecommendInfo>(errorHandler) {
              @Override
              public void onResult(
                  boolean success, int code, IndexRecommendInfo indexRecommendInfo, String message) {
                try {
                  RecommendPresenter.this.d.hideLoading();
                  // On failure showRecommend is never called; stopLoading follows hideLoading
                  // instead.
                  if (success) {
                    RecommendPresenter.this.d.showRecommend(indexRecommendInfo);
                  } else {
                    RecommendPresenter.this.d.stopLoading();
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onError(@NonNull Throwable t) {
                super.onError(t);
                RecommendPresenter.this.d.hideLoading();
                // Errors end with the same two calls as the failure branch, after the base error
                // handling.
                RecommendPresenter.this.d.stopLoading();
              }
            });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
  }
}
