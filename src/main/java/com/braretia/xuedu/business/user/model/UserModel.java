/*
 * Supplies the collect and browse-history screens with four CourseApi calls: list browsed courses,
 * list collected courses, add a collection and remove one. Each call is returned as an
 * unsubscribed Observable. The model keeps no paging state, because callers pass the page number,
 * which BrowsePresenter tracks.
 */
package com.braretia.xuedu.business.user.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.CourseCollect;
import com.braretia.xuedu.entity.MyCourseCollect;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.network.service.CourseApi;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class UserModel extends BaseModel implements AppContract.CourseCollectModel {

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<MyCourseCollect>> getBrowseList(String type, int page) {
        // The type and page are sent as given. Both list calls return a MyCourseCollect page that
        // carries records, the current page and the page count.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getBrowseList(type, page);
    }

    @Override
    public Observable<BaseResponse<Object>> addCollect(CourseCollect courseCollect) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).addCollect(courseCollect);
    }

    @Override
    public Observable<BaseResponse<Object>> removeCollect(long courseId) {
        // Removal needs only the course id, while addCollect sends a CourseCollect that carries
        // both type and id.
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).removeCollect(courseId);
    }

    @Override
    public Observable<BaseResponse<MyCourseCollect>> getCollectList(String type, int page) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getCollectList(type, page);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }
}
