package com.braretia.xuedu.business.index.model;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.integration.k;
import com.jess.arms.mvp.BaseModel;
import com.braretia.xuedu.data.api.CommonApi;
import com.braretia.xuedu.data.api.LoginApi;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.entity.IndexCourseInfo;
import com.braretia.xuedu.entity.IndexRecommendInfo;
import com.braretia.xuedu.entity.TeacherListInfo;
import com.braretia.xuedu.index.contract.IndexContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@a_2
public class IndexModel extends BaseModel
    implements IndexContract.RecommendModel,
        IndexContract.CategoryModel,
        IndexContract.IndexCourseModel,
        IndexContract.TeacherListModel {

  /**
   * Set by the injector only after the constructor returns, so the constructor cannot use it.
   */
  @Inject Application application;

  @Inject
  public IndexModel(k appManager) {
    super(appManager);
  }

  @Override
  public Observable<BaseResponse<IndexCourseInfo>> loadHotCourses(
      long categoryId, int page, int current) {
    // CoursePresenter passes its page size as page and its page number as current; getNewCourses
    // below gets the same order.
    return a
        .a(CommonApi.class)
        .getHotCourses(categoryId, page, current);
  }

  @Override
  public Observable<BaseResponse<List<CategoryInfo.CategoryVOS>>> loadSubCategories(
      long parentCategoryId) {
    return a
        .a(CommonApi.class)
        .getSubCategories(parentCategoryId);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared after the base teardown so a destroyed model no longer holds the Application.
    this.application = null;
  }

  @Override
  public Observable<BaseResponse<List<CategoryInfo>>> loadCategories() {
    return a.a(CommonApi.class).getCategories();
  }

  @Override
  public Observable<BaseResponse<IndexRecommendInfo>> loadRecommend(long categoryId) {
    return a.a(CommonApi.class).getRecommend(categoryId);
  }

  @Override
  public Observable<BaseResponse<TeacherListInfo>> loadTeachers(
      int page, int current, long categoryId) {
    // The second argument reaches getTeachers as current; TeacherPresenter fills it with its size
    // argument.
    return a
        .a(LoginApi.class)
        .getTeachers(page, current, categoryId);
  }

  @Override
  public Observable<BaseResponse<IndexCourseInfo>> loadNewCourses(
      long categoryId, int page, int current) {
    return a
        .a(CommonApi.class)
        .getNewCourses(categoryId, page, current);
  }
}
