/*
 * Renders a course list in which each row's badge, live status, enrolment text and price depend on
 * the course type code. Binding reads one CourseListInfo from mData and switches on getCourseType
 * to toggle the live layout, the live-time line and the type badge. It then loads the cover
 * through the app component's image loader and wires a tap to Navigator.openTxCourseDetail with
 * the course id and type. Because holders are recycled, each type branch sets the visibility of
 * all three toggled views itself rather than relying on layout defaults.
 */
package com.braretia.xuedu.business.course.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.utils.PriceFormatter;
import com.braretia.xuedu.common.view.BaseRecyclerViewAdapter;
import com.braretia.xuedu.entity.CourseListInfo;

public class CourseListAdapter extends BaseRecyclerViewAdapter<CourseListInfo> {
    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@org.jetbrains.annotations.NotNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int i) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CourseListInfo courseListInfo = mData.get(i);
        viewHolder.nameView.setText(courseListInfo.getCourseName());
        // Type "1" shows live state instead of a badge, while "2", "3" and "4" show a coloured
        // badge labelled 录播, 公开课 or 课程包. Type "3" is the only one shown as free; the others format
        // getDiscountAmount.
        switch (courseListInfo.getCourseType()) {
            case "1":
                // Live sub-state from getLiveOrNot: "0" shows the live indicator and a buyBase
                // count of people in class, and "1" shows the scheduled live time. Any other
                // value, including null, shows the ended time text. The last two word the count as
                // enrolled.
                if ("0".equals(courseListInfo.getLiveOrNot())) { // 直播中
                    viewHolder.livingLayout.setVisibility(View.VISIBLE);
                    viewHolder.liveTimeView.setVisibility(View.GONE);
                    // 在上课
                    viewHolder.personsView.setText(courseListInfo.getBuyBase() + "人在上课");
                } else if ("1".equals(courseListInfo.getLiveOrNot())) { // 直播未开始
                    viewHolder.livingLayout.setVisibility(View.GONE);
                    viewHolder.liveTimeView.setVisibility(View.VISIBLE);
                    viewHolder.liveTimeView.setText("直播时间:" + courseListInfo.getLiveTime());
                    // 已报名
                    viewHolder.personsView.setText(courseListInfo.getBuyBase() + "人已报名");
                } else { // 直播已结束
                    viewHolder.livingLayout.setVisibility(View.GONE);
                    viewHolder.liveTimeView.setVisibility(View.VISIBLE);
                    viewHolder.liveTimeView.setText("直播时间:已结束");
                    viewHolder.personsView.setText(courseListInfo.getBuyBase() + "人已报名");
                }
                // Hidden for every live sub-state, since a recycled holder may still show a badge
                // from a recorded, public or package row.
                viewHolder.typeView.setVisibility(View.GONE);
                // Shows getDiscountAmount after the "￥" prefix, whereas the package grid adapter
                // shows getCourseAmount. PriceFormatter decides the number's text.
                viewHolder.priceView.setText("￥" + PriceFormatter.format(courseListInfo.getDiscountAmount()));
                viewHolder.priceView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c_ff6228));
                break;
            case "2":
                viewHolder.typeView.setVisibility(View.VISIBLE);
                viewHolder.livingLayout.setVisibility(View.GONE);
                viewHolder.liveTimeView.setVisibility(View.GONE);
                viewHolder.typeView.setText("录播");
                viewHolder.typeView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c_ff6228));
                viewHolder.typeView.setBackgroundResource(R.drawable.gradient_ff6228_r2);
                viewHolder.personsView.setText(courseListInfo.getBuyBase() + "人已报名");
                viewHolder.priceView.setText("￥" + PriceFormatter.format(courseListInfo.getDiscountAmount()));
                viewHolder.priceView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c_ff6228));
                break;
            case "3":
                viewHolder.typeView.setVisibility(View.VISIBLE);
                viewHolder.livingLayout.setVisibility(View.GONE);
                viewHolder.liveTimeView.setVisibility(View.GONE);
                viewHolder.typeView.setText("公开课");
                viewHolder.typeView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorTheme));
                viewHolder.typeView.setBackgroundResource(R.drawable.gradient_theme_r2);
                viewHolder.personsView.setText(courseListInfo.getBuyBase() + "人已报名");
                // Public courses show the literal 免费 in the theme colour and skip PriceFormatter,
                // so their amount fields are never read here.
                viewHolder.priceView.setText("免费");
                viewHolder.priceView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorTheme));
                break;
            case "4":
                viewHolder.typeView.setVisibility(View.VISIBLE);
                viewHolder.livingLayout.setVisibility(View.GONE);
                viewHolder.liveTimeView.setVisibility(View.GONE);
                viewHolder.typeView.setText("课程包");
                viewHolder.typeView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.textBlue));
                viewHolder.typeView.setBackgroundResource(R.drawable.gradient_blue_r2);
                viewHolder.personsView.setText(courseListInfo.getBuyBase() + "人已报名");
                viewHolder.priceView.setText("￥" + PriceFormatter.format(courseListInfo.getDiscountAmount()));
                viewHolder.priceView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c_ff6228));
                break;
        }
        // Requests the cover on every bind into avatarView, with img_course_default as
        // placeholder. It uses the image loader of the app component obtained from the item's
        // context.
        ArmsUtils.obtainAppComponentFromContext(viewHolder.itemView.getContext()).imageLoader().loadImage(viewHolder.itemView.getContext(), ImageConfigImpl.builder()
                .url(courseListInfo.getCoursePic()).imageView(viewHolder.avatarView)
                .placeholder(R.mipmap.img_course_default).build());
        // Both values come from this bind's CourseListInfo, so a tap opens the course the row was
        // last bound to.
        viewHolder.itemView.setOnClickListener(v -> {
            Navigator.openTxCourseDetail(viewHolder.itemView.getContext(), courseListInfo.getCourseId(), courseListInfo.getCourseType());
        });
    }

    @Override
    public int getBaseItemViewType(int i) {
        // Only one view type exists, so every holder reaching onBindBaseViewHolder came from
        // onCreateBaseViewHolder and the ViewHolder cast holds.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        LinearLayout livingLayout;
        TextView liveTimeView;
        TextView typeView;
        TextView personsView;
        TextView priceView;

        ViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.iv_avatar);
            nameView = view.findViewById(R.id.tv_name);
            livingLayout = view.findViewById(R.id.ll_living);
            liveTimeView = view.findViewById(R.id.tv_live_time);
            typeView = view.findViewById(R.id.tv_type);
            personsView = view.findViewById(R.id.tv_persons);
            priceView = view.findViewById(R.id.tv_price);
        }
    }
}
