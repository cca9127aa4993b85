/*
 * Shows collected questions by their title text; tapping a row opens the collect screen with the
 * whole question list, the tapped index and the subject id, so the next screen receives every
 * question and knows where to start.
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
import com.braretia.xuedu.entity.QuestionInfo;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class CollectListAdapter extends BaseRecyclerViewAdapter<QuestionInfo> {

    /**
     * Read when a row is clicked, so the owner must call setSubjectId before taps happen or 0 is
     * passed.
     */
    long subjectId;

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        QuestionInfo info = mData.get(position);
        h.titleView.setText(info.getTitleContent());
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires mData to be an ArrayList at click time; any other List type
                // throws ClassCastException here. position is the index captured when the row was
                // bound.
                Navigator.openCollect(h.itemView.getContext(), (ArrayList<QuestionInfo>) mData, position,subjectId);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_collect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getBaseItemViewType(int position) {
        // All rows share one layout, so a single view type is reported.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        ViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tv_name);
        }
    }
}
