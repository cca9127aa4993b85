/*
 * Shows the courses inside one course package as cards; CoursePackageListAdapter uses it as each
 * package's nested list in a two-column grid. It keeps the list it was constructed with and reads
 * it directly for count and binding, so the owner must notify the adapter before changes to that
 * list appear. Each card shows name, formatted course amount, cover image and a type badge, and a
 * tap opens the course detail through Navigator.
 */
package com.braretia.xuedu.business.course.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.utils.DensityUtils;
import com.braretia.xuedu.common.utils.PriceFormatter;
import com.braretia.xuedu.entity.CourseListInfo;

import java.util.List;

public class CoursePackageAdapter extends RecyclerView.Adapter<CoursePackageAdapter.ViewHolder> {

    List<CourseListInfo> courses;
    public CoursePackageAdapter(List<CourseListInfo> courses){
        this.courses = courses;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_package, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final CourseListInfo courseListInfo = courses.get(i);
        viewHolder.nameView.setText(courseListInfo.getCourseName());
        viewHolder.priceView.setText("￥"+ PriceFormatter.format(courseListInfo.getCourseAmount()));
        ArmsUtils.obtainAppComponentFromContext(viewHolder.itemView.getContext()).imageLoader().loadImage(viewHolder.itemView.getContext(), ImageConfigImpl.builder()
                .url(courseListInfo.getCoursePic()).imageView(viewHolder.avatarView)
                .placeholder(R.mipmap.img_course_default).build());
        // Only types "1", "2" and "3" set the badge; "1" and "3" share the theme colour and
        // background and differ only in the label.
        switch (courseListInfo.getCourseType()){
            case "1": // 直播课
                viewHolder.typeView.setText("直播");
                viewHolder.typeView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorTheme));
                viewHolder.typeView.setBackgroundResource(R.drawable.gradient_theme_r2);
                break;
            case "2": // 录播课
                viewHolder.typeView.setText("录播");
                viewHolder.typeView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c_ff6228));
                viewHolder.typeView.setBackgroundResource(R.drawable.gradient_ff6228_r2);
                break;
            case "3": // 公开课
                viewHolder.typeView.setText("公开课");
                viewHolder.typeView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorTheme));
                viewHolder.typeView.setBackgroundResource(R.drawable.gradient_theme_r2);
                break;
        }
        // The anonymous listener captures this bind's courseListInfo, so each rebind replaces it
        // with a listener for the new item.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openTxCourseDetail(viewHolder.itemView.getContext(), courseListInfo.getCourseId(), courseListInfo.getCourseType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView avatarView;
        TextView nameView;
        TextView priceView;
        TextView typeView;

        ViewHolder(View view){
            super(view);
            avatarView = view.findViewById(R.id.iv_avatar);
            nameView = view.findViewById(R.id.tv_name);
            priceView = view.findViewById(R.id.tv_price);
            typeView = view.findViewById(R.id.tv_type);
            // The cast requires the item layout to place avatarView inside a LinearLayout;
            // otherwise the constructor throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
            // Sizes the cover to 0.6 of half of the screen width minus 30dp, to suit a two-column
            // card. If getScreenWidth returns 1080 and dp2px(30.0f) returns 90, the height is 990
            // / 2 * 0.6 = 297 pixels.
            params.height = (int)((DensityUtils.getScreenWidth()- DensityUtils.dp2px(30.0f)) / 2 * 0.6f);
            avatarView.setLayoutParams(params);
        }
    }
}
