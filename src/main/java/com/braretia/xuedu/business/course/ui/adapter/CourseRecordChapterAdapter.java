/*
 * Shows the chapters of a recorded course, each as a title line above a nested list of its items
 * built by CourseRecordChapterItemAdapter. The chapter list and courseId are fixed at
 * construction, and courseId is passed unchanged to every nested adapter.
 */
package com.braretia.xuedu.business.course.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.entity.CourseRecordInfo;

import java.util.List;

public class CourseRecordChapterAdapter extends RecyclerView.Adapter<CourseRecordChapterAdapter.ViewHolder> {

    List<CourseRecordInfo.CourseRecordChapter> chapters;
    String courseId;
    public CourseRecordChapterAdapter(List<CourseRecordInfo.CourseRecordChapter> chapters, String courseId){
        this.chapters = chapters;
        this.courseId = courseId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_record_chapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final CourseRecordInfo.CourseRecordChapter courseRecordChapter = chapters.get(i);
        // The title joins name and description with a space, so chapter name C and description D
        // display as "C D".
        viewHolder.chapterNameView.setText(courseRecordChapter.getChapterName() +" "+ courseRecordChapter.getChapterDesc());
        // A fresh inner adapter on each bind keeps a recycled holder from showing another
        // chapter's items.
        viewHolder.chapterList.setAdapter(new CourseRecordChapterItemAdapter(courseRecordChapter.getItems(), courseId));
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView chapterNameView;
        RecyclerView chapterList;
        ViewHolder(View view){
            super(view);
            chapterNameView = view.findViewById(R.id.tv_chapter_name);
            chapterList = view.findViewById(R.id.rv_chapter);
            // Stops the inner list from taking part in nested scrolling, so drag gestures scroll
            // the outer list instead.
            chapterList.setNestedScrollingEnabled(false);
        }
    }
}
