package com.braretia.xuedu.business.course.ui.fragment;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;
import com.braretia.xuedu.business.index.presenter.CoursePresenter;
import com.braretia.xuedu.component.DaggerTeacherCourseComponent;
import com.braretia.xuedu.index.contract.IndexContract;

import javax.inject.Inject;

/**
 * Course list for one teacher, shown inside a SmartRefreshLayout whose state the presenter drives
 * through setNoMore.
 */
public class TeacherCourseFragment extends BaseFragment<CoursePresenter> implements IndexContract.RefreshView {

    @BindView(R.id.rv_course)
    RecyclerView rv_course;

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout refreshLayout;

    @Inject
    CourseListAdapter courseAdapter;

    int type;
    long teacherId;
    @Override
    public void setNoMore(boolean noMore) {
        // finishLoadMore() is called on every update, before either branch runs.
        refreshLayout.finishLoadMore();
        // The two branches mirror each other. When noMore is true, the adapter's no-more flag is set
        // and setEnableLoadMore gets false; when noMore is false, both are reversed.
        if(noMore){
            courseAdapter.setNoMore(true);
            refreshLayout.setEnableLoadMore(false);
        }else{
            courseAdapter.setNoMore(false);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    public static TeacherCourseFragment newInstance(long teacherId,int type){
        Bundle args = new Bundle();
        args.putLong("teacherId",teacherId);
        args.putInt("type",type);
        TeacherCourseFragment fragment = new TeacherCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses teacherId and type as set in initData. If called before that, both are still 0.
     */
    public void loadCourses(){
        mPresenter.loadCoursesOrEmpty(teacherId,type,true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        teacherId = getArguments().getLong("teacherId");
        type = getArguments().getInt("type");
        // setEnableRefresh and setEnableLoadMore both start false, and setNoMore toggles setEnableLoadMore later.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // The load-more callback passes false as the last argument, while loadCourses passes true.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> mPresenter.loadCoursesOrEmpty(teacherId,type,false));
        rv_course.setAdapter(courseAdapter);
        loadCourses();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTeacherCourseComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_subject_child, container, false);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

}
