/*
 * Lists papers with the paper name and a completion count, and opens the exam screen for a tapped
 * paper unless it has no topics, in which case a one-button alert is shown. studyId and mode are
 * set by the owner and read when a row is clicked, so later setter calls affect rows already on
 * screen. mode starts at 1 if never set.
 */
package com.braretia.xuedu.business.study.ui.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.view.BaseRecyclerViewAdapter;
import com.braretia.xuedu.common.view.IAlterDialog;
import com.braretia.xuedu.entity.PaperListInfo;

import org.jetbrains.annotations.NotNull;

public class PaperListAdapter extends BaseRecyclerViewAdapter<PaperListInfo.PaperInfo> {

    /**
     * Passed to openExam when a row is clicked; it stays 0 unless setStudyId is called first.
     */
    long studyId;
    /**
     * Passed as the first value after the context to openExam, the slot where
     * ChapterRecordListAdapter passes the literal 2.
     */
    int mode = 1;

    public void setStudyId(long studyId) {
        this.studyId = studyId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        PaperListInfo.PaperInfo info = mData.get(position);
        h.nameView.setText(info.getPaperName());
        // The count is followed by a fixed suffix, for example 120 gives "120 人完成".
        h.remarkView.setText(info.getDonePeople() + " 人完成");
        h.itemView.setOnClickListener(v -> {
            // Zero topics means nothing to open, so an alert with one dismissing button is shown
            // instead.
            if (info.getTopicCount() == 0) {
                IAlterDialog.builder()
                        .context(h.itemView.getContext())
                        .title("提醒")
                        .content("该试卷暂无试题!")
                        .showNegative(false)
                        .setPositive("确定", Dialog::dismiss)
                        .build()
                        .show();
            } else {
                // Argument order here is mode, studyId, paper id and name, answer time and
                // done-people count, then three zeros, unlike the chapter adapter, which fills the
                // last three with done count, topic count and time used.
                Navigator.openExam(h.itemView.getContext(), mode, studyId, info.getPaperId(), info.getPaperName(), info.getAnswerTime(),
                        info.getDonePeople(), 0, 0, 0);
            }

        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Rows reuse the item_wrong_topic layout, so the holder reads that layout's view ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wrong_topic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getBaseItemViewType(int position) {
        // All rows share one layout, so a single view type 0 is reported.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView remarkView;
        TextView nameView;

        ViewHolder(View v) {
            super(v);
            iconView = v.findViewById(R.id.iv_item_wrong_topic);
            remarkView = v.findViewById(R.id.tv_remark);
            nameView = v.findViewById(R.id.tv_name);
        }
    }
}
