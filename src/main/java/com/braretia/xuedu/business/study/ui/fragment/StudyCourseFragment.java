/*
 * Shows the user's study counts and a tabbed pager of five studied-course lists, or an empty view
 * that points to course selection. On each resume with an access token it calls the presenter.
 * showWelcome then hides or shows the empty view and, on "true", requests statistics that
 * showStudyInfo displays. initData fills the titles and childFragments lists, which the inner
 * pager adapter reads by index. The swipe refresh is turned on and off by the app bar offset and
 * the pager drag state.
 */
package com.braretia.xuedu.business.study.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.study.presenter.StudyMainPresenter;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.view.EmptyView;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.entity.event.IndexTabSeclect;
import com.braretia.xuedu.study.component.DaggerStudyCourseComponent;
import com.braretia.xuedu.study.contract.StudyMainContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudyCourseFragment extends BaseFragment<StudyMainPresenter> implements StudyMainContract.StudyMainView {

    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_today)
    TextView tvToday;


    /**
     * Its size sets the page count and the offscreen limit, so it must stay the same length as
     * childFragments.
     */
    private List<String> titles = new ArrayList<>();
    private List<StudyCourseChildFragment> childFragments = new ArrayList<>();

    public static StudyCourseFragment newInstance() {
        return new StudyCourseFragment();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showStudyInfo(JSONObject jsonObject) {
        // Each count is read as a long and turned into text by string concatenation.
        tvToday.setText(jsonObject.getLongValue("todayCount") + "");
        tvWeek.setText(jsonObject.getLongValue("weekCount") + "");
        tvTotal.setText(jsonObject.getLongValue("totalCount") + "");
    }

    @Override
    public void showWelcome(String msg) {
        // Only the exact string "true" counts; null or any other value shows the empty view and
        // requests nothing.
        if ("true".equals(msg)) {
            emptyView.setVisibility(View.GONE);
            mPresenter.loadStudyStatistics();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCategories(List<CategoryInfo.CategoryVOS> categoryVOs) {

    }

    @Override
    public void showCourseProgress(JSONObject jsonObject) {


    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        emptyView.setEmpty("暂无课程，快去选课吧！");
        // The button only posts IndexTabSeclect(0) on EventBus; any subscriber to that event
        // decides what happens next.
        emptyView.setRefreshListener("去选课程", false, () -> EventBus.getDefault().post(new IndexTabSeclect(0)));
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // An offset of 0 means the app bar is fully expanded. As it collapses the offset goes
            // negative and refresh is disabled.
            if (verticalOffset >= 0) {
                swipeRefresh.setEnabled(true);
            } else {
                swipeRefresh.setEnabled(false);
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorTheme);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh gesture reloads nothing; it only hides the spinner at once.
                swipeRefresh.setRefreshing(false);
            }
        });

        // Cleared first so a repeated initData does not append a second set of tabs.
        titles.clear();
        childFragments.clear();
        titles.add("全部");
        titles.add("直播");
        titles.add("录播");
        titles.add("课程包");
        titles.add("公开课");

        // Child codes follow tab order except the last two: the fourth tab passes "4" and the
        // fifth "3".
        childFragments.add(StudyCourseChildFragment.newInstance("0"));
        childFragments.add(StudyCourseChildFragment.newInstance("1"));
        childFragments.add(StudyCourseChildFragment.newInstance("2"));
        childFragments.add(StudyCourseChildFragment.newInstance("4"));
        childFragments.add(StudyCourseChildFragment.newInstance("3"));

        ChildPagerAdapter childPagerAdapter = new ChildPagerAdapter(getChildFragmentManager());
        // A limit equal to the tab count, 5 here, keeps all five pages attached while the user
        // switches tabs.
        viewpager.setOffscreenPageLimit(titles.size());
        viewpager.setAdapter(childPagerAdapter);
        xTablayout.setupWithViewPager(viewpager);
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Jumps to the page without the smooth-scroll animation.
                viewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging disables refresh, and settling enables it again whatever the app bar
                // offset is. The idle state leaves it unchanged.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    swipeRefresh.setEnabled(false);
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    swipeRefresh.setEnabled(true);
                }
            }
        });
        viewpager.setCurrentItem(0);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerStudyCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().injectStudyCourseFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_study_course, container, false);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void hideLoading() {
        // Only the refresh spinner is tied to loading here.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The has-courses flag is requested only when the user has an access token.
        if (TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAccess_token())) {
            return;
        }
        mPresenter.loadBannerUrl();
    }

    /**
     * getCount uses titles while getItem uses childFragments, so every index must be valid in
     * both; initData fills each with five entries.
     */
    class ChildPagerAdapter extends FragmentPagerAdapter {
        public ChildPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance created in initData rather than a new one, so the category code
            // stored there is kept.
            return childFragments.get(i);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }
    }
}
