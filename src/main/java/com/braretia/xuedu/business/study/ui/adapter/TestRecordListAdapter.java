/*
 * Shows a read-only list of exam papers, each row with its name, test date and score; rows have no
 * click handling. Items come from the base adapter's mData list, and every row uses one view type.
 */
package com.braretia.xuedu.business.study.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.BaseRecyclerViewAdapter;
import com.braretia.xuedu.entity.PaperListInfo;

import org.jetbrains.annotations.NotNull;

public class TestRecordListAdapter extends BaseRecyclerViewAdapter<PaperListInfo.PaperInfo> {
    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PaperListInfo.PaperInfo paperInfo = mData.get(position);
        viewHolder.nameText.setText(paperInfo.getPaperName());
        // The remark view holds the test date behind a fixed exam-time prefix.
        viewHolder.dateText.setText("考试时间：" + paperInfo.getTestDate());
        // The score is wrapped in parentheses; for example a score of 86 shows as (86).
        viewHolder.scoreText.setText("(" + paperInfo.getScore() + ")");
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Each row inflates the test-record layout, whose point view holds the score.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_record, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getBaseItemViewType(int position) {
        // Zero for every row, so only one view type is ever created.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView dateText;
        TextView scoreText;

        ViewHolder(View itemView) {
            super(itemView);
            scoreText = itemView.findViewById(R.id.tv_point);
            dateText = itemView.findViewById(R.id.tv_remark);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}
