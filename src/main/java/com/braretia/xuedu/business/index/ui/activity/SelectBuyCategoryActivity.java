/*
 * Shows the exam categories the user has bought, and each chip opens practice for its category.
 * initData reads the bought categories from the user session. Those also present in
 * IndexFragment's shared categories list go into the first flow layout. Entries of that list,
 * skipping its first, that were not bought go into the second. When the first row ends up empty,
 * the empty view is shown and its action closes the screen.
 */
package com.braretia.xuedu.business.index.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.nex3z.flowlayout.FlowLayout;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.index.ui.fragment.IndexFragment;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.DensityUtils;
import com.braretia.xuedu.common.view.EmptyView;
import com.braretia.xuedu.entity.CategoryInfo;

import java.util.List;
import java.util.stream.Collectors;

/**
 * <p>已购课程考试类别 列表</p>
 */
public class SelectBuyCategoryActivity extends BaseActivity {
    @BindView(R.id.flowlayout1)
    FlowLayout flowlayout1;
    @BindView(R.id.flowlayout2)
    FlowLayout flowlayout2;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    /**
     * The stream calls need API level 24, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        List<CategoryInfo.CategoryVOS> categories = UserSession.getInstance().getUserInfo().getBuyCourses();
        emptyView.setEmpty("暂无权限，购买课程后可做题！");
        // The empty view's action only finishes this screen.
        emptyView.setRefreshListener("去选课程", false, () -> {
            finish();
        });
        if (categories != null) {
            // Matching relies on CategoryVOS equality; a bought category that is not in
            // IndexFragment.categories is not shown in either row.
            List<CategoryInfo.CategoryVOS> haveCategories = categories.stream().filter(categoryVOS -> {
                return IndexFragment.categories.contains(categoryVOS);
            }).collect(Collectors.toList());

            haveCategories.forEach(category -> {
                flowlayout1.addView(createCategoryView(category));
            });
            // 第二行跳过首项
            List<CategoryInfo.CategoryVOS> allCategories = IndexFragment.categories.subList(1, IndexFragment.categories.size());
            List<CategoryInfo.CategoryVOS> haveNotCategoriesInAll = allCategories.stream().filter(category -> {
                return !categories.contains(category);
            }).collect(Collectors.toList());
            haveNotCategoriesInAll.forEach(category -> {
                flowlayout2.addView(createCategoryView(category));
            });
        }
        // Only the first row decides emptiness, so with no overlap the hint shows even when the
        // second row has entries.
        if (flowlayout1.getChildCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one chip: 13sp text with 12dp horizontal and 6dp vertical padding, converted to
     * pixels by DensityUtils.
     */
    private TextView createCategoryView(CategoryInfo.CategoryVOS category) {
        TextView textView = new TextView(this);
        textView.setText(category.getCategoryName());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int dp6 = DensityUtils.dp2px(6);
        int dp12 = DensityUtils.dp2px(12);
        textView.setPadding(dp12, dp6, dp12, dp6);
        textView.setBackgroundResource(R.drawable.bg_gray_r15);
        textView.setTextColor(getResources().getColor(R.color.textBlack));
        textView.setOnClickListener(v -> {
            // 启动做题页面
            Navigator.openPractice(SelectBuyCategoryActivity.this, category.getCategoryId());

        });
        return textView;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_select_buy_category;
    }

    /**
     * Nothing is injected; this screen works only from UserSession and IndexFragment data.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
