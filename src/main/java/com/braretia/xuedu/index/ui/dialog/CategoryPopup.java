/*
 * Shows a popup of tappable category tags in a FlowLayout, one TextView for each entry in a
 * CategoryVOS list. Callers use create(), then setCategories() (chainable), then
 * setOnSelectedListener(). initViews reads the list, so setCategories must run before the base
 * class builds the views. A tap rewrites the select flags on the list's own objects, reports the
 * index and name to the listener and dismisses the popup, so the next popup built from the same
 * list highlights the new choice.
 */
package com.braretia.xuedu.index.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.utils.DensityUtils;
import com.braretia.xuedu.common.view.popup.BasePopup;
import com.braretia.xuedu.entity.CategoryInfo;

import java.util.List;

public class CategoryPopup extends BasePopup<CategoryPopup> {

    Context context;
    CategorySelectListener listener;
    FlowLayout flowLayout;
    List<CategoryInfo.CategoryVOS> categories;

    protected CategoryPopup(Context context) {
        setContext(context);
        this.context = context;
    }

    /**
     * The index is both the view's tag and the position used to look up categories on tap; name is
     * what the listener receives. Selected tags use the theme color on a tinted background, and
     * the others use black on gray.
     */
    private TextView createTagView(int index, String name, boolean isSelect) {
        TextView textView = new TextView(context);
        textView.setText(name);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTag(index);
        textView.setPadding(DensityUtils.dp2px(12), DensityUtils.dp2px(6), DensityUtils.dp2px(12), DensityUtils.dp2px(6));

        if (isSelect) {
            textView.setTextColor(context.getResources().getColor(R.color.colorTheme));
            textView.setBackgroundResource(R.drawable.bg_1a0fc468_r15);
        } else {
            textView.setBackgroundResource(R.drawable.bg_gray_r15);
            textView.setTextColor(context.getResources().getColor(R.color.textBlack));
        }

        // With no listener set, a tap does nothing at all: no selection change and no dismiss.
        textView.setOnClickListener(v -> {
            if (listener != null) {
                // Every flag is cleared before one is set, so exactly one entry stays selected.
                // For example, with three entries, tapping index 1 leaves the flags as false,
                // true, false.
                for (CategoryInfo.CategoryVOS categoryVOS : categories) {
                    categoryVOS.setSelect(false);
                }
                categories.get(index).setSelect(true);
                // The listener runs before dismiss(), so it already sees the updated flags.
                listener.onCategorySelected(index, name);
                dismiss();
            }
        });

        return textView;
    }

    public static CategoryPopup create(Context context) {
        return new CategoryPopup(context);
    }

    @Override
    protected void initViews(View view, CategoryPopup popup) {
        flowLayout = view.findViewById(R.id.flowlayout);

        // An empty list leaves the layout empty. A list that was never set throws
        // NullPointerException here.
        for (int i = 0; i < categories.size(); i++) {
            TextView tv = createTagView(i, categories.get(i).getCategoryName(), categories.get(i).isSelect());
            flowLayout.addView(tv);
        }
    }

    public CategoryPopup setCategories(List<CategoryInfo.CategoryVOS> categories) {
        this.categories = categories;
        return this;
    }

    public void setOnSelectedListener(CategorySelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initAttributes() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the full width and its
        // height fits the tags.
        setContentView(R.layout.popup_choose_subject, -1, -2);
        // An outside tap closes the popup, and the window behind it is dimmed to half.
        setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.TopPopAnim)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

    public interface CategorySelectListener {
        void onCategorySelected(int index, String name);
    }
}
