/*
 * Lays out a full answer page for each question in the list: the title, an option list whose
 * adapter depends on the question type, the correct and student answers, an analysis block, and
 * previous and next buttons. Binding picks one of three option adapters and shows the matching
 * answer group, choice or fill-in. The previous and next buttons are disabled on the first and
 * last pages. Taps are debounced and passed to an AnswerClickListener as a direction flag, and the
 * listener does the actual move.
 */
package com.braretia.xuedu.business.study.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.utils.ClickUtils;
import com.braretia.xuedu.common.view.richtext.XRichText;
import com.braretia.xuedu.entity.QuestionInfo;

import java.util.List;

/**
 * 答题页面的adapter
 */
public class QuestionRvAdapter extends RecyclerView.Adapter<QuestionRvAdapter.QuestionViewHolder> {

    /**
     * Read on every bind for both the item and the size, so the first and last button states
     * reflect the list as it was when that page was bound.
     */
    List<QuestionInfo> questions;
    AnswerClickListener answerClickListener;

    public QuestionRvAdapter(List<QuestionInfo> questions) {
        this.questions = questions;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        QuestionInfo question = questions.get(position);
        // 这里分3个类型,4为判断;5为填空;其他为选择
        switch (question.getQuestionType()) {
            // Judge questions get their own option adapter but share the choice answer group.
            case "4":
                holder.optionList.setAdapter(new OptionJudgeAdapter(question.getOptionsItem()));
                holder.answerLayout1.setVisibility(View.VISIBLE);
                holder.answerLayout2.setVisibility(View.GONE);
                break;

            // Fill-in questions switch to the second answer group.
            case "5":
                holder.optionList.setAdapter(new OptionInputAdapter(question.getOptionsItem()));
                holder.answerLayout1.setVisibility(View.GONE);
                holder.answerLayout2.setVisibility(View.VISIBLE);
                break;

            // Every other code, including those for single, multiple, indefinite and short-answer
            // types, goes to the choice adapter, which also receives the code.
            default:
                holder.optionList.setAdapter(new OptionChooseAdapter(question.getOptionsItem(), question.getQuestionType()));
                holder.answerLayout1.setVisibility(View.VISIBLE);
                holder.answerLayout2.setVisibility(View.GONE);
                break;
        }

        // Both answer groups get the same texts, so the visibility set above alone decides which
        // one the reader sees.
        holder.rightAnswerText.setText(question.getFormatRightAnswer());
        holder.rightAnswerText2.setText(question.getFormatRightAnswer());
        holder.myAnswerText.setText(question.getFormatStudentAnswer());
        holder.myAnswerText2.setText(question.getFormatStudentAnswer());

        holder.analysisText.text(question.getTextAnalytic());
        // Built as type label, optional per-blank score note, then seqNo, ". " and the title; for
        // example type "5", score 2 and seqNo 3 give the fill-in label, the score note with 2,
        // then "3. " and the title, while a score of 0 drops the note.
        holder.questionText.text(getTypeName(question.getQuestionType()) +
                (question.getSingleScore() == 0 ? "" : "（每空" + question.getSingleScore() + "分）")
                + question.getSeqNo() + ". " + question.getTitleContent());

        // Each branch sets background, text color and enabled state together, so a recycled page
        // never keeps the other state.
        if (position == 0) {
            holder.lastButton.setBackgroundResource(R.drawable.gradient_gray_r21);
            holder.lastButton.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.textGray));
            holder.lastButton.setEnabled(false);
        } else {
            holder.lastButton.setBackgroundResource(R.drawable.gradient_theme_r21);
            holder.lastButton.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorTheme));
            holder.lastButton.setEnabled(true);
        }

        // On the last page next is disabled; with a single question both buttons end up disabled.
        if (position == questions.size() - 1) {
            holder.nextButton.setBackgroundResource(R.drawable.gradient_gray_r21);
            holder.nextButton.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.textGray));
            holder.nextButton.setEnabled(false);
        } else {
            holder.nextButton.setBackgroundResource(R.drawable.gradient_theme_r21);
            holder.nextButton.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorTheme));
            holder.nextButton.setEnabled(true);
        }
        holder.lastButton.setOnClickListener(v -> {
            // ClickUtils.isFastClick(500) drops taps it judges too close together, so one tap does
            // not move two pages.
            if (ClickUtils.isFastClick(500)) return;
            if (answerClickListener != null) {
                // false means go back and true means go forward; the same callback serves both
                // buttons.
                answerClickListener.onNavigate(false);
            }
        });

        holder.nextButton.setOnClickListener(v -> {
            if (ClickUtils.isFastClick(500)) return;
            if (answerClickListener != null) {
                answerClickListener.onNavigate(true);
            }
        });

        // Both branches are needed because views are recycled: a page once showing its analysis
        // must be hidden again for a question without the flag.
        if(question.isLookAnswer()) {
            holder.analysisLayout.setVisibility(View.VISIBLE);
        } else {
            holder.analysisLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_question, parent, false);
        return new QuestionViewHolder(view);
    }

    public void setAnswerClickListener(AnswerClickListener listener) {
        this.answerClickListener = listener;
    }

    public interface AnswerClickListener {
        void onNavigate(boolean next);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Looks up every view the bind touches once, when a page is inflated.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        XRichText questionText;
        RecyclerView optionList;
        TextView lastButton;
        TextView nextButton;
        TextView rightAnswerLabel;
        TextView myAnswerLabel;
        XRichText analysisText;

        LinearLayout analysisLayout;

        // 选择题的那一组
        LinearLayout answerLayout1;

        // 填空题的那一组
        LinearLayout answerLayout2;
        TextView rightAnswerText;
        TextView rightAnswerText2;
        TextView myAnswerText;
        TextView myAnswerText2;
        XRichText answerRichText;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tv_question);
            optionList = itemView.findViewById(R.id.rv_option);
            lastButton = itemView.findViewById(R.id.tv_last);
            nextButton = itemView.findViewById(R.id.tv_next);
            rightAnswerLabel = itemView.findViewById(R.id.tv_answer_right);
            myAnswerLabel = itemView.findViewById(R.id.tv_my_answer);
            analysisText = itemView.findViewById(R.id.tv_answer);
            analysisLayout = itemView.findViewById(R.id.ll_analysis);

            answerLayout1 = itemView.findViewById(R.id.ll_answer1);
            answerLayout2 = itemView.findViewById(R.id.ll_answer2);
            rightAnswerText = itemView.findViewById(R.id.tv_answer_right);
            rightAnswerText2 = itemView.findViewById(R.id.tv_answer_right2);
            myAnswerText = itemView.findViewById(R.id.tv_my_answer);
            myAnswerText2 = itemView.findViewById(R.id.tv_my_answer2);
            answerRichText = itemView.findViewById(R.id.tv_answer);
        }

    }

    /**
     * Keyed by the question type code, unlike the popup adapter's position-based labels; an
     * unknown code gives an empty prefix, so the title starts directly with the score note or the
     * number.
     */
    private String getTypeName(String type) {
        switch (type) {
            case "1":
                return "单选题";
            case "2":
                return "多选题";
            case "3":
                return "不定项题";
            case "4":
                return "判断题";
            case "5":
                return "填空题";
            case "6":
                return "简答题";
            default:
                return "";
        }
    }
}
