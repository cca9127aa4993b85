/*
 * Shows the user's orders on four tabbed pages, one list fragment per status filter. initData
 * fills titles and fragments in matching order, and the inner pager adapter reads both lists by
 * position, so titles[i] labels the page built from fragments[i]. The tab strip takes its tabs and
 * labels from the adapter through setupWithViewPager.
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
import com.braretia.xuedu.business.user.ui.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: one OrderListFragment per order status; "" lists every order.
 */
public class OrderListActivity extends BaseActivity {
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * titles and fragments are parallel lists, and getCount reads only titles.size(). Adding a tab
     * means adding to both lists at the same index.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_order_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titles.add("全部");
        titles.add("待付款");
        titles.add("已付款");
        titles.add("已关闭");

        // Status codes as OrderListAdapter reads them: "0" unpaid, "1" paid, "9" closed.
        fragments.add(OrderListFragment.newInstance(""));
        fragments.add(OrderListFragment.newInstance("0"));
        fragments.add(OrderListFragment.newInstance("1"));
        fragments.add(OrderListFragment.newInstance("9"));

        // The limit is 4 for 4 pages, so every page stays alive once it is created. Switching tabs
        // then does not recreate a list or reload it.
        viewpager.setOffscreenPageLimit(titles.size());
        viewpager.setAdapter(new OrderListPagerAdapter(getSupportFragmentManager()));
        // This must follow setAdapter, because the tab strip builds its tabs from the adapter's
        // count and page titles.
        xTablayout.setupWithViewPager(viewpager);
    }

    /**
     * The adapter is an inner class so it can read the activity's two lists. FragmentPagerAdapter
     * asks getItem only for positions it has no stored fragment for, and here all fragments
     * already exist before the adapter is made.
     */
    class OrderListPagerAdapter extends FragmentPagerAdapter {
        public OrderListPagerAdapter(FragmentManager fm) {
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
