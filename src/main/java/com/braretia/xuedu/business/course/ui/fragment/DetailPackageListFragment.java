/*
 * Lists the course packages of one course, with a divider between rows, using a
 * CoursePackageListAdapter and a CoursePackagePresenter. newInstance stores courseId and planType
 * as arguments. initData reads them, configures the adapter, attaches it and asks the presenter to
 * load packages. setupFragmentComponent supplies both injected fields, and initData depends on
 * them being set. The view callbacks do nothing.
 */
package com.braretia.xuedu.business.course.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.course.presenter.CoursePackagePresenter;
import com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter;
import com.braretia.xuedu.course.component.DaggerCourseComponent;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.entity.TeacherInfo;

import javax.inject.Inject;

public class DetailPackageListFragment extends BaseFragment<CoursePackagePresenter> implements CourseContract.TeacherView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    CoursePackageListAdapter mAdapter;

    int planType;
    long courseId;

    /**
     * courseId and planType travel only through the arguments bundle, under the keys initData
     * reads.
     */
    public static DetailPackageListFragment newInstance(long courseId, int planType){
        Bundle args = new Bundle();
        args.putLong("courseId",courseId);
        args.putInt("planType",planType);
        DetailPackageListFragment fragment = new DetailPackageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments set, getArguments() returns null and these reads throw. A missing key
        // reads as 0 for both.
        courseId = getArguments().getLong("courseId");
        planType = getArguments().getInt("planType");
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);
        // All three adapter settings are applied before setAdapter, so rows are bound with them
        // from the start. courseId doubles as the source id and planType as the source type.
        mAdapter.setShowPay(true);
        mAdapter.setSourceId(courseId);
        mAdapter.setSourceType(planType);
        recyclerView.setAdapter(mAdapter);
        // The second argument is always 0 here, whatever planType is, so planType reaches only the
        // adapter.
        mPresenter.loadCoursePackages(courseId,0);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_course_detail_list, container, false);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showTeacherInfo(TeacherInfo teacherInfo) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

}
