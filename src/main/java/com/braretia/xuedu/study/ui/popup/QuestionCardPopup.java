/*
 * Bottom popup that lists questions in a RecyclerView as an answer card. Callers build it with
 * create(), pass the grouped questions to setQuestions, and then attach a click listener. The
 * listener goes onto the adapter that setQuestions made, so this order matters. The cancel text
 * dismisses the popup.
 */
package com.braretia.xuedu.study.ui.popup;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.business.study.ui.adapter.PopupQuestionAdapter;
import com.braretia.xuedu.business.study.ui.adapter.PopupQuestionCardAdapter;
import com.braretia.xuedu.common.view.popup.BasePopup;
import com.braretia.xuedu.entity.QuestionInfo;

import java.util.List;

public class QuestionCardPopup extends BasePopup<QuestionCardPopup> {
    RecyclerView recyclerView;
    SparseArray<List<QuestionInfo>> questions;
    boolean showAnswer;
    PopupQuestionAdapter adapter;
    TextView cancelView;
    Context context;

    /**
     * Protected, so instances come from create() or from subclasses; the context is kept both
     * through setContext and in a local field.
     */
    protected QuestionCardPopup(Context context) {
        this.setContext(context);
        this.context = context;
    }

    public static QuestionCardPopup create(Context context){
        return new QuestionCardPopup(context);
    }

    @Override
    protected void initAttributes() {
        this.setContentView(R.layout.popup_question_card, -1, -2);
        this.setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

    @Override
    protected void initViews(View view, QuestionCardPopup popup) {
        recyclerView = view.findViewById(R.id.recyclerView);
        cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Uses recyclerView, which initViews fills in, and builds a new adapter on every call, so any
     * listener set before this call is lost.
     */
    public void setQuestions(SparseArray<List<QuestionInfo>> questions, boolean showAnswer) {
        this.questions = questions;
        this.showAnswer = showAnswer;
        adapter = new PopupQuestionAdapter(questions, showAnswer);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing while no adapter exists, that is, before setQuestions has been called.
     */
    public void setOnQuestionClickListener(PopupQuestionCardAdapter.QuestionClickListener questionClickListener) {
        if (adapter != null) {
            adapter.setCardClickListener(questionClickListener);
        }
    }
}
