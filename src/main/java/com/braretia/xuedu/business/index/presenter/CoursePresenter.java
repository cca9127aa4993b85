/*
 * Pages the hot or the new course list into an injected course adapter and tells the refresh view
 * whether more pages remain. currentPage is the state both load methods share. Each call resets it
 * to 1 on refresh or advances it by one, then sends it as the page number. A network error
 * restores the previous value. Results are handled on the main thread: page 1 clears the adapter,
 * the records are appended, and no-more is set once the current page reaches the page count.
 */
package com.braretia.xuedu.business.index.presenter;

import androidx.annotation.NonNull;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.entity.IndexCourseInfo;
import com.braretia.xuedu.index.contract.IndexContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CoursePresenter
    extends BasePresenter<IndexContract.IndexCourseModel, IndexContract.RefreshView> {
  @Inject RxErrorHandler errorHandler;
  /**
   * Page number of the most recent request from either load method. It starts at 1, and because
   * both methods share it, alternating hot and new loads continues a single count.
   */
  int currentPage = 1;
  @Inject CourseListAdapter courseAdapter;

  @Inject
  public CoursePresenter(
      IndexContract.IndexCourseModel model, IndexContract.RefreshView rootView) {
    super(model, rootView);
  }

  public void loadCourses(long categoryId, int size, boolean isFresh) {
    // Saved so onError can roll back. For example, at page 3 a load-more moves to 4, and a failed
    // request puts it back to 3.
    final int previousPage = currentPage;
    if (isFresh) {
      currentPage = 1;
    } else {
      currentPage++;
    }
    // The second argument carries the page size and the third the page number being requested.
    mModel
        .loadHotCourses(categoryId, size, currentPage)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(
            new BaseObserver<IndexCourseInfo>(errorHandler) {
              @Override
              public void onResult(
                  boolean success, int code, IndexCourseInfo courseInfo, String message) {
                try {
                  CoursePresenter.this.mRootView.hideLoading();
                  // Page 1 replaces the adapter contents; later pages append to them.
                  if (currentPage == 1) {
                    courseAdapter.clear();
                  }
                  // courseInfo is not null-checked here; a null one throws, is printed, and the
                  // adapter is marked failed.
                  courseAdapter.addAll(courseInfo.getRecords());
                  // No-more is set when current >= pages. For example, current 3 of 3 pages stops
                  // paging, while 2 of 3 does not.
                  CoursePresenter.this.mRootView.setNoMore(courseInfo.getCurrent() >= courseInfo.getPages());
                } catch (Exception e) {
                  e.printStackTrace();
                  // Any exception in this block, whether from the view, the payload or the
                  // adapter, marks the adapter failed. currentPage stays advanced on this path,
                  // because only onError restores it.
                  courseAdapter.fail();
                }
              }

              @Override
              public void onError(@NonNull Throwable t) {
                super.onError(t);
                CoursePresenter.this.mRootView.hideLoading();
                // The rollback makes the next load-more ask for the page that failed.
                currentPage = previousPage;
                courseAdapter.fail();
              }
            });
  }

  /**
   * Uses the same paging as loadCourses but calls the new-courses endpoint. A null payload is
   * treated as an empty page.
   */
  public void loadCoursesOrEmpty(long categoryId, int size, boolean isFresh) {
    final int previousPage = currentPage;
    if (isFresh) {
      currentPage = 1;
    } else {
      currentPage++;
    }
    mModel
        .loadNewCourses(categoryId, size, currentPage)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(
            new BaseObserver<IndexCourseInfo>(errorHandler) {
              @Override
              public void onResult(
                  boolean success, int code, IndexCourseInfo courseInfo, String message) {
                try {
                  CoursePresenter.this.mRootView.hideLoading();
                  if (currentPage == 1) {
                    courseAdapter.clear();
                  }
                  if (courseInfo == null) {
                    // A blank info lets the setNoMore comparison below run without a null.
                    courseInfo = new IndexCourseInfo();
                    // An empty list still goes through addAll, so a refresh with no payload leaves
                    // the adapter cleared.
                    courseAdapter.addAll(new ArrayList<>());
                  } else {
                    courseAdapter.addAll(courseInfo.getRecords());
                  }

                  // With a blank info, the result depends on IndexCourseInfo's default current and
                  // pages values.
                  CoursePresenter.this.mRootView.setNoMore(courseInfo.getCurrent() >= courseInfo.getPages());
                } catch (Exception e) {
                  // Unlike loadCourses, an exception here is only printed and the adapter is not
                  // marked failed.
                  e.printStackTrace();
                }
              }

              @Override
              public void onError(@NonNull Throwable t) {
                super.onError(t);
                CoursePresenter.this.mRootView.hideLoading();
                currentPage = previousPage;
                courseAdapter.fail();
              }
            });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only the handler is cleared; courseAdapter keeps its reference.
    this.errorHandler = null;
  }
}
