/*
 * Lists the course packages for one course and stage in a pull-to-refresh RecyclerView.
 * setupActivityComponent builds the Dagger course component with this activity as the view and
 * injects the adapter and presenter. initData then reads the ids, wires the refresh listener,
 * attaches the adapter and asks the presenter to load. The presenter reports back through the
 * TeacherView callbacks, and hideLoading ends the refresh animation.
 */
package com.braretia.xuedu.business.course.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.course.presenter.CoursePackagePresenter;
import com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter;
import com.braretia.xuedu.course.component.DaggerCourseComponent;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.entity.TeacherInfo;

import javax.inject.Inject;

public class CoursePackageListActivity extends BaseActivity<CoursePackagePresenter> implements CourseContract.TeacherView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @Inject
    CoursePackageListAdapter packageListAdapter;

    /**
     * Both ids come from the intent and default to 0 when absent, and every load and refresh
     * reuses the same pair.
     */
    long courseId;
    long stageId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        courseId = getIntent().getLongExtra("courseId", 0);
        stageId = getIntent().getLongExtra("stageId", 0);

        // Only pull-to-refresh is enabled, and each refresh reloads the whole list for the same
        // ids.
        swipeRefresh.setEnableLoadMore(false);
        swipeRefresh.setOnRefreshListener(refreshLayout -> mPresenter.loadCoursePackages(courseId,stageId));

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));

        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(packageListAdapter);

        // This is the initial load. hideLoading later ends the refresh state through
        // swipeRefresh.finishRefresh().
        mPresenter.loadCoursePackages(courseId,stageId);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // mPresenter and packageListAdapter are set only by this injection, so initData relies on
        // it having run first.
        DaggerCourseComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_course_package_list;
    }

    @Override
    public void hideLoading() {
        // Ends the refresh indicator after both the initial load and a pull-to-refresh.
        swipeRefresh.finishRefresh();
    }

    @Override
    public void showTeacherInfo(TeacherInfo info) {

    }
}
