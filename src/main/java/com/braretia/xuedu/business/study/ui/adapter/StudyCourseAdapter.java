/*
 * Shows the studied courses as rows with a cover image, name and progress, and a tap opens that
 * course's detail page. Items come from the base adapter's mData list, and every row uses the same
 * view type. The cover is loaded through the app-wide image loader with a default placeholder
 * image.
 */
package com.braretia.xuedu.business.study.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.view.BaseRecyclerViewAdapter;
import com.braretia.xuedu.entity.CourseStudyedInfo;

public class StudyCourseAdapter extends BaseRecyclerViewAdapter<CourseStudyedInfo> {
    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CourseStudyedInfo course = mData.get(position);

        // The image loader is taken from the app component on each bind, and the placeholder shows
        // in the avatar view while the cover URL loads.
        ArmsUtils.obtainAppComponentFromContext(viewHolder.itemView.getContext())
                .imageLoader()
                .loadImage(viewHolder.itemView.getContext(),
                        ImageConfigImpl.builder()
                                .url(course.getCoursePic())
                                .imageView(viewHolder.avatar)
                                .placeholder(R.mipmap.img_course_default)
                                .build());
        viewHolder.nameText.setText(course.getCourseName());
        // Formats studied lessons over total lessons; for example 3 recorded and 10 total produce
        // 已学习3节/共10节.
        viewHolder.progressText.setText("已学习" + course.getRecordClassTime() + "节" + "/" + "共" + course.getTotalClassTime() + "节");
        // The listener captures this bind's course, so rebinding a recycled row replaces it with
        // the new course's id and type.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openTxCourseDetail(viewHolder.itemView.getContext(),
                        course.getCourseId(), course.getCourseType());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_course, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Zero for every row, so the base adapter only ever sees one item type.
     */
    @Override
    public int getBaseItemViewType(int position) {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            progressText = itemView.findViewById(R.id.tv_progress);
        }

        ImageView avatar;
        TextView nameText;
        TextView progressText;
    }
}
