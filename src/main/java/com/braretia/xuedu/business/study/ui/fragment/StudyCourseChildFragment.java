/*
 * Lists the courses the user has studied for one course category inside a tab. newInstance stores
 * the category code; initData reads it and attaches an empty adapter. Each onResume with a
 * non-empty access token calls setData, which asks the presenter for the list. The presenter's
 * results arrive in showStudiedCourses or showNoCourse, which fill the adapter or call its fail
 * method.
 */
package com.braretia.xuedu.business.study.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.study.presenter.StudyCoursePresenter;
import com.braretia.xuedu.business.study.ui.adapter.StudyCourseAdapter;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.entity.CourseStudyedInfo;
import com.braretia.xuedu.study.component.DaggerStudyCourseChildComponent;
import com.braretia.xuedu.study.contract.StudyMainContract;

import java.util.List;

public class StudyCourseChildFragment extends BaseFragment<StudyCoursePresenter> implements StudyMainContract.CourseView {

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_course)
    RecyclerView rv_course;

    StudyCourseAdapter adapter;

    /**
     * Category code from the arguments; "0" selects the unfiltered load in setData.
     */
    String courseType;

    public static StudyCourseChildFragment newInstance(String courseType) {
        Bundle args = new Bundle();
        args.putString("courseType", courseType);
        StudyCourseChildFragment fragment = new StudyCourseChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setData(@Nullable Object data) {
        // Code "0" loads the full studied list; any other code is passed to the presenter as a
        // search filter.
        switch (courseType) {
            case "0":
                mPresenter.loadStudiedCourses();
                break;
            default:
                mPresenter.searchStudiedCourses(courseType);
                break;
        }
    }

    @Override
    public void showNoCourse() {
        adapter.fail();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both pull-to-refresh and load-more are off, so the list reloads only through onResume.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        courseType = getArguments().getString("courseType");
        adapter = new StudyCourseAdapter();
        rv_course.setAdapter(adapter);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects this fragment, passing it in as the view for the objects built by the component.
        DaggerStudyCourseChildComponent
                .builder()
                .appComponent(appComponent)
                .studyCourseChildView(this)
                .build().injectStudyCourseChildFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_study_course_child, container, false);
    }

    @Override
    public void showStudiedCourses(List<CourseStudyedInfo> courseInfos) {
        // Replaces rather than appends. Old items are cleared first, and no-more is set because
        // the whole list arrives in one call.
        adapter.clear();
        adapter.addAll(courseInfos);
        adapter.setNoMore(true);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Without an access token nothing is requested. With one, the list is reloaded on every
        // resume, not only the first.
        if (TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAccess_token())) {
            return;
        }
        setData(null);
    }
}
