/*
 * Shows the materials of a course as a list with a divider drawable between rows, filled by a
 * CoursePackagePresenter that this fragment asks to load them. newInstance packs type, courseId
 * and isBuy into the arguments. initData reads them back, sets up the list and adapter, then picks
 * one of three load calls by type. setupFragmentComponent injects the presenter and adapter, and
 * initData needs both to be set already. The view callbacks are left empty.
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
import com.braretia.xuedu.business.course.ui.adapter.CourseDetailMaterialAdapter;
import com.braretia.xuedu.course.component.DaggerCourseComponent;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.entity.TeacherInfo;

import javax.inject.Inject;

public class DetailMaterialFragment extends BaseFragment<CoursePackagePresenter> implements CourseContract.TeacherView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    CourseDetailMaterialAdapter materialAdapter;

    String type;
    long courseId;
    String isBuy;

    /**
     * The arguments bundle is the only carrier of these values, and initData reads them with the
     * same keys, so a key changed here must change there too.
     */
    public static DetailMaterialFragment newInstance(String type,long courseId,String isBuy){
        Bundle args = new Bundle();
        args.putLong("courseId",courseId);
        args.putString("type",type);
        args.putString("isBuy",isBuy);
        DetailMaterialFragment fragment = new DetailMaterialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is null for an instance made without newInstance, and these reads would
        // then throw.
        courseId = getArguments().getLong("courseId");
        type = getArguments().getString("type");
        isBuy = getArguments().getString("isBuy");

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);
        // The access state goes to the adapter before it is attached, so the first bind already
        // sees it.
        materialAdapter.setAccessState(isBuy);
        recyclerView.setAdapter(materialAdapter);
        // A null type throws in this String switch, and a value other than "1", "2" or "3" loads
        // nothing. For example, type "2" with courseId 7 calls loadPackageMaterials(7).
        switch (type){
            case "1":
                mPresenter.loadMaterialsByUnit(courseId);
                break;
            case "2":
                mPresenter.loadPackageMaterials(courseId);
                break;
            case "3":
                mPresenter.loadMaterialsByChapter(courseId);
                break;
        }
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
