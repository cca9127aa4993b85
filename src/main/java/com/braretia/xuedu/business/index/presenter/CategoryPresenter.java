package com.braretia.xuedu.business.index.presenter;

import androidx.annotation.NonNull;

import com.jess.arms.b.c.a_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.l;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.index.contract.IndexContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@a_2
public class CategoryPresenter
    extends BasePresenter<IndexContract.CategoryModel, IndexContract.CategoryView> {
  @Inject RxErrorHandler errorHandler;

  @Inject
  public CategoryPresenter(IndexContract.CategoryModel model, IndexContract.CategoryView rootView) {
    super(model, rootView);
  }

  public void loadCategories() {
    // The first subscribeOn puts the request on io; the later mainThread one makes showLoading run
    // on the main thread.
    c
        .loadCategories()
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> d.showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(l.b(d))
        .subscribe(
            new BaseObserver<List<CategoryInfo>>(errorHandler) {
              @Override
              public void onResult(
                  boolean success,
                  int code,
                  List<CategoryInfo> categoryInfos,
                  String message) {
                // The success flag is ignored, so categoryInfos is shown whatever the result; any
                // exception is printed and swallowed.
                try {
                  CategoryPresenter.this.d.hideLoading();
                  CategoryPresenter.this.d.showCategories(categoryInfos);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onError(@NonNull Throwable t) {
                super.onError(t);
                CategoryPresenter.this.d.hideLoading();
              }
            });
  }

  public void loadCategoryVos(long sourceId) {
    // -1 means nothing to load: no loading indicator appears and the sub-category view keeps its
    // contents.
    if (sourceId == -1) {
      return;
    }
    c
        .loadSubCategories(sourceId)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> d.showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(l.b(d))
        .subscribe(
            new BaseObserver<List<CategoryInfo.CategoryVOS>>(errorHandler) {
              @Override
              public void onResult(
                  boolean success,
                  int code,
                  List<CategoryInfo.CategoryVOS> subCategories,
                  String message) {
                try {
                  CategoryPresenter.this.d.hideLoading();
                  if (success) {
                    CategoryPresenter.this.d.showSubCategories(subCategories);
                  } else {
                    // A failed result shows an empty list, so earlier sub-categories are cleared.
                    CategoryPresenter.this.d.showSubCategories(new ArrayList<>());
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onError(@NonNull Throwable t) {
                super.onError(t);
                CategoryPresenter.this.d.hideLoading();
                // Errors also clear the list, matching the failure branch above, after the base
                // error handling.
                CategoryPresenter.this.d.showSubCategories(new ArrayList<>());
              }
            });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Observers already created keep the handler passed to them; only later loads would pass null.
    this.errorHandler = null;
  }
}
