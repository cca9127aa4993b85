/*
 * Shows the chapter list for one subject, either as practice or as records depending on the type
 * extra, and loads it through PaperPresenter. initData reads the extras, sets the toolbar title
 * and wires the refresh layout and the injected adapter. onResume and each pull-to-refresh then
 * call the same presenter method, chosen by type, and hideLoading ends the refresh indicator.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.study.presenter.PaperPresenter;
import com.braretia.xuedu.business.study.ui.adapter.ChapterRecordListAdapter;
import com.braretia.xuedu.common.view.ToolBar;
import com.braretia.xuedu.study.component.DaggerPaperComponent;
import com.braretia.xuedu.study.contract.ExamContract;

import javax.inject.Inject;

/**
 * 章节记录列表页面
 */
public class ChapterListActivity extends BaseActivity<PaperPresenter> implements ExamContract.LoadingView {
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.mToolbar)
    ToolBar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @Inject
    ChapterRecordListAdapter chapterRecordListAdapter;
    long threeCategoryId;
    String categoryName;
    int type = 1;// 1 章节练习，其他为章节记录

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_chapter_record_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra leaves the id at 0, which is still passed to the presenter and the
        // adapter.
        threeCategoryId = getIntent().getLongExtra("threeCategoryId", 0);
        categoryName = getIntent().getStringExtra("categoryName");
        // Any value other than 1 selects the record title and the by-course load below.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            toolbar.setMidTxt("章节练习");
        } else {
            toolbar.setMidTxt("章节记录");
        }

        // A missing categoryName is concatenated as the text "null".
        tv_pro_name.setText("科目：" + categoryName);


        // Only pull-to-refresh is active, so the empty onLoadMore is not triggered by the layout.
        swipeRefresh.setEnableLoadMore(false);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (type == 1) {
                    // Refresh repeats exactly the load onResume does, keyed on the same type
                    // check.
                    mPresenter.loadChapterRecords(threeCategoryId);
                } else {
                    mPresenter.loadChapterRecordsByCourse(threeCategoryId);
                }
            }
        });

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(decoration);
        chapterRecordListAdapter.setSubjectId(threeCategoryId);
        recyclerView.setAdapter(chapterRecordListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, not only on the first start.
        if (type == 1) {
            mPresenter.loadChapterRecords(threeCategoryId);
        } else {
            mPresenter.loadChapterRecordsByCourse(threeCategoryId);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger fills mPresenter and chapterRecordListAdapter here, with this activity as the
        // view; initData and onResume use both, so this injection has to happen before them.
        DaggerPaperComponent.builder().appComponent(appComponent).view(this).build().injectChapterListActivity(this);
    }

    @Override
    public void setNoMore(boolean noMore) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void hideLoading() {
        // Ends the refresh animation whether the load was started by the pull gesture or by
        // onResume.
        swipeRefresh.finishRefresh();
    }
}
