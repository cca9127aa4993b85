/*
 * Adapter for the home page's recommended-course grid. Each bind shows the course name, a colored
 * type label chosen from the course type code, the cover image and the enrolment count. Tapping a
 * row opens the course detail screen with the same id and type. Cover heights are fixed once when
 * each holder is created, not on each bind.
 */
package com.braretia.xuedu.business.index.ui.adapter;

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
import com.braretia.xuedu.entity.CourseListInfo;

import java.util.List;

public class IndexRecommendAdapter extends RecyclerView.Adapter<IndexRecommendAdapter.ViewHolder> {

    List<CourseListInfo> courses;

    public IndexRecommendAdapter(List<CourseListInfo> courses) {
        this.courses = courses;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseListInfo course = courses.get(position);

        holder.name.setText(course.getCourseName());
        // The codes "1" to "4" each set the label's text, text color and background together. For
        // any other code the label keeps whatever the holder showed before.
        switch (course.getCourseType()){
            case "1"://直播
                holder.typeText.setText("直播");
                holder.typeText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorTheme));
                holder.typeText.setBackgroundResource(R.drawable.gradient_theme_r2);
                break;
            case "2"://录播
                holder.typeText.setText("录播");
                holder.typeText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.c_ff6228));
                holder.typeText.setBackgroundResource(R.drawable.gradient_ff6228_r2);
                break;
            case "3"://公开课
                holder.typeText.setText("公开课");
                holder.typeText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorTheme));
                holder.typeText.setBackgroundResource(R.drawable.gradient_theme_r2);
                break;
            case "4"://课程包
                holder.typeText.setText("课程包");
                holder.typeText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.textBlue));
                holder.typeText.setBackgroundResource(R.drawable.gradient_blue_r2);
                break;
            default:
                break;
        }

        // The cover loads through the app component's image loader, with the default course image
        // shown until the URL loads.
        ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader()
                .loadImage(holder.itemView.getContext(),ImageConfigImpl.builder().url(course.getCoursePic())
                    .placeholder(R.mipmap.img_course_default).imageView(holder.avatar)
                .build());

        // Both the live and recommend lists build the count from buyBase plus a fixed suffix; for
        // a buyBase of 120 it reads "120人已报名".
        holder.personsText.setText(course.getBuyBase() + "人已报名");

        // The course captured for this bind supplies both the id and the type to the detail
        // screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openTxCourseDetail(holder.itemView.getContext(),course.getCourseId(),course.getCourseType());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView avatar;
        TextView name;
        TextView typeText;
        TextView personsText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_name);
            typeText = itemView.findViewById(R.id.tv_type);
            personsText = itemView.findViewById(R.id.tv_persons);

            // Cover height is 0.6 of half the screen width minus margins (two-column grid)
            LinearLayout.LayoutParams avatarParams = (LinearLayout.LayoutParams) avatar.getLayoutParams();
            // Worked case: a 1080px screen at density 3 gives dp2px(30) = 90, so width = (1080 -
            // 90) / 2 = 495 and the height is (int)(495 * 0.6) = 297px.
            int width = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(30)) / 2;
            avatarParams.height = (int)(width * 0.6f);
            avatar.setLayoutParams(avatarParams);
        }


    }

}
