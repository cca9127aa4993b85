/*
 * Lists the earlier attempts for one exam paper, found by the keyId extra, and lets the user open
 * that paper again. initData stores every extra in a field, sets up a refresh-only list and asks
 * the injected presenter for the attempts. The toolbar's right button later passes the stored
 * values to Navigator.openExam, so those fields must stay as read until the click.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.study.presenter.CollectPresenter;
import com.braretia.xuedu.business.study.ui.adapter.TestRecordListAdapter;
import com.braretia.xuedu.study.component.DaggerStudyComponent;
import com.braretia.xuedu.study.contract.ExamContract;
import com.braretia.xuedu.common.manager.Navigator;

import javax.inject.Inject;

public class PaperRecordListActivity extends BaseActivity<CollectPresenter> implements ExamContract.ExamBaseView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    /**
     * Subject id; it is not used for loading here and is only passed on when the exam is opened.
     */
    long threeCategoryId;
    int writeType;
    /**
     * Paper key; it picks the records to load and is passed on when the exam is opened.
     */
    long keyId;
    /**
     * Filled from the "paperName" extra, not "categoryName", and passed to the exam screen as its
     * name argument.
     */
    String categoryName;
    /**
     * Taken from the intent and relayed unchanged to the exam screen; each is 0 when its extra is
     * missing.
     */
    int answerTime, answerPersons, topicCount;

    @Inject
    TestRecordListAdapter adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        writeType = getIntent().getIntExtra("writeType", 0);
        threeCategoryId = getIntent().getLongExtra("threeCategoryId", 0L);
        keyId = getIntent().getLongExtra("keyId", 0L);
        categoryName = getIntent().getStringExtra("paperName");
        answerTime = getIntent().getIntExtra("answerTime", 0);
        answerPersons = getIntent().getIntExtra("answerPersons", 0);
        topicCount = getIntent().getIntExtra("topicCount", 0);

        // The presenter returns the whole record list at once, so load-more is disabled. The
        // listener only closes the gesture if it ever starts.
        swipeRefresh.setEnableLoadMore(false);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the records for the same paper key.
                mPresenter.loadTestRecordList(keyId);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        // First load when the screen opens, the same call a refresh makes.
        mPresenter.loadTestRecordList(keyId);


    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_paper_record_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStudyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectPaperRecordList(this);
    }

    /**
     * Only refresh needs ending, since no load-more request is ever made.
     */
    @Override
    public void hideLoading() {
        swipeRefresh.finishRefresh();
    }

    /**
     * Messages from the presenter are dropped on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Opens the exam again with the values captured in initData. The two literal 0 arguments are
     * sent whatever was passed in.
     */
    @OnClick({R.id.toolbar_right})
    public void onViewClicked() {
        Navigator.openExam(this, writeType, threeCategoryId, keyId,
                categoryName, answerTime, answerPersons, 0, topicCount,
                0);
    }
}
