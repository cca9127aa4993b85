/*
 * Data layer for the index screens. Each load method obtains a Retrofit service from the inherited
 * repository manager and returns that service's Observable unchanged. Scheduling, loading
 * indicators and error handling are therefore left to the presenters that subscribe. The class
 * implements four IndexContract model interfaces. Teachers come from LoginApi and every other
 * request from CommonApi. The field-injected Application is released in onDestroy.
 */
package com.braretia.xuedu.business.index.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.braretia.xuedu.network.service.CommonApi;
import com.braretia.xuedu.network.service.LoginApi;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.entity.IndexCourseInfo;
import com.braretia.xuedu.entity.IndexRecommendInfo;
import com.braretia.xuedu.entity.TeacherListInfo;
import com.braretia.xuedu.index.contract.IndexContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class IndexModel extends BaseModel
    implements IndexContract.RecommendModel,
        IndexContract.CategoryModel,
        IndexContract.IndexCourseModel,
        IndexContract.TeacherListModel {

  /**
   * Filled by field injection after the constructor has run (see IndexModelFactory.get), so it is
   * still null inside the constructor.
   */
  @Inject Application application;

  @Inject
  public IndexModel(IRepositoryManager appManager) {
    super(appManager);
  }

  @Override
  public Observable<BaseResponse<IndexCourseInfo>> loadHotCourses(
      long categoryId, int page, int current) {
    // Arguments are forwarded in the same order. CoursePresenter passes the page size as page and
    // the page number as current.
    return mRepositoryManager
        .obtainRetrofitService(CommonApi.class)
        .getHotCourses(categoryId, page, current);
  }

  @Override
  public Observable<BaseResponse<List<CategoryInfo.CategoryVOS>>> loadSubCategories(
      long parentCategoryId) {
    return mRepositoryManager
        .obtainRetrofitService(CommonApi.class)
        .getSubCategories(parentCategoryId);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared after the base teardown. None of the load methods read this field, so they are
    // unaffected by it being null.
    this.application = null;
  }

  @Override
  public Observable<BaseResponse<List<CategoryInfo>>> loadCategories() {
    return mRepositoryManager.obtainRetrofitService(CommonApi.class).getCategories();
  }

  @Override
  public Observable<BaseResponse<IndexRecommendInfo>> loadRecommend(long categoryId) {
    return mRepositoryManager.obtainRetrofitService(CommonApi.class).getRecommend(categoryId);
  }

  @Override
  public Observable<BaseResponse<TeacherListInfo>> loadTeachers(
      int page, int current, long categoryId) {
    // This is the only request routed through LoginApi. The arguments reach getTeachers in the
    // order TeacherPresenter supplies them.
    return mRepositoryManager
        .obtainRetrofitService(LoginApi.class)
        .getTeachers(page, current, categoryId);
  }

  @Override
  public Observable<BaseResponse<IndexCourseInfo>> loadNewCourses(
      long categoryId, int page, int current) {
    return mRepositoryManager
        .obtainRetrofitService(CommonApi.class)
        .getNewCourses(categoryId, page, current);
  }
}
