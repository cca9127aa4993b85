/*
 * Shows four course lists as tabs over a ViewPager, each page a CourseListFragment created with a
 * type string and the keyword from the starting intent. The toolbar title comes from UserSession's
 * current category name. titles and fragments are filled in step, so index i of one list belongs
 * with index i of the other, and the nested adapter reads both lists by position. The intent's
 * "type" extra picks the page shown first.
 */
package com.braretia.xuedu.business.course.ui.activity;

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
import com.braretia.xuedu.business.course.ui.fragment.CourseListFragment;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.view.ToolBar;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    ToolBar tool_bar;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    int type = 0; // 初始选中的标签下标

    String keyWord;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing "type" extra gives 0, the first tab, and a missing "keyWord" leaves keyWord
        // null, which is then passed to every fragment.
        type = getIntent().getIntExtra("type", 0);
        keyWord = getIntent().getStringExtra("keyWord");
        tool_bar.setMidTxt(UserSession.getInstance().getCategoryName());
        // Clearing first keeps a repeated initData from appending a second set of four titles and
        // fragments, which would break the index pairing.
        titles.clear();
        fragments.clear();
        titles.add("录播");
        titles.add("直播");
        titles.add("课程包");
        titles.add("公开课");
        // Fragment order must match the title order above: the first title's page gets "2", the
        // second gets "1", and so on.
        fragments.add(CourseListFragment.newInstance("2",keyWord));
        fragments.add(CourseListFragment.newInstance("1",keyWord));
        fragments.add(CourseListFragment.newInstance("3",keyWord));
        fragments.add(CourseListFragment.newInstance("4",keyWord));

        CourseTabAdapter adapter = new CourseTabAdapter(getSupportFragmentManager());
        // The limit equals the page count, 4, so the pager keeps every fragment alive instead of
        // destroying distant pages.
        viewpager.setOffscreenPageLimit(titles.size());
        viewpager.setAdapter(adapter);
        xTablayout.setupWithViewPager(viewpager);
        // Registered after setupWithViewPager. onTabSelected moves the pager to tab.getPosition() without
        // animation.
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
        // Runs after the adapter is set so the pager has pages to select, and jumping without
        // animation avoids scrolling through the tabs in between.
        viewpager.setCurrentItem(type,false);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_course_list;
    }

    /**
     * An inner class, so getCount, getItem and getPageTitle read the activity's lists directly;
     * changing those lists after setAdapter without notifying the adapter leaves it out of step.
     */
    class CourseTabAdapter extends FragmentPagerAdapter {

        public CourseTabAdapter(FragmentManager fm) {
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
