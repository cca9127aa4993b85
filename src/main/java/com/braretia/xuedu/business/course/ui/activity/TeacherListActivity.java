package com.braretia.xuedu.business.course.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.c_2;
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
    long categoryId;

    @Override
    public int q(@Nullable Bundle savedInstanceState) {
        return R.layout.act_teacher_list;
    }

    @Override
    public void j(@Nullable Bundle savedInstanceState) {
        // categoryId becomes 0 when the extra is absent.
        categoryId = getIntent().getLongExtra("categoryId", 0);
        refreshLayout.q0(false);
        refreshLayout.U(layout -> {
            // A refresh resets to page 1 so showTeachers replaces the list instead of appending.
            page = 1;
            c.loadTeachers(1, 10, categoryId);
        });
        refreshLayout.r0(layout -> {
            // page is raised before the request, so it always names the last page requested.
            page++;
            c.loadTeachers(page, 10, categoryId);
        });
        adapter = new TeacherListAdapter();
        rvTeacher.setAdapter(adapter);

        c.loadTeachers(page, 10, categoryId);
    }

    @Override
    public void o(@NonNull com.jess.arms.b.a.a_2 appComponent) {

        // Builds the dagger component from appComponent and this view, then injects this activity.
        DaggerTeacherListComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public void B(@NonNull String message) {

    }

    @Override
    public void C() {
        c_2.d(this);
    }

    @Override
    public void Z(@NonNull Intent intent) {
        c_2.c(this, intent);
    }

    @Override
    public void r() {
        c_2.b(this);
    }

    @Override
    public void s() {
        c_2.a(this);
    }

    @Override
    public void showTeachers(List<TeacherInfo> list, boolean nodata) {
        refreshLayout.L();
        refreshLayout.g();
        // An empty or null result returns early, after L and g are called: the adapter keeps its
        // items and its no-more state.
        if (list == null || list.size() <= 0){
            return;
        }
        // Only a first-page result clears the adapter; later pages are appended.
        if (page == 1){
            adapter.clear();
        }
        // nodata decides the adapter's no-more marker and the value passed to q0.
        if (nodata) {
            adapter.setNoMore(true);
            refreshLayout.q0(false);
        } else {
            adapter.setNoMore(false);
            refreshLayout.q0(true);
        }
        adapter.addAll(list);
    }

    @Override
    public void stopLoading() {
        // Only the adapter is told of the failure; page keeps its raised value.
        adapter.fail();
    }
}
