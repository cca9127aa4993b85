/*
 * Adapter for the home page's live-course list. Each bind picks a live-state layout from the
 * course's live flag, fills the name, enrolment count and cover image, and opens the course detail
 * screen when the row is tapped.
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
import com.braretia.xuedu.entity.CourseListInfo;

import java.util.List;

public class IndexLiveAdapter extends RecyclerView.Adapter<IndexLiveAdapter.ViewHolder> {

    List<CourseListInfo> courses;

    public IndexLiveAdapter(List<CourseListInfo> courses) {
        this.courses = courses;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseListInfo course = courses.get(position);

        holder.name.setText(course.getCourseName());
        // The flag is compared as a string, with the constant first so a null flag falls to the
        // last branch. "0" shows the live indicator and "25人在上课" for a buyBase of 25. "1" shows
        // the scheduled live time and "已报名". Any other value shows the ended text.
        if("0".equals(course.getLiveOrNot())){
            // Each branch sets both views' visibility because a recycled holder keeps whatever the
            // previous course left.
            holder.livingLayout.setVisibility(View.VISIBLE);
            holder.liveTimeText.setVisibility(View.GONE);
            holder.personsText.setText(course.getBuyBase() + "人在上课");
        }else if("1".equals(course.getLiveOrNot())){
            holder.livingLayout.setVisibility(View.GONE);
            holder.liveTimeText.setVisibility(View.VISIBLE);
            holder.liveTimeText.setText("直播时间:" + course.getLiveTime());
            holder.personsText.setText(course.getBuyBase() + "人已报名");
        }else{
            holder.livingLayout.setVisibility(View.GONE);
            holder.liveTimeText.setVisibility(View.VISIBLE);
            holder.liveTimeText.setText("直播时间:已结束" );
            holder.personsText.setText(course.getBuyBase() + "人已报名");
        }

        // The cover loads into the avatar view, with the default course image shown until it
        // arrives.
        ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader()
                .loadImage(holder.itemView.getContext(),ImageConfigImpl.builder().url(course.getCoursePic())
                    .placeholder(R.mipmap.img_course_default).imageView(holder.avatar)
                .build());

        // The listener captures this position's course, so a tap opens that course by its id and
        // type, which are both passed on to the detail screen.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_live, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView avatar;
        TextView name;
        LinearLayout livingLayout;
        TextView liveTimeText;
        TextView personsText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_name);
            livingLayout = itemView.findViewById(R.id.ll_living);
            liveTimeText = itemView.findViewById(R.id.tv_live_time);
            personsText = itemView.findViewById(R.id.tv_persons);
        }


    }

}
