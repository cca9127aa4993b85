/*
 * Shows one quiz question with its options, the right and student answers, an optional analysis
 * block, and previous and next buttons. newInstance packs the question, its index, the total count
 * and a write mode into the arguments. initData unpacks them into fields and then calls setData,
 * which builds the whole screen from those fields, so the fields must be set first. The question
 * type picks the option adapter and which of the two answer rows is visible. Navigation clicks are
 * not handled here but passed to the listener registered through setOnNavigateListener.
 */
package com.braretia.xuedu.business.study.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.study.ui.adapter.OptionChooseAdapter;
import com.braretia.xuedu.business.study.ui.adapter.OptionInputAdapter;
import com.braretia.xuedu.business.study.ui.adapter.OptionJudgeAdapter;
import com.braretia.xuedu.common.utils.ClickUtils;
import com.braretia.xuedu.common.view.richtext.XRichText;
import com.braretia.xuedu.entity.QuestionInfo;

public class QuestionFragment extends BaseFragment {

    @BindView(R.id.tv_question)
    XRichText tvQuestion;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_answer_right)
    TextView tvAnswerRight;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.ll_answer1)
    LinearLayout llAnswer1;
    @BindView(R.id.tv_answer_right2)
    TextView tvAnswerRight2;
    @BindView(R.id.tv_my_answer2)
    TextView tvMyAnswer2;
    @BindView(R.id.ll_answer2)
    LinearLayout llAnswer2;
    @BindView(R.id.tv_answer)
    XRichText tvAnswer;
    @BindView(R.id.ll_analysis)
    LinearLayout llAnalysis;

    /**
     * Assigned only in initData from the arguments; setData reads it without a check, so it must
     * run after that assignment.
     */
    QuestionInfo question;
    /**
     * Zero-based index among size questions; together with size it decides which navigation
     * buttons are enabled.
     */
    int position;
    int size;
    /**
     * Read only at the last question: 1 keeps the next button enabled with the next-section label,
     * and any other value disables it.
     */
    int writeType;

    public interface OnNavigateListener {
        /**
         * toNext is true for the next button and false for the previous one.
         */
        void onNavigate(boolean toNext);
    }

    /**
     * Stays null until setOnNavigateListener is called; clicks made before that are dropped.
     */
    OnNavigateListener listener;

    /**
     * Values go into the arguments Bundle rather than fields, so they come back with the fragment
     * and are read in initData under the same keys.
     */
    public static QuestionFragment newInstance(QuestionInfo questionInfo, int position, int size, int writeType) {
        QuestionFragment questionFragment = new QuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("question", questionInfo);
        bundle.putInt("position", position);
        bundle.putInt("size", size);
        bundle.putInt("writeType", writeType);
        questionFragment.setArguments(bundle);
        return questionFragment;
    }

    /**
     * The data argument is unused; every input comes from the fields set in initData.
     */
    @Override
    public void setData(@Nullable Object data) {
        // Type 4 gets the judge adapter and type 5 the input adapter, each with its own answer
        // row; every other type, including an unknown one, gets the choose adapter, which also
        // receives the type.
        switch (question.getQuestionType()) {
            case "4": // 判断题
                rvOption.setAdapter(new OptionJudgeAdapter(question.getOptionsItem()));
                llAnswer1.setVisibility(View.VISIBLE);
                llAnswer2.setVisibility(View.GONE);
                break;
            case "5": // 填空题
                rvOption.setAdapter(new OptionInputAdapter(question.getOptionsItem()));
                llAnswer1.setVisibility(View.GONE);
                llAnswer2.setVisibility(View.VISIBLE);
                break;
            default:
                rvOption.setAdapter(new OptionChooseAdapter(question.getOptionsItem(), question.getQuestionType()));
                llAnswer1.setVisibility(View.VISIBLE);
                llAnswer2.setVisibility(View.GONE);
                break;
        }

        // Both answer rows are filled whatever the type; only the visibility chosen above decides
        // which one the user sees.
        tvAnswerRight.setText(question.getFormatRightAnswer());
        tvAnswerRight2.setText(question.getFormatRightAnswer());
        tvMyAnswer.setText(question.getFormatStudentAnswer());
        tvMyAnswer2.setText(question.getFormatStudentAnswer());

        tvAnswer.text(question.getTextAnalytic());

        // The per-blank score text is added only for a nonzero score. For example, type 5 with
        // score 2 and seqNo 3 gives the type name, the score text with 2, then "3. " and the
        // title.
        String score = "";
        if (question.getSingleScore() != 0) {
            score = "（每空" + question.getSingleScore() + "分）";
        }
        tvQuestion.text(getQuestionTypeName(question.getQuestionType()) + score + question.getSeqNo() + ". " + question.getTitleContent());

        if (position == 0) {
            tvLast.setBackgroundResource(R.drawable.gradient_gray_r21);
            tvLast.setTextColor(getContext().getResources().getColor(R.color.textGray));
            tvLast.setEnabled(false);
        } else {
            tvLast.setBackgroundResource(R.drawable.gradient_theme_r21);
            tvLast.setTextColor(getContext().getResources().getColor(R.color.colorTheme));
            tvLast.setEnabled(true);
        }
        // On the last question, for example position 4 of size 5, writeType 1 gives an enabled
        // next-section button and any other value a disabled next-question button. Every earlier
        // position gets an enabled next-question button.
        if (position == size - 1) {
            if (writeType == 1) {
                tvNext.setText("下一节");
                tvNext.setBackgroundResource(R.drawable.gradient_theme_r21);
                tvNext.setTextColor(getContext().getResources().getColor(R.color.colorTheme));
                tvNext.setEnabled(true);
            } else {
                tvNext.setText("下一题");
                tvNext.setBackgroundResource(R.drawable.gradient_gray_r21);
                tvNext.setTextColor(getContext().getResources().getColor(R.color.textGray));
                tvNext.setEnabled(false);
            }
        } else {
            tvNext.setText("下一题");
            tvNext.setBackgroundResource(R.drawable.gradient_theme_r21);
            tvNext.setTextColor(getContext().getResources().getColor(R.color.colorTheme));
            tvNext.setEnabled(true);
        }
        // Listeners are set again on each setData call, replacing the previous ones. A click for
        // which ClickUtils.isFastClick(500) returns true never reaches the listener.
        tvLast.setOnClickListener(v -> {
            if (ClickUtils.isFastClick(500)) {
                return;
            }
            if (listener != null) {
                listener.onNavigate(false);
            }
        });
        tvNext.setOnClickListener(v -> {
            if (ClickUtils.isFastClick(500)) {
                return;
            }
            if (listener != null) {
                listener.onNavigate(true);
            }
        });

        if (question.isLookAnswer()) {
            llAnalysis.setVisibility(View.VISIBLE);
        } else {
            llAnalysis.setVisibility(View.GONE);
        }
    }

    public void setOnNavigateListener(OnNavigateListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        question = getArguments().getParcelable("question");
        position = getArguments().getInt("position");
        size = getArguments().getInt("size");
        writeType = getArguments().getInt("writeType");

        setData(null);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_question, container, false);
    }
    /**
     * Maps type codes 1 to 6 to display names; any other code yields an empty string, so the title
     * then starts with the score text or the number.
     */
    private String getQuestionTypeName(String questionType) {
        String name = "";
        switch (questionType) {
            case "1": // 单选
                name = "单选题";
                break;
            case "2": // 多选
                name = "多选题";
                break;
            case "3": // 不定项
                name = "不定项题";
                break;
            case "4": // 判断
                name = "判断题";
                break;
            case "5": // 填空
                name = "填空题";
                break;
            case "6": // 简答
                name = "简答题";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }
}
