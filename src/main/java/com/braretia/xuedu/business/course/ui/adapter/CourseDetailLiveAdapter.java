/*
 * Binds live-lesson rows on a course detail screen and turns a row tap into an app-wide event.
 * Each bind reads one CourseLiveInfo from mData and highlights the row when isPlaying is set. It
 * then maps the getLiveOrNot code to a status label, colour and icon, and shows the date-time
 * range and an optional question count. The owner sets courseId through setCourseId; every row
 * shares it, and a row reads it only when tapped, so it can be set before or after binding.
 */
package com.braretia.xuedu.business.course.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.BaseRecyclerViewAdapter;
import com.braretia.xuedu.entity.CourseLiveInfo;
import com.braretia.xuedu.entity.event.VideoPlayEvent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class CourseDetailLiveAdapter extends BaseRecyclerViewAdapter<CourseLiveInfo> {
    /**
     * Course id attached to every VideoPlayEvent; it stays 0 until setCourseId is called.
     */
    long courseId;

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_detail_live, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder,final int i) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CourseLiveInfo courseLiveInfo = mData.get(i);
        // Both branches set the icon and the name colour, so a recycled holder never keeps the
        // highlight of a playing row it showed before.
        if (courseLiveInfo.isPlaying()){
            viewHolder.playIcon.setImageResource(R.drawable.ic_live_playing);
            viewHolder.nameView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorTheme));
        }else {
            viewHolder.playIcon.setImageResource(R.drawable.ic_live_unplay);
            viewHolder.nameView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.textBlack));
        }
        // Each status branch sets text, colour and left drawable together for the same recycling
        // reason. Any code other than "0", "1" or "3", including null, falls through to the ended
        // label.
        if ("0".equals(courseLiveInfo.getLiveOrNot())){ // 正在直播
            viewHolder.statusView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorTheme));
            viewHolder.statusView.setText("直播中");
            viewHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_index_live,0,0,0);
        } else if ("1".equals(courseLiveInfo.getLiveOrNot())){ // 未开始
            viewHolder.statusView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.textGray));
            viewHolder.statusView.setText("未开始");
            viewHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        } else if ("3".equals(courseLiveInfo.getLiveOrNot())){
            viewHolder.statusView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c_ff9830));
            viewHolder.statusView.setText("可回看");
            viewHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }else { // 已结束
            viewHolder.statusView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.textGray));
            viewHolder.statusView.setText("已结束");
            viewHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        viewHolder.nameView.setText(courseLiveInfo.getUnitName());
        // Joins class date, start and end as "date start-end", so date D, start 09:00 and end
        // 10:30 give "D 09:00-10:30".
        viewHolder.timeView.setText(courseLiveInfo.getClassDate()+" "+courseLiveInfo.getStartTime()+"-"+courseLiveInfo.getEndTime());
        // A count of 5 shows "5道课程试题"; zero or less hides the view, so a recycled row shows no
        // stale count.
        if (courseLiveInfo.getTopics() > 0){
            viewHolder.topicView.setVisibility(View.VISIBLE);
            viewHolder.topicView.setText(courseLiveInfo.getTopics()+"道课程试题");
        }else {
            viewHolder.topicView.setVisibility(View.GONE);
        }
        // Posts a VideoPlayEvent on the default EventBus rather than navigating itself. The
        // handling subscriber receives the course id, unit id, room id, review source, unit name,
        // the flag true and the raw status code.
        viewHolder.itemView.setOnClickListener(v -> {
            EventBus.getDefault().post(new VideoPlayEvent(courseId,courseLiveInfo.getLiveUnitId(),courseLiveInfo.getRoomId(), courseLiveInfo.getRevieSource(),
                    courseLiveInfo.getUnitName(),
                    true,courseLiveInfo.getLiveOrNot()));
        });
    }

    @Override
    public int getBaseItemViewType(int i) {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView playIcon;
        TextView statusView;
        TextView nameView;
        TextView timeView;
        TextView topicView;

        ViewHolder(View view){
            super(view);
            playIcon = view.findViewById(R.id.iv_live_play);
            statusView = view.findViewById(R.id.tv_live_status);
            nameView = view.findViewById(R.id.tv_live_name);
            timeView = view.findViewById(R.id.tv_live_time);
            topicView = view.findViewById(R.id.tv_live_topic);
        }
    }
}
