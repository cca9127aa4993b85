/*
 * Shows a tabbed pager of four BrowseListFragment pages, each created with false and its own code
 * string and paired by index with a tab title. initData fills the titles and fragments lists in
 * matching order. The inner adapter reads both lists by position, so they must keep the same
 * length and order. The tab layout is tied to the pager, so tab taps and swipes stay in step.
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

public class CollectListActivity extends BaseActivity {

  @BindView(R.id.xTablayout)
  XTabLayout xTablayout;
  @BindView(R.id.viewpager)
  ViewPager viewpager;

  /**
   * Parallel lists: entry i of titles labels the page held at entry i of fragments.
   */
  private List<String> titles = new ArrayList<>();
  private List<Fragment> fragments = new ArrayList<>();

  // Component setup: nothing to inject on this screen
  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
  }

  // Layout of this screen
  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.act_collect_list;
  }

  // Builds the tabs and their pages
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Clearing first keeps the lists from doubling if initData runs again on the same instance.
    titles.clear();
    fragments.clear();
    titles.add("录播");
    titles.add("直播");
    titles.add("课程包");
    titles.add("公开课");
    // The code strings are not in numeric order. The tab at each index gets the string added at
    // the same position here, so reordering one list without the other mislabels pages.
    fragments.add(BrowseListFragment.newInstance(false, "2"));
    fragments.add(BrowseListFragment.newInstance(false, "1"));
    fragments.add(BrowseListFragment.newInstance(false, "4"));
    fragments.add(BrowseListFragment.newInstance(false, "3"));

    CollectPagerAdapter adapter = new CollectPagerAdapter(getSupportFragmentManager());
    // A limit equal to the page count (4) keeps every page's view alive once built, so switching
    // tabs does not rebuild them.
    viewpager.setOffscreenPageLimit(titles.size());
    viewpager.setAdapter(adapter);
    xTablayout.setupWithViewPager(viewpager);

    xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(XTabLayout.Tab tab) {
        // Passing false jumps straight to the tapped page without the scroll animation.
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

  /**
   * Declared as an inner class so it reads the activity's titles and fragments lists directly. Its
   * count comes from titles while getItem reads fragments, so both lists must have equal size.
   */
  class CollectPagerAdapter extends FragmentPagerAdapter {

    public CollectPagerAdapter(FragmentManager supportFragmentManager) {
      super(supportFragmentManager);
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
