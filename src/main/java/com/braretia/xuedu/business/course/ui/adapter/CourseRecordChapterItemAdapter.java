/*
 * Binds the chapter items of a recorded course into RecyclerView rows, one row per list element. A
 * tap on a row becomes a VideoPlayEvent posted on the default EventBus. Each bind restyles the
 * icon and title colour from the item's playing flag, so the highlight follows whatever the flags
 * hold at bind time.
 */
package com.braretia.xuedu.business.course.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.entity.CourseRecordInfo;
import com.braretia.xuedu.entity.event.VideoPlayEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseRecordChapterItemAdapter extends RecyclerView.Adapter<CourseRecordChapterItemAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied. getItemCount reads its size, so it must be non-null, and
     * later changes show only after a notify call.
     */
    List<CourseRecordInfo.CourseRecordChapterItem> items;
    String courseTitle;

    public CourseRecordChapterItemAdapter(List<CourseRecordInfo.CourseRecordChapterItem> items, String courseTitle) {
        this.items = items;
        this.courseTitle = courseTitle;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        CourseRecordInfo.CourseRecordChapterItem item = items.get(position);

        // Both branches set the icon and the colour because RecyclerView reuses holders. Setting
        // only one state would leave a recycled row showing the previous item's highlight.
        if (item.isPlaying()) {
            holder.playIcon.setImageResource(R.drawable.ic_live_playing);
            holder.nameView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorTheme));
        } else {
            holder.playIcon.setImageResource(R.drawable.ic_live_unplay);
            holder.nameView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.textBlack));
        }

        // An isFree of "0" appends a bracketed tag in #FF9830 through Html.fromHtml. Comparing on
        // the literal means a null isFree takes the plain-name branch instead of throwing.
        if ("0".equals(item.getIsFree())) {
            holder.nameView.setText(Html.fromHtml(item.getItemsName() + "<font color='#FF9830'>[免费]</font>"));
        } else {
            holder.nameView.setText(item.getItemsName());
        }

        // A studyStatus of "0" clears the text, and any other value, null included, shows the
        // fixed studied label. Setting it in both cases stops recycled rows from carrying an old
        // label.
        holder.statusView.setText("0".equals(item.getStudyStatus()) ? "" : "已学习");

        // With 3 topics the row shows 3 followed by the fixed label. With 0 or fewer the view is
        // GONE and takes no layout space.
        if (item.getTopics() > 0) {
            holder.topicView.setVisibility(View.VISIBLE);
            holder.topicView.setText(item.getTopics() + "道课程试题");
        } else {
            holder.topicView.setVisibility(View.GONE);
        }

        // The lambda captures this position's item, so each bind replaces the listener. The event
        // carries the course and item ids, a fixed 0, source path, name, the same isFree test as
        // above and a fixed "0".
        holder.itemView.setOnClickListener(view -> {
            EventBus.getDefault().post(new VideoPlayEvent(item.getCourseId(), item.getCourseChapterItemsId(), 0, item.getSourcePath(), item.getItemsName(), "0".equals(item.getIsFree()), "0"));
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_record_chapter_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView playIcon;
        TextView nameView;
        TextView topicView;
        TextView statusView;

        /**
         * Looks up the four row views once per holder, so binds reuse them.
         */
        ViewHolder(View view) {
            super(view);
            playIcon = view.findViewById(R.id.iv_play_icon);
            nameView = view.findViewById(R.id.tv_name);
            topicView = view.findViewById(R.id.tv_topic);
            statusView = view.findViewById(R.id.tv_status);
        }

    }

}
