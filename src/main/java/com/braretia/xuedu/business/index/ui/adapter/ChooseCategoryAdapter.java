/*
 * RecyclerView adapter that shows one row per category group, with a title and a flow layout of
 * clickable sub-category chips. Chips are built in code for each bind, styled by their selected
 * flag, and report the chosen id through an optional listener set from outside.
 */
package com.braretia.xuedu.business.index.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.flowlayout.FlowLayout;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.utils.DensityUtils;
import com.braretia.xuedu.entity.CategoryInfo;

import java.util.List;

public class ChooseCategoryAdapter extends RecyclerView.Adapter<ChooseCategoryAdapter.ViewHolder> {

    /**
     * The list is held by reference, so any change to it must be followed by a notify call before
     * it shows.
     */
    List<CategoryInfo> categories;

    /**
     * Stays null until setOnCategoryClickListener is called; chip clicks before then are ignored.
     */
    OnCategoryClickListener listener;

    public ChooseCategoryAdapter(List<CategoryInfo> categories) {
        this.categories = categories;
    }

    /**
     * Builds one chip. A selected chip gets the theme color, its tinted background and fake-bold
     * text; an unselected one gets the gray background and black text.
     */
    private TextView createCategoryView(Context context,String name,long categoryId,boolean isSelect){
        TextView tv = new TextView(context);
        tv.setText(name);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        tv.setPadding(DensityUtils.dp2px(12),DensityUtils.dp2px(6),DensityUtils.dp2px(12),DensityUtils.dp2px(6));
        if(isSelect){
            tv.setTextColor(context.getResources().getColor(R.color.colorTheme));
            tv.setBackgroundResource(R.drawable.bg_1a0fc468_r15);
            tv.getPaint().setFakeBoldText(true);
        }else {
            tv.setBackgroundResource(R.drawable.bg_gray_r15);
            tv.setTextColor(context.getResources().getColor(R.color.textBlack));
        }
        // The listener field is read when the chip is clicked, not when it is built, so a listener
        // set after binding still receives clicks from chips already on screen.
        tv.setOnClickListener(v -> {
            if(listener != null){
                listener.onCategoryClick(categoryId);
            }
        });
        return tv;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryInfo info = categories.get(position);
        holder.tvName.setText(info.getCategoryName());
        // Recycled holders still hold the previous group's chips, and without this call the new
        // ones would be added after them.
        holder.flowLayout.removeAllViews();
        // Each sub-category becomes one chip in list order; an empty sub-list leaves only the
        // title with no chips.
        for (CategoryInfo.CategoryVOS vos : info.getCategoryVOS()) {
            TextView categoryView = createCategoryView(holder.itemView.getContext(),vos.getCategoryName(),
                    vos.getCategoryId(),vos.isSelect());
            holder.flowLayout.addView(categoryView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_category, parent, false);
        return new ViewHolder(view);
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        FlowLayout flowLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            flowLayout = itemView.findViewById(R.id.flowlayout);
        }
    }

    public interface OnCategoryClickListener{
        void onCategoryClick(long categoryId);
    }

}
