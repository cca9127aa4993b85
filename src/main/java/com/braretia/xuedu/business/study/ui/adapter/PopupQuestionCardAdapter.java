/*
 * Renders one group's questions as numbered cards whose colors show progress, and reports taps as
 * a zero-based question index. Each card shows the question's sequence number. Done questions get
 * the theme style, or right and wrong styles when showAnswer is on, and undone questions get a
 * gray style. The index sent to the listener comes from the sequence number, not from the card's
 * position in this group.
 */
package com.braretia.xuedu.business.study.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.entity.QuestionInfo;

import java.util.List;

/**
 * Popup Question对应的分类适配器
 */
public class PopupQuestionCardAdapter extends RecyclerView.Adapter<PopupQuestionCardAdapter.CardViewHolder> {

    List<QuestionInfo> questions;

    QuestionClickListener clickListener;

    boolean showAnswer;

    /**
     * Receives seqNo - 1; for example the card numbered 7 calls onCardClick(6).
     */
    public interface QuestionClickListener {
        void onCardClick(int index);
    }

    public PopupQuestionCardAdapter(List<QuestionInfo> questions, boolean showAnswer) {
        this.questions = questions;
        this.showAnswer = showAnswer;
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        QuestionInfo question = questions.get(position);
        // Appending "" turns the numeric seqNo into text; a plain int given to setText would be
        // treated as a string resource id.
        holder.numberText.setText(question.getSeqNo() + "");

        // isRight(0 正确) isDone(0 做过)
        if ("0".equals(question.getIsDone())) {
            // With showAnswer off, every done card gets the theme style whatever its correctness,
            // so results stay hidden.
            if (showAnswer) {
                // Only isRight "0" counts as right; any other value, null included, falls to the
                // orange style.
                if ("0".equals(question.getIsRight())) {
                    holder.numberText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorTheme));
                    holder.numberText.setBackgroundResource(R.drawable.oval_1a0fc468);
                } else {
                    holder.numberText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.c_ff9830));
                    holder.numberText.setBackgroundResource(R.drawable.oval_1aff9830);
                }
            } else {
                holder.numberText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorTheme));
                holder.numberText.setBackgroundResource(R.drawable.oval_1a0fc468);
            }
        } else {
            // Reached for any isDone other than "0", null included, since the comparison is
            // written constant-first.
            holder.numberText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.c_5B6169));
            holder.numberText.setBackgroundResource(R.drawable.oval_f5f5f5);
        }
        // The listener is read at click time, so calling setClickListener after binding still
        // takes effect.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onCardClick(question.getSeqNo() - 1);
            }
        });
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_card, parent, false);
        return new CardViewHolder(view);
    }

    public void setClickListener(QuestionClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {

        TextView numberText;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tv_no);
        }
    }
}
