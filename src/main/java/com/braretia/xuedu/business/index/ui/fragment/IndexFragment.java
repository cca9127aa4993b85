/*
 * Hosts the home screen's category tabs: a ViewPager whose first page is a RecommendFragment and
 * whose other pages are SubjectFragments, one per sub-category received. initData attaches the
 * adapter and tab strip, then setData requests both the full category tree and the sub-categories
 * of the category stored in UserSession. showCategories and showSubCategories receive those
 * results. The fragments list and the static categories list are kept index-aligned, so a page
 * position, its tab title and its selection flag all refer to the same entry. Choosing another
 * category in the dialog saves it to UserSession and rebuilds the tabs, and an IndexRefresh event
 * repeats both requests.
 */
package com.braretia.xuedu.business.index.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.index.presenter.CategoryPresenter;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.DensityUtils;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.entity.event.IndexRefresh;
import com.braretia.xuedu.component.DaggerChooseCategoryComponent;
import com.braretia.xuedu.index.contract.IndexContract;
import com.braretia.xuedu.index.ui.dialog.CategoryPopup;
import com.braretia.xuedu.index.ui.dialog.ChooseCategoryDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends BaseFragment<CategoryPresenter> implements IndexContract.CategoryView {

    /**
     * Page fragments in tab order; index i here must match index i in categories, because
     * getCount, getItem and getPageTitle all index by the same position.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so this list is shared by every IndexFragment instance. Index 0 is the locally built
     * leading entry. The same list object is handed to CategoryPopup, so the popup sees the
     * current tabs.
     */
    public static List<CategoryInfo.CategoryVOS> categories = new ArrayList<>();

    /**
     * Serves pages from fragments and titles from categories, so both lists must have equal length
     * whenever the pager queries the adapter.
     */
    class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged discard and recreate every page. populateTabs
         * needs this because it replaces all fragments instead of editing them in place.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Names longer than six characters are cut to their first five plus an ellipsis. For
            // example, a seven-character name shows 5 characters + "...", while a six-character
            // name is shown whole.
            if (categories.get(position).getCategoryName().length() > 6) {
                return categories.get(position).getCategoryName().substring(0, 5) + "...";
            }
            return categories.get(position).getCategoryName();
        }
    }


    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    public static IndexFragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        return fragment;
    }

    /**
     * Created in initData; populateTabs calls notifyDataSetChanged on it, so tabs cannot be
     * populated before initData has run.
     */
    CategoryPagerAdapter pagerAdapter;
    @BindView(R.id.tv_major)
    TextView tv_major;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.rl_tab)
    RelativeLayout rl_tab;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_index, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerChooseCategoryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Full category tree from showCategories. It stays null until the first result arrives, which
     * the tv_major click checks before opening the chooser.
     */
    List<CategoryInfo> categoryInfos;

    /**
     * Every sub-category whose id equals the session's category id is marked selected and every
     * other one is cleared, so the chooser dialog opens with the current choice marked.
     */
    @Override
    public void showCategories(List<CategoryInfo> categoryInfos) {
        for (CategoryInfo categoryInfo : categoryInfos) {
            for (CategoryInfo.CategoryVOS vos : categoryInfo.getCategoryVOS()) {
                if (vos.getCategoryId() == UserSession.getInstance().getCategoryId()) {
                    vos.setSelect(true);
                } else {
                    vos.setSelect(false);
                }
            }
        }
        this.categoryInfos = categoryInfos;
    }

    @Override
    public void showSubCategories(List<CategoryInfo.CategoryVOS> categoryVOS) {
        populateTabs(categoryVOS);
    }

    /**
     * Rebuilds both lists from scratch: clear them, add the fixed leading entry with its
     * RecommendFragment, then one SubjectFragment per sub-category in the given order. With three
     * sub-categories the pager ends with four pages, positions 0 to 3.
     */
    private void populateTabs(List<CategoryInfo.CategoryVOS> categoryVOS) {
        categories.clear();
        fragments.clear();
        viewpager.removeAllViewsInLayout();

        // The leading entry is built here rather than taken from the server list. It starts
        // selected because the pager is reset to position 0 below.
        CategoryInfo.CategoryVOS recommendCategory = new CategoryInfo.CategoryVOS();
        recommendCategory.setCategoryName("推荐");
        recommendCategory.setSelect(true);
        categories.add(recommendCategory);
        fragments.add(RecommendFragment.newInstance(recommendCategory.getCategoryName()));


        for (CategoryInfo.CategoryVOS item : categoryVOS) {
            SubjectFragment fragment = SubjectFragment.newInstance(item.getCategoryId(), item.getCategoryName());
            fragments.add(fragment);
            categories.add(item);
        }

        pagerAdapter.notifyDataSetChanged();
        viewpager.setCurrentItem(0, false);
        // The offscreen limit equals the page count, so every page fragment stays alive once
        // created instead of being destroyed when scrolled away.
        viewpager.setOffscreenPageLimit(categories.size());
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * The tree feeds the chooser dialog, and the sub-category request for the session's current
     * category feeds the tabs.
     */
    @Override
    public void setData(@Nullable Object page) {
        mPresenter.loadCategories();
        loadSelectedCategory();
    }

    private void loadSelectedCategory() {
        mPresenter.loadCategoryVos(UserSession.getInstance().getCategoryId());
    }

    /**
     * Order matters: the adapter must be attached and the tab strip linked to the pager before
     * setData leads to populateTabs.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Top padding equals the status bar height, so the header content sits below the status
        // bar.
        ll_top.setPadding(0, DensityUtils.getStatusBarHeight(getContext()), 0, 0);
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        xTablayout.setupWithViewPager(viewpager);

        // On a tab tap the pager jumps without animation. The select flag is then cleared on every
        // entry and set on the tapped index, leaving one marked entry for the popup.
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition(), false);
                for (CategoryInfo.CategoryVOS categoryVO : categories) {
                    categoryVO.setSelect(false);
                }
                categories.get(tab.getPosition()).setSelect(true);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // Initial header text comes from the session; the chooser callback updates it when the
        // user picks another category.
        tv_major.setText(UserSession.getInstance().getCategoryName());

        setData(null);
    }

    CategoryPopup categoryPopup;

    /**
     * One handler for three views; it switches on the clicked view's id.
     */
    @OnClick({R.id.iv_tab_menu, R.id.tv_search, R.id.tv_major})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tab_menu:
                // The popup receives the shared categories list, and the index i it reports is
                // used directly as a pager position.
                categoryPopup = CategoryPopup.create(getContext())
                        .setCategories(categories)
                        .apply();

                categoryPopup.setDimView(rl_tab);
                categoryPopup.setOnSelectedListener((i, name) -> {
                    //切换Tab
                    viewpager.setCurrentItem(i, false);
                });
                categoryPopup.showAtAnchorView(rl_tab, 2, 0, 0, 0);
                break;
            case R.id.tv_search:
                Navigator.openSearch(getContext());
                break;
            case R.id.tv_major:

                // categories not loaded yet
                if (categoryInfos == null) {
                    return;
                }

                ChooseCategoryDialog chooseCategoryDialog = new ChooseCategoryDialog(getContext());
                // The callback receives the chosen sub-category id. Choosing the category already
                // in the session only closes the dialog.
                chooseCategoryDialog.showCategories(categoryInfos, vId -> {
                    chooseCategoryDialog.dismiss();

                    if (vId == UserSession.getInstance().getCategoryId()) {
                        return;
                    }

                    // Walks the whole tree to move the select flag to the chosen id. On the match
                    // it updates the header and saves the choice in UserSession before calling
                    // loadSelectedCategory, because that method reads the id from the session.
                    for (CategoryInfo categoryInfo : categoryInfos) {
                        for (CategoryInfo.CategoryVOS vos : categoryInfo.getCategoryVOS()) {
                            if (vos.getCategoryId() == vId) {
                                vos.setSelect(true);
                                tv_major.setText(vos.getCategoryName());
                                UserSession.getInstance().saveCategory(vos.getCategoryId(), vos.getCategoryName());

                                loadSelectedCategory();
                            } else {
                                vos.setSelect(false);
                            }
                        }
                    }

                });

                chooseCategoryDialog.show();

                break;
        }
    }

    /**
     * Delivered on the main thread because setData leads to view updates. RecommendFragment posts
     * IndexRefresh when its retry button is pressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(IndexRefresh event) {
        setData(null);
    }
}
