/*
 * Groups the model and view interfaces for the index screens. Each model method returns an RxJava
 * Observable of a BaseResponse wrapper, and the matching view method takes the unwrapped payload.
 * CategoryModel, IndexCourseModel, RecommendModel and TeacherListModel are each bound to
 * IndexModel by the modules in this package, so one model class serves every screen.
 */
package com.braretia.xuedu.index.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.braretia.xuedu.entity.BaseResponse;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.entity.IndexCourseInfo;
import com.braretia.xuedu.entity.IndexRecommendInfo;
import com.braretia.xuedu.entity.TeacherInfo;
import com.braretia.xuedu.entity.TeacherListInfo;

import io.reactivex.Observable;

import java.util.List;

public interface IndexContract {


    interface CategoryModel extends IModel {

        Observable<BaseResponse<List<CategoryInfo>>> loadCategories();

        /**
         * Returns the nested CategoryVOS list for the given pid, the same element type that
         * showSubCategories accepts.
         */
        Observable<BaseResponse<List<CategoryInfo.CategoryVOS>>> loadSubCategories(long pid);

    }

    interface CategoryView extends IView {
        void showCategories(List<CategoryInfo> categories);

        void showSubCategories(List<CategoryInfo.CategoryVOS> categories);

    }

    interface RefreshView extends IView {
        void setNoMore(boolean noMore);
    }

    interface IndexCourseModel extends IModel {

        Observable<BaseResponse<IndexCourseInfo>> loadHotCourses(long categoryId, int page, int pageSize);

        Observable<BaseResponse<IndexCourseInfo>> loadNewCourses(long categoryId, int page, int pageSize);
    }

    interface RecommendModel extends IModel {
        Observable<BaseResponse<IndexRecommendInfo>> loadRecommend(long categoryId);
    }

    interface RecommendView extends IView {
        void showRecommend(IndexRecommendInfo recommendInfo);

        void stopLoading();
    }

    interface TeacherListModel extends IModel {
        /**
         * Unlike the course loaders, categoryId comes last here, after page and pageSize.
         */
        Observable<BaseResponse<TeacherListInfo>> loadTeachers(int page, int pageSize, long categoryId);
    }

    interface TeacherListView extends IView {
        void showTeachers(List<TeacherInfo> teacherInfos, boolean loadFinish);

        void stopLoading();
    }
}
