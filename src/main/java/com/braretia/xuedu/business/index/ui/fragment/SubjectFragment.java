/*
 * Shows one subject category: a horizontal teacher strip above a four-tab pager of
 * SubjectChildFragment course lists, plus links that open other screens for the same category.
 * newInstance stores the id and name as arguments; initData reads them, wires scrolling and
 * pull-to-refresh, builds the pages and requests teachers, which come back through showTeachers.
 * Swipe refresh is enabled only while the app bar is fully expanded. A one-time lazyLoad,
 * triggered from setUserVisibleHint, selects the first tab and reloads every page's courses.
 */
package com.braretia.xuedu.business.index.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseFragment;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.index.presenter.TeacherPresenter;
import com.braretia.xuedu.business.index.ui.adapter.SubjectTeacherAdapter;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.component.DaggerTeacherListComponent;
import com.braretia.xuedu.entity.TeacherInfo;
import com.braretia.xuedu.index.contract.IndexContract;

import java.util.ArrayList;
import java.util.List;

public class SubjectFragment extends BaseFragment<TeacherPresenter> implements IndexContract.TeacherListView {
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rv_teacher)
    RecyclerView rv_teacher;
    SubjectTeacherAdapter teacherAdapter;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;

    boolean viewCreated;
    boolean visibleToUser;

    long categoryId;
    String categoryName;
    /**
     * tabTitles and childFragments are parallel: title i labels page i. The pager takes its count
     * from tabTitles, so both lists must hold the same number of entries.
     */
    List<String> tabTitles = new ArrayList<>();
    List<SubjectChildFragment> childFragments = new ArrayList<>();
    /**
     * This list is passed to the SubjectTeacherAdapter constructor; showTeachers refills this same
     * list object and then notifies the adapter.
     */
    List<TeacherInfo> teachers = new ArrayList<>();
    //首次懒加载执行前为 true
    private boolean dataLoaded = true;
    /**
     * Holds the last verticalOffset the app bar reported: 0 when fully expanded and negative as it
     * collapses. The teacher list's scroll listener reads it.
     */
    int appBarOffset;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before inflating so lazyLoad can tell that the view exists; nothing in this class
        // resets it to false.
        viewCreated = true;
        return inflater.inflate(R.layout.frag_subject, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance; a missing key yields 0 for the id and null
        // for the name.
        categoryId = getArguments().getLong("categoryId");
        categoryName = getArguments().getString("categoryName");

        //监听滑动
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            appBarOffset = verticalOffset;
            // For example, an offset of -120 (partly collapsed) disables swipe refresh, and an
            // offset of 0 enables it again.
            if (verticalOffset >= 0) {
                swipeRefresh.setEnabled(true);
            } else {
                swipeRefresh.setEnabled(false);
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorTheme);
        swipeRefresh.setOnRefreshListener(() -> {
            // The spinner is dismissed at once instead of waiting for results. The teachers are
            // then requested again with the same arguments as the first load, and every child page
            // reloads its courses.
            swipeRefresh.setRefreshing(false);
            mPresenter.loadTeachers(1, 6, categoryId);
            for (SubjectChildFragment fragment : childFragments) {
                fragment.reloadCourses();
            }
        });
        rv_teacher.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shares swipeRefresh.setEnabled with the app bar listener and follows the last
                // app bar offset, since this horizontal list has no vertical position of its own.
                swipeRefresh.setEnabled(appBarOffset >= 0);
            }
        });
        rv_teacher.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        teacherAdapter = new SubjectTeacherAdapter(teachers);
        rv_teacher.setAdapter(teacherAdapter);

        // Clearing both lists and the pager's child views first stops a repeated initData from
        // appending a second set of tabs and pages.
        tabTitles.clear();
        childFragments.clear();
        viewpager.removeAllViewsInLayout();

        tabTitles.add("录播");
        tabTitles.add("直播");
        tabTitles.add("课程包");
        tabTitles.add("公开课");

        // Each page gets the category id and a type code; these four calls must stay in the same
        // order as tabTitles above.
        childFragments.add(SubjectChildFragment.newInstance(categoryId, 2));
        childFragments.add(SubjectChildFragment.newInstance(categoryId, 1));
        childFragments.add(SubjectChildFragment.newInstance(categoryId, 4));
        childFragments.add(SubjectChildFragment.newInstance(categoryId, 3));

        SubjectPagerAdapter adapter = new SubjectPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        xTablayout.setupWithViewPager(viewpager);
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // With four tabs, a limit of 4 keeps every other page alive while any one page is shown.
        viewpager.setOffscreenPageLimit(tabTitles.size());

        mPresenter.loadTeachers(1, 6, categoryId);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility is recorded before super is called. Becoming visible tries lazyLoad; becoming
        // hidden only clears the flag.
        if (isVisibleToUser) {
            visibleToUser = true;
            lazyLoad();
        } else {
            visibleToUser = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void lazyLoad() {
        // Proceeds only if the load has not happened yet, the fragment is visible and its view
        // exists. Clearing dataLoaded next makes every later call return here, so the body runs at
        // most once per instance.
        if (!dataLoaded || !visibleToUser || !viewCreated) {
            return;
        }
        dataLoaded = false;
        viewpager.setCurrentItem(0, false);

        com.jess.arms.utils.LogUtils.debugInfo("devlog:categoryId=" + categoryId + " categoryName=" + categoryName + " tabIndicators=" + tabTitles.size());
        for (SubjectChildFragment fragment : childFragments) {
            fragment.reloadCourses();
        }
    }

    /**
     * The supported way to create this fragment; initData reads both argument keys back.
     */
    public static SubjectFragment newInstance(long categoryId, String categoryName) {
        SubjectFragment fragment = new SubjectFragment();
        Bundle args = new Bundle();
        args.putLong("categoryId", categoryId);
        args.putString("categoryName", categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.tv_more, R.id.ll_ztsj, R.id.ll_mnsj, R.id.ll_zjlx, R.id.ll_cglx})
    public void onViewClicked(View view) {
        // Each of the five ids bound to this method opens a screen for this category. Any other id
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.tv_more:
                Navigator.openTeacherList(getContext(), categoryId);
                break;
            case R.id.ll_ztsj:
                Navigator.openPaperRealList(getContext(), 3, categoryId, categoryName);
                break;
            case R.id.ll_mnsj:
                Navigator.openPaperRealList(getContext(), 4, categoryId, categoryName);
                break;
            case R.id.ll_zjlx:
                Navigator.openChapterList(getContext(), 1, categoryId, categoryName);
                break;
            case R.id.ll_cglx:
                Navigator.openPractice(getContext(), categoryId);
                break;
        }

    }

    @Override
    public void showTeachers(List<TeacherInfo> list, boolean loadFinish) {
        // A null or empty result leaves the current teachers and the strip's visibility as they
        // were; loadFinish is not used.
        if (list != null && list.size() > 0) {
            teachers.clear();
            teachers.addAll(list);
            teacherAdapter.notifyDataSetChanged();
            ll_teacher.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pages come straight from childFragments, so the pager uses the exact instances built in
     * initData instead of creating new ones.
     */
    class SubjectPagerAdapter extends FragmentStatePagerAdapter {
        public SubjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return childFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever the adapter is
            // notified, so all pages are rebuilt.
            return POSITION_NONE;
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerTeacherListComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);

    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showMessage(@NonNull String s) {

    }
}
