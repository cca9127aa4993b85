/*
 * Lists chapters, each with its name, a done/total label and a progress bar, and opens the exam
 * screen when a chapter row is tapped. The owner should call setSubjectId before rows can be
 * clicked, because the click handler reads subjectId when tapped and otherwise passes the field's
 * default of 0. A chapter whose topic count is zero shows a one-button alert instead of
 * navigating.
 */
package com.braretia.xuedu.business.study.ui.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.view.BaseRecyclerViewAdapter;
import com.braretia.xuedu.common.view.IAlterDialog;
import com.braretia.xuedu.entity.ChapterInfo;

import org.jetbrains.annotations.NotNull;

public class ChapterRecordListAdapter extends BaseRecyclerViewAdapter<ChapterInfo> {

    /**
     * Read inside the click listener, not during bind, so calling setSubjectId later also affects
     * rows already on screen.
     */
    long subjectId;

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        ChapterInfo info = mData.get(position);
        h.nameView.setText(info.getChapterName());
        // For a chapter with 3 of 10 topics done, the label reads "3/10", and the bar gets max 10
        // and progress 3.
        h.progressText.setText(info.getDoneCount() + "/" + info.getTopicCount());
        h.progressBar.setMax(info.getTopicCount());
        h.progressBar.setProgress(info.getDoneCount());
        h.itemView.setOnClickListener(v -> {
            // Zero topics means there is nothing to open, so only an alert with a single positive
            // button, which dismisses the dialog, is shown.
            if (info.getTopicCount() == 0) {
                IAlterDialog.builder()
                        .context(h.itemView.getContext())
                        .title("提醒")
                        .content("该章节暂无试题!")
                        .showNegative(false)
                        .setPositive("确定", Dialog::dismiss)
                        .build()
                        .show();
            } else {
                // Passes the literal 2 in the slot where PaperListAdapter passes its mode, then
                // subject id, chapter id and name, two zeros, and finally this chapter's done
                // count, topic count and time used.
                Navigator.openExam(h.itemView.getContext(),
                        2,
                        subjectId, info.getChapterId(),
                        info.getChapterName(), 0, 0,
                        info.getDoneCount(), info.getTopicCount(), info.getTimeUse());
            }

        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getBaseItemViewType(int position) {
        // Every row uses the same layout, so a single view type 0 is reported.
        return 0;
    }

    /**
     * Looks up the name label, progress bar and progress text once per inflated row so binding
     * does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ProgressBar progressBar;
        TextView progressText;

        ViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.tv_name);
            progressBar = v.findViewById(R.id.progress);
            progressText = v.findViewById(R.id.tv_progress);
        }
    }
}
