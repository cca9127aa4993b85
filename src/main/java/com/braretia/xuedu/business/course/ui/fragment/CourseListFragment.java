/*
 * Shows one paged search list of courses, packages or open courses, chosen by the type argument,
 * with pull-to-refresh and load-more driven through CourseListPresenter. setupFragmentComponent
 * fills the injected fields, and initData then uses the adapter and presenter. initData reads the
 * arguments and the session's category id, hooks both gestures to loadCourses and starts a first
 * refresh. The presenter reports back through hideLoading, setNoMore and showPageFailed, which
 * stop the matching animation and set the adapter's end or failure state.
 */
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
import com.braretia.xuedu.business.course.presenter.CourseListPresenter;
import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.course.component.DaggerCourseListComponent;
import com.braretia.xuedu.course.contract.CourseContract;

import javax.inject.Inject;

public class CourseListFragment extends BaseFragment<CourseListPresenter> implements CourseContract.CourseStatusView {

    @Inject
    CourseListAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    String type;
    String keyWord;
    long categoryId;

    /**
     * Puts type and keyWord in the arguments Bundle so they survive fragment re-creation. initData
     * reads them back from there.
     */
    public static CourseListFragment newInstance(String type, String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("keyWord", keyWord);

        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Needs the arguments set by newInstance; otherwise getArguments() returns null here.
        this.type = getArguments().getString("type");
        this.keyWord = getArguments().getString("keyWord");
        // The category id is read once here, and every later load reuses it.
        categoryId = UserSession.getInstance().getCategoryId();

        // Refresh passes true and load-more passes false, telling the presenter which of the two
        // was asked for.
        swipeRefresh.setOnRefreshListener(refreshLayout -> loadCourses(true));
        swipeRefresh.setOnLoadMoreListener(refreshLayout -> loadCourses(false));
        recyclerView.setAdapter(adapter);

        // Starts the first load without waiting for a gesture.
        loadCourses(true);
    }

    /**
     * 加载课程分页列表
     */
    private void loadCourses(boolean isRefresh) {
        // Types "1" and "2" both search courses, passing 1 or 2 as the third argument; "3"
        // searches packages and "4" open courses. Any other value loads nothing, and a null type
        // throws NullPointerException from the String switch.
        switch (type) {
            case "1":
                mPresenter.searchCourses(categoryId, keyWord,1, isRefresh);
                break;
            case "2":
                mPresenter.searchCourses(categoryId, keyWord, 2, isRefresh);
                break;
            case "3":
                mPresenter.searchPackages(categoryId, keyWord, isRefresh);
                break;
            case "4":
                mPresenter.searchOpenCourses(categoryId, keyWord, isRefresh);
                break;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as its view and injects the @Inject
        // fields, such as adapter.
        DaggerCourseListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_course_list, container, false);
    }

    @Override
    public void hideLoading() {
        // Ends only the refresh animation. Load-more is ended in setNoMore or showPageFailed.
        swipeRefresh.finishRefresh();
    }

    @Override
    public void setNoMore(boolean noMore) {
        swipeRefresh.finishLoadMore();

        // Both the adapter's no-more state and setEnableLoadMore are set in each branch. Reaching the last page
        // once therefore does not stick after a later non-final result.
        if (noMore) {
            adapter.setNoMore(true);
            swipeRefresh.setEnableLoadMore(false);
        } else {
            adapter.setNoMore(false);
            swipeRefresh.setEnableLoadMore(true);
        }

    }

    @Override
    public void showPageFailed(boolean refresh) {
        // The adapter's failure state is set either way. refresh chooses finishRefresh, the same call
        // hideLoading makes, or finishLoadMore, the call used after a result.
        adapter.fail();

        if (refresh) {
            swipeRefresh.finishRefresh();
        } else {
            swipeRefresh.finishLoadMore();
        }

    }

    /**
     * Presenter messages are not shown to the user here.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

}
