/*
 * Shows a paged list of courses for one category id and one type code, both taken from its
 * arguments. initData turns off pull-to-refresh, attaches the injected CourseListAdapter and wires
 * load-more to loadCourses with false. reloadCourses calls loadCourses with true. setNoMore
 * receives the paging result: it closes the load-more spinner and switches both further loading
 * and the adapter's end marker on or off. setData is empty, so nothing loads until reloadCourses
 * or a load-more gesture triggers it.
 */
package com.braretia.xuedu.business.index.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;
import com.braretia.xuedu.business.index.presenter.CoursePresenter;
import com.braretia.xuedu.component.DaggerTeacherCourseComponent;
import com.braretia.xuedu.index.contract.IndexContract;

import javax.inject.Inject;

public class SubjectChildFragment extends BaseFragment<CoursePresenter> implements IndexContract.RefreshView {

    @BindView(R.id.rv_course)
    RecyclerView rv_course;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Supplied by injection rather than created here, so it already exists when initData attaches
     * it.
     */
    @Inject
    CourseListAdapter adapter;
    /**
     * Both are read from the arguments in initData and passed unchanged to every loadCourses call;
     * they hold zero until initData runs.
     */
    long categoryId;
    int type;

    /**
     * These keys must match the ones read back in initData.
     */
    public static SubjectChildFragment newInstance(long categoryId, int type) {
        SubjectChildFragment fragment = new SubjectChildFragment();
        Bundle args = new Bundle();
        args.putLong("categoryId", categoryId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_subject_child, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTeacherCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setData(@Nullable Object page) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        categoryId = getArguments().getLong("categoryId");
        type = getArguments().getInt("type");
        // Pull-to-refresh is off, so the first page comes from reloadCourses rather than a pull
        // gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadCourses(categoryId, type, false));
        rv_course.setAdapter(adapter);
    }

    /**
     * With noMore true, the adapter shows its end state and load-more is disabled. With false,
     * load-more is re-enabled, so paging can continue after a reload.
     */
    @Override
    public void setNoMore(boolean noMore) {
        refreshLayout.finishLoadMore();
        if (noMore) {
            adapter.setNoMore(true);
            refreshLayout.setEnableLoadMore(false);
        } else {
            adapter.setNoMore(false);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * If mPresenter is still null, for example before injection, the request is skipped and only
     * the log line records it.
     */
    public void reloadCourses() {
        LogUtils.debugInfo("kade:child mPresenter=" + mPresenter);
        if(mPresenter != null) {
            LogUtils.debugInfo("kade:child categoryId="+categoryId+" type="+type);
            mPresenter.loadCourses(categoryId, type, true);
        }
    }
}
