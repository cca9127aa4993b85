/*
 * Lets the user pick one exam subcategory during first setup and stores it. setupActivityComponent
 * injects the presenter first. initData then wires the adapter over the shared categories list and
 * asks the presenter to load. The presenter's showCategories callback appends the results and
 * reveals the submit button. Tapping a subcategory selects only that one across all groups and
 * enables submit. Submit saves the choice if there is one, opens the main screen, clears the
 * "first" preference flag and closes this screen.
 */
package com.braretia.xuedu.business.index.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.index.presenter.CategoryPresenter;
import com.braretia.xuedu.business.index.ui.adapter.ChooseCategoryAdapter;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.PreferenceHelper;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.index.contract.IndexContract;
import com.braretia.xuedu.component.DaggerChooseCategoryComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择考试类型
 */
public class ChooseCategoryActivity extends BaseActivity<CategoryPresenter> implements IndexContract.CategoryView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * The adapter is created over this list object and showCategories fills it in place, so the
     * adapter sees new items without being replaced.
     */
    List<CategoryInfo> categories = new ArrayList<>();
    ChooseCategoryAdapter categoryAdapter;
    /**
     * 选中的分类
     */
    CategoryInfo.CategoryVOS selectedCategory;

    @Override
    public void showSubCategories(List<CategoryInfo.CategoryVOS> categories) {

    }

    @Override
    public void showCategories(List<CategoryInfo> categories) {
        // A null result leaves the list and the submit button unchanged. Repeated calls append, so
        // categories delivered twice would be listed twice.
        if (categories != null) {
            try {
                this.categories.addAll(categories);
                categoryAdapter.notifyDataSetChanged();
                tvSubmit.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        categoryAdapter = new ChooseCategoryAdapter(categories);

        // Single selection over a two-level list: every subcategory in every group is visited, the
        // one whose id matches is selected and remembered, and all others are cleared. For
        // example, clicking id 7 while id 3 is selected clears 3 and selects 7, even when they sit
        // in different groups.
        categoryAdapter.setOnCategoryClickListener(categoryId -> {
            for (CategoryInfo categoryInfo : categories) {
                List<CategoryInfo.CategoryVOS> subs = categoryInfo.getCategoryVOS();
                for (CategoryInfo.CategoryVOS sub : subs) {
                    if (sub.getCategoryId() == categoryId) {
                        sub.setSelect(true);
                        selectedCategory = sub;
                    } else {
                        sub.setSelect(false);
                    }
                }
            }
            categoryAdapter.notifyDataSetChanged();
            // Gives submit its enabled look; this runs only after a click, so submit keeps its
            // initial appearance until a first choice exists.
            tvSubmit.setTextColor(getResources().getColor(R.color.white));
            tvSubmit.setBackgroundResource(R.drawable.bg_theme_r24);
            tvSubmit.setEnabled(true);
        });
        recyclerView.setAdapter(categoryAdapter);
        // Loading starts only after the adapter exists and is attached, so showCategories can
        // notify it when results arrive.
        mPresenter.loadCategories();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_choose_category;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChooseCategoryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // With nothing selected, the stored category is left as it was, but navigation to the main
        // screen still happens.
        if (selectedCategory != null) {
            UserSession.getInstance().saveCategory(selectedCategory.getCategoryId(), selectedCategory.getCategoryName());
        }
        Navigator.openMain(ChooseCategoryActivity.this);
        // Clearing "first" is what sends SplashActivity straight to the main screen on later
        // launches.
        PreferenceHelper.getInstance().putBoolean("first", false);
        finish();
    }
}
