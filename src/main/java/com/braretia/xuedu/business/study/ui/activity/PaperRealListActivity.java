/*
 * Shows a paged list of real or mock exam papers for one subject, chosen by the writeType and
 * threeCategoryId extras. On creation it reads the extras, sets the title, subject label and
 * adapter mode, then asks the injected presenter for the first page. Pull-to-refresh and load-more
 * call the same presenter method, and the presenter answers through setNoMore and hideLoading. A
 * SubmitQuestionEvent received on the main thread marks the submitted paper as done in place, so
 * the list updates without reloading.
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
import com.braretia.xuedu.business.study.presenter.PaperPresenter;
import com.braretia.xuedu.business.study.ui.adapter.PaperListAdapter;
import com.braretia.xuedu.study.component.DaggerPaperComponent;
import com.braretia.xuedu.study.contract.ExamContract;
import com.braretia.xuedu.common.view.ToolBar;
import com.braretia.xuedu.entity.PaperListInfo;
import com.braretia.xuedu.entity.event.SubmitQuestionEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaperRealListActivity extends BaseActivity<PaperPresenter> implements ExamContract.LoadingView {

    @BindView(R.id.mToolbar)
    ToolBar toolbar;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    // 3 lists real exam papers (paper type 1), any other value mock papers (paper type 2)
    int writeType = 3;
    /**
     * Subject name from the intent, shown in the header label.
     */
    String categoryName;
    /**
     * Subject id from the intent, sent with every paper request and passed to the adapter.
     */
    long threeCategoryId;
    @Inject
    PaperListAdapter adapter;

    /**
     * Called by the presenter after a page loads; true turns off the load-more gesture so no more
     * pages are asked for, and false turns it back on.
     */
    @Override
    public void setNoMore(boolean noMore) {
        if (noMore) {
            swipeRefresh.setEnableLoadMore(false);
        }else {
            swipeRefresh.setEnableLoadMore(true);
        }
    }

    /**
     * Delivered on the main thread, so the adapter data and notifyItemChanged are touched only
     * from the UI thread. The loop stops at the first row with the submitted paper id that is not
     * yet done. That row's done flag is set to "1", its done count goes up by one and only that
     * row is redrawn. A repeated event for the same paper finds isDone already "1", so the count
     * is not raised twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(SubmitQuestionEvent event) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            PaperListInfo.PaperInfo paperInfo = adapter.getData().get(i);
            if (paperInfo.getPaperId() == event.getPaperId()) {
                if (!"1".equals(paperInfo.getIsDone())) {
                    paperInfo.setIsDone("1");
                    paperInfo.setDonePeople(paperInfo.getDonePeople() + 1);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The intent default of 1 replaces the field's initial 3, so a caller that sends no
        // writeType gets mock papers.
        writeType = getIntent().getIntExtra("writeType", 1);
        categoryName = getIntent().getStringExtra("categoryName");
        // With no extra the id is 0 and is still sent to the presenter.
        threeCategoryId = getIntent().getLongExtra("threeCategoryId", 0L);

        if (writeType == 3) {
            toolbar.setMidTxt("真题试卷");
        } else {
            toolbar.setMidTxt("模拟试卷");
        }
        // The adapter gets the raw writeType, 3 or other, while the presenter gets the paper type,
        // 1 or 2, worked out from it.
        adapter.setMode(writeType);
        adapter.setStudyId(threeCategoryId);

        // The label is a fixed prefix plus categoryName; a missing extra makes string
        // concatenation show "null".
        tv_pro_name.setText("科目：" + categoryName);
        // Both gestures map writeType to paper type the same way, e.g. writeType 3 becomes type 1.
        // The third argument is true for a refresh and false for load-more.
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (writeType == 3) {
                    mPresenter.loadPapers(1, threeCategoryId, true);
                }else {
                    mPresenter.loadPapers(2, threeCategoryId, true);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (writeType == 3) {
                    mPresenter.loadPapers(1, threeCategoryId, false);
                }else {
                    mPresenter.loadPapers(2, threeCategoryId, false);
                }
            }
        });
        // Vertical dividers between rows use the app's divider drawable instead of the platform
        // default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        // First load on opening, with the same type mapping and a true flag as a pull-to-refresh.
        if (writeType == 3) {
            mPresenter.loadPapers(1, threeCategoryId, true);
        }else {
            mPresenter.loadPapers(2, threeCategoryId, true);
        }
    }

    /**
     * Uses the same layout as the exam-record screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_paper_record_book;
    }

    /**
     * Builds the paper component with this activity as the view and injects the presenter and
     * adapter; initData reads adapter, so this injection has to come first.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPaperComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectPaperRealListActivity(this);
    }

    /**
     * Ends both the refresh and the load-more gesture, so one callback covers whichever request
     * just finished.
     */
    @Override
    public void hideLoading() {
        swipeRefresh.finishRefresh();
        swipeRefresh.finishLoadMore();
    }

    /**
     * Messages from the presenter are dropped on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) { }
}
