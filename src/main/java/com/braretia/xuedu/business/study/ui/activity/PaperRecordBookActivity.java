/*
 * Shows the exam records for one subject, named and identified by the categoryName and
 * threeCategoryId extras. On creation it sets the title and subject label, hands the subject id to
 * the adapter and asks the injected presenter for the records. The list has no paging.
 * Pull-to-refresh repeats the same request, and the presenter's hideLoading ends the refresh.
 */
package com.braretia.xuedu.business.study.ui.activity;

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
import com.braretia.xuedu.business.study.presenter.CollectPresenter;
import com.braretia.xuedu.business.study.ui.adapter.TestRecordBookAdapter;
import com.braretia.xuedu.study.component.DaggerStudyComponent;
import com.braretia.xuedu.study.contract.ExamContract;
import com.braretia.xuedu.common.view.ToolBar;

import javax.inject.Inject;

public class PaperRecordBookActivity extends BaseActivity<CollectPresenter> implements ExamContract.ExamBaseView {
    @BindView(R.id.mToolbar)
    ToolBar toolbar;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;


    /**
     * Subject name from the intent, used only for the header label.
     */
    String categoryName;
    /**
     * Subject id from the intent; 0 when the extra is absent. It is used for every request and
     * given to the adapter.
     */
    long threeCategoryId;

    @Inject
    TestRecordBookAdapter adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setMidTxt("考试记录");
        categoryName = getIntent().getStringExtra("categoryName");
        threeCategoryId = getIntent().getLongExtra("threeCategoryId", 0L);

        // The label is a fixed prefix plus the name; a null name is shown as "null" by string
        // concatenation.
        tv_pro_name.setText("科目：" + categoryName);
        // All records come in one request, so load-more is turned off. The listener below still
        // closes the gesture at once if it starts.
        swipeRefresh.setEnableLoadMore(false);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the full record list for the same subject.
                mPresenter.loadTestRecordBook(threeCategoryId);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter gets the subject id before it is attached.
        adapter.setBookId(threeCategoryId);
        recyclerView.setAdapter(adapter);

        // First load when the screen opens, the same call a refresh makes.
        mPresenter.loadTestRecordBook(threeCategoryId);


    }

    /**
     * Shares its layout with the paper list screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_paper_record_book;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects through the study component, which also supplies the presenter for the record
        // list screen.
        DaggerStudyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectPaperRecordBook(this);
    }

    /**
     * Only refresh needs ending, since load-more never starts a request here.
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
}
