/*
 * Hosts the study section's two tabs in a view pager, with a StudyCourseFragment and a
 * TestQuestionFragment as pages and a tab strip as labels. initData builds parallel title and page
 * lists and gives the pager an adapter that reads both lists by position. It then links the tab
 * strip to the pager, so the tab labels come from the adapter's page titles. No dependency
 * injection or incoming data is handled here.
 */
package com.braretia.xuedu.business.study.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyMainFragment extends BaseFragment {

    @BindView(R.id.tb_study_main)
    XTabLayout xTablayout;
    @BindView(R.id.vp_study_main)
    ViewPager viewPager;

    /**
     * These are parallel lists: index i of titles labels the page at index i of fragments, so both
     * must keep the same length and order.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    public static StudyMainFragment newInstance() {
        return new StudyMainFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_study_main, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // keep the top bar clear of the status bar
        ll_top.setPadding(0, DensityUtils.getStatusBarHeight(getContext()), 0, 0);

        titles = new ArrayList<>();
        titles.add("视频课程");
        titles.add("题库试卷");

        fragments = new ArrayList<>();
        fragments.add(StudyCourseFragment.newInstance());
        fragments.add(TestQuestionFragment.newInstance());

        // The limit equals the page count, 2, so whichever page is showing, the other stays within
        // range and is kept alive when the user swipes.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
        // This runs after setAdapter so that the tab strip can read the two titles from the
        // adapter.
        xTablayout.setupWithViewPager(viewPager);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    class MainPagerAdapter extends FragmentPagerAdapter {
            public MainPagerAdapter(FragmentManager fm) {
                super(fm);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        }


}
