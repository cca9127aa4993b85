/*
 * Shows one row per question group, each row holding a group title and a six-column grid of
 * numbered cards. Groups come from a SparseArray looked up with the row position as its key. Each
 * bind builds a fresh PopupQuestionCardAdapter for that group's list and hands it the showAnswer
 * flag and whatever card listener is currently set. The listener must therefore be set before rows
 * bind for their cards to receive it.
 */
package com.braretia.xuedu.business.study.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.entity.QuestionInfo;

import java.util.List;

/**
 * Popup Question适配器，按题型分组
 */
public class PopupQuestionAdapter extends RecyclerView.Adapter<PopupQuestionAdapter.PopupQuestionViewHolder> {

    /**
     * Looked up with get(position) while the count comes from size(), so rows line up with groups
     * stored at keys 0 through size() - 1.
     */
    SparseArray<List<QuestionInfo>> questionGroups;
    /**
     * Passed unchanged to every inner card adapter, where it decides whether done cards reveal
     * right or wrong colors.
     */
    boolean showAnswer;
    /**
     * Copied into each inner adapter at bind time, so changing it later does not reach rows
     * already bound.
     */
    PopupQuestionCardAdapter.QuestionClickListener cardClickListener;

    public PopupQuestionAdapter(SparseArray<List<QuestionInfo>> questionGroups,boolean showAnswer) {
        this.questionGroups = questionGroups;
        this.showAnswer = showAnswer;
    }

    @Override
    public void onBindViewHolder(@NonNull PopupQuestionViewHolder holder, int position) {
        List<QuestionInfo> questions = questionGroups.get(position);
        // With only one group, a title would distinguish nothing, so it is hidden; the grid's
        // visibility is left as it was.
        if (questionGroups.size() == 1) {
            holder.titleText.setVisibility(View.GONE);
        } else {
            // An empty group among several hides both title and grid, so the row takes no space.
            if (questions.size() == 0) {
                holder.titleText.setVisibility(View.GONE);
                holder.cardList.setVisibility(View.GONE);
            } else {
                holder.titleText.setVisibility(View.VISIBLE);
                holder.cardList.setVisibility(View.VISIBLE);
                holder.titleText.setText(getTypeName(position));
            }
        }
        // A new inner adapter on every bind keeps a recycled row from showing the previous group's
        // cards or listener.
        PopupQuestionCardAdapter adapter = new PopupQuestionCardAdapter(questions,showAnswer);
        adapter.setClickListener(cardClickListener);
        holder.cardList.setAdapter(adapter);
    }

    @NonNull
    @Override
    public PopupQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_popup, parent, false);
        return new PopupQuestionViewHolder(view);
    }

    public void setCardClickListener(PopupQuestionCardAdapter.QuestionClickListener listener) {
        this.cardClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return questionGroups.size();
    }

    static class PopupQuestionViewHolder extends RecyclerView.ViewHolder {
        RecyclerView cardList;
        TextView titleText;

        public PopupQuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_signle);
            cardList = itemView.findViewById(R.id.rv_signle);
            // Six cards per grid row; for example a group of 14 questions fills three grid rows of
            // 6, 6 and 2.
            cardList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 6));
        }
    }

    /**
     * Maps the row position, not a type code, to a label: positions 0 through 5 get the six named
     * question types and anything higher gets a catch-all label, so the labels are right only when
     * groups are keyed in that order.
     */
    private String getTypeName(int position) {
        switch (position) {
            case 0: return "单选题";
            case 1: return "多选题";
            case 2: return "不定项题";
            case 3: return "判断题";
            case 4: return "填空题";
            case 5: return "简答题";
            default: return "其他题";
        }
    }
}
