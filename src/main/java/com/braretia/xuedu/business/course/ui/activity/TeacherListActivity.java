package com.braretia.xuedu.business.course.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.course.ui.adapter.TeacherListAdapter;
import com.braretia.xuedu.business.index.presenter.TeacherPresenter;
import com.braretia.xuedu.entity.TeacherInfo;
import com.braretia.xuedu.component.DaggerTeacherListComponent;
import com.braretia.xuedu.index.contract.IndexContract;

import java.util.List;

/**
 * 老师列表
 */
public class TeacherListActivity extends BaseActivity<TeacherPresenter> implements IndexContract.TeacherListView {

    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    TeacherListAdapter adapter;

    /**
     * Paging starts at 1 with a fixed page size of 10.
     */
    int page = 1;
    /** The page before the last request, put back when that request fails. */
    int previousPage;
    long categoryId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_teacher_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // categoryId becomes 0 when the extra is absent.
        categoryId = getIntent().getLongExtra("categoryId", 0);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            // A refresh resets to page 1 so showTeachers replaces the list instead of appending.
            previousPage = page;
            page = 1;
            mPresenter.loadTeachers(1, 10, categoryId);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // page is raised before the request, so it always names the last page requested.
            previousPage = page;
            page++;
            mPresenter.loadTeachers(page, 10, categoryId);
        });
        adapter = new TeacherListAdapter();
        rvTeacher.setAdapter(adapter);

        mPresenter.loadTeachers(page, 10, categoryId);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

        // Builds the dagger component from appComponent and this view, then injects this activity.
        DaggerTeacherListComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showTeachers(List<TeacherInfo> list, boolean nodata) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // An empty or null result returns early, after finishRefresh and finishLoadMore are called: a first-page result
        // clears the adapter, otherwise the adapter keeps its items and its no-more state.
        if (list == null || list.size() <= 0){
            if (page == 1){
                adapter.clear();
            }
            return;
        }
        // Only a first-page result clears the adapter; later pages are appended.
        if (page == 1){
            adapter.clear();
        }
        // nodata decides the adapter's no-more marker and the value passed to setEnableLoadMore.
        if (nodata) {
            adapter.setNoMore(true);
            refreshLayout.setEnableLoadMore(false);
        } else {
            adapter.setNoMore(false);
            refreshLayout.setEnableLoadMore(true);
        }
        adapter.addAll(list);
    }

    @Override
    public void stopLoading() {
        // The adapter is told of the failure, and page goes back to the pages still shown, so a
        // failed page is requested again next time.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        page = previousPage;
        adapter.fail();
    }
}
