/*
 * Shows four pages of BrowseListFragment in a ViewPager under an XTabLayout. initData fills two
 * parallel lists, titles and fragments, in the same order. The inner adapter serves the page
 * count, the page and the tab label from them by index, so entry i of each list describes the same
 * page. Tapping a tab moves the pager straight to that page.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.user.ui.fragment.BrowseListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹
 */
public class BrowseListActivity extends BaseActivity {
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The adapter reads both lists by index. getCount uses the size of titles, so fragments must
     * be at least as long or getItem throws for the missing positions.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_browse_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Clearing first keeps a repeated initData call from adding a second set of four pages.
        titles.clear();
        fragments.clear();
        titles.add("录播");
        titles.add("直播");
        titles.add("课程包");
        titles.add("公开课");

        // Each fragment gets true and a type code. The codes do not follow page order (2, 1, 4,
        // 3), so moving a title means moving the matching line here too.
        fragments.add(BrowseListFragment.newInstance(true, "2"));//录播
        fragments.add(BrowseListFragment.newInstance(true, "1"));//直播
        fragments.add(BrowseListFragment.newInstance(true, "4"));//课程包
        fragments.add(BrowseListFragment.newInstance(true, "3"));//公开课


        BrowseListPagerAdapter adapter = new BrowseListPagerAdapter(getSupportFragmentManager());
        // With four pages, a limit of 4 covers the three other pages, so every fragment stays
        // created while the user swipes.
        viewpager.setOffscreenPageLimit(titles.size());
        viewpager.setAdapter(adapter);
        xTablayout.setupWithViewPager(viewpager);
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Passing false jumps to the page without the scroll animation.
                viewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }


    class BrowseListPagerAdapter extends FragmentPagerAdapter {
        public BrowseListPagerAdapter(FragmentManager fm) {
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
