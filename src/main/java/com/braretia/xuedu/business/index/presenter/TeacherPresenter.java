/*
 * Loads one page of teachers for a category and passes the records, plus a no-more flag, to the
 * teacher list view. Scheduling matches the other index presenters: the request runs on io,
 * showLoading runs on the main thread at subscription, and results arrive on the main thread bound
 * to the view's lifecycle. It keeps no page counter, so the caller supplies page and size on every
 * call.
 */
package com.braretia.xuedu.business.index.presenter;

import androidx.annotation.NonNull;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.entity.TeacherListInfo;
import com.braretia.xuedu.index.contract.IndexContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TeacherPresenter
    extends BasePresenter<IndexContract.TeacherListModel, IndexContract.TeacherListView> {
  @Inject RxErrorHandler mErrorHandler;

  @Inject
  public TeacherPresenter(
      IndexContract.TeacherListModel model, IndexContract.TeacherListView rootView) {
    super(model, rootView);
  }

  /**
   * The arguments reach the model in the same order, page first.
   */
  public void loadTeachers(int page, int size, long categoryId) {
    mModel
        .loadTeachers(page, size, categoryId)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> mRootView.showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(
            new BaseObserver<TeacherListInfo>(mErrorHandler) {
              @Override
              public void onResult(
                  boolean success, int code, TeacherListInfo teacherListInfo, String message) {
                try {
                  TeacherPresenter.this.mRootView.hideLoading();
                  if (success) {
                    // No-more is current >= pages. For example, 5 of 5 ends paging and 4 of 5 does
                    // not. Any exception inside the try, including one from reading the payload,
                    // is only printed; by then hideLoading has already run.
                    TeacherPresenter.this.mRootView.showTeachers(
                        teacherListInfo.getRecords(),
                        teacherListInfo.getCurrent() >= teacherListInfo.getPages());
                  } else {
                    TeacherPresenter.this.mRootView.stopLoading();
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onError(@NonNull Throwable t) {
                super.onError(t);
                TeacherPresenter.this.mRootView.hideLoading();
                // This is the same reset as for a failed response: both loading states are cleared
                // after the handler reports the error.
                TeacherPresenter.this.mRootView.stopLoading();
              }
            });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared after the base teardown has run.
    this.mErrorHandler = null;
  }
}
