/*
 * Shows the collected questions of one category in a RecyclerView inside a pull-to-refresh layout.
 * The category id comes from the launching intent and is given to the injected adapter before the
 * adapter is attached. CollectPresenter loads the list on each resume and on each pull to refresh.
 * hideLoading ends the refresh animation.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.study.presenter.CollectPresenter;
import com.braretia.xuedu.business.study.ui.adapter.CollectListAdapter;
import com.braretia.xuedu.study.component.DaggerStudyComponent;
import com.braretia.xuedu.study.contract.ExamContract;

import javax.inject.Inject;

public class QuestionCollectListActivity extends BaseActivity<CollectPresenter> implements ExamContract.ExamBaseView {

    /**
     * A public constant. This class does not read it.
     */
    public static final int REQUEST_CODE = 100;

    long categoryId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @Inject
    CollectListAdapter adapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_question_collect_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If the intent has no "threeCategoryId" extra, the category id is 0.
        categoryId = getIntent().getLongExtra("threeCategoryId", 0L);
        // Load more is turned off, and any stray load-more call is ended at once, so the list only
        // refreshes as a whole.
        swipeRefresh.setEnableLoadMore(false);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadCollectedQuestions(categoryId);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(decoration);
        // The subject id is set before the adapter is attached, so the adapter already has it when
        // the list is first drawn.
        adapter.setSubjectId(categoryId);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component is built with this activity as the view, and it fills the presenter
        // and the adapter.
        DaggerStudyComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectQuestionCollectList(this);
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation, whether the load came from a pull or from onResume.
        swipeRefresh.finishRefresh();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads each time the activity returns to the foreground, and initData issues
        // no load of its own.
        mPresenter.loadCollectedQuestions(categoryId);
    }
}
