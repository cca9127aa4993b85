/*
 * Shows recorded-course parts as rows, each with a heading and its own nested RecyclerView of
 * chapters built by CourseRecordChapterAdapter. Rows come from the base adapter's mData, and
 * courseId is handed to each nested adapter at bind time.
 */
package com.braretia.xuedu.business.course.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.BaseRecyclerViewAdapter;
import com.braretia.xuedu.entity.CourseRecordInfo;

import org.jetbrains.annotations.NotNull;

public class CourseRecordListAdapter extends BaseRecyclerViewAdapter<CourseRecordInfo> {

    String courseId;

    /**
     * Read on every bind rather than pushed into existing nested adapters, so set it before rows
     * bind or rebind afterwards.
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public int getBaseItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        CourseRecordInfo info = mData.get(position);
        // Joins part name and description with one space. A null part appears as "null" through
        // string concatenation.
        viewHolder.partNameView.setText(info.getPartName() + " " + info.getPartDesc());

        // A fresh nested adapter is built on every bind, so a recycled row never keeps the
        // previous part's chapters.
        viewHolder.partList.setAdapter(new CourseRecordChapterAdapter(info.getChapters(), courseId));

    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_record, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView partNameView;
        RecyclerView partList;


        ViewHolder(View view) {
            super(view);
            partNameView = view.findViewById(R.id.tv_part_name);
            partList = view.findViewById(R.id.rv_part);
            // With nested scrolling off, the inner list does not scroll by itself inside the outer
            // list.
            partList.setNestedScrollingEnabled(false);
        }

    }

}
