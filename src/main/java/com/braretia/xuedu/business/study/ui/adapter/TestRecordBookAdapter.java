/*
 * Lists exam papers by name and test date, and a tap opens that paper's record list. A bookId set
 * on the adapter is shared by all rows. It is sent along with the paper's write type, id, name,
 * answer time, participant count and topic count.
 */
package com.braretia.xuedu.business.study.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.view.BaseRecyclerViewAdapter;
import com.braretia.xuedu.entity.PaperListInfo;

import org.jetbrains.annotations.NotNull;

public class TestRecordBookAdapter extends BaseRecyclerViewAdapter<PaperListInfo.PaperInfo> {

    /**
     * Stays 0 until setBookId is called; it is read at click time, so setting it after binding
     * still reaches rows already shown.
     */
    long bookId;

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The click listener below captures this paperInfo, so a recycled row opens the paper it
        // was last bound to.
        PaperListInfo.PaperInfo paperInfo = mData.get(position);

        viewHolder.nameText.setText(paperInfo.getPaperName());
        viewHolder.remarkText.setText("考试时间：" + paperInfo.getTestDate());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openPaperRecordList(viewHolder.itemView.getContext(),
                        paperInfo.getWriteType(),
                        bookId, paperInfo.getPaperId(), paperInfo.getPaperName(),
                        paperInfo.getAnswerTime(), paperInfo.getDonePeople(), paperInfo.getTopicCount()
                );
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Reuses the wrong-topic row layout, which supplies the name and remark views looked up in
        // the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wrong_topic, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getBaseItemViewType(int position) {
        // Zero for every row, so the base adapter sees a single item type.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView remarkText;

        ViewHolder(View itemView) {
            super(itemView);
            remarkText = itemView.findViewById(R.id.tv_remark);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}
