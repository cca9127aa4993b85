/*
 * Runs the practice question screen on top of BaseQuestionActivity. It asks PracticePresenter for
 * the question list, fills the shared questions list and pages, and keeps the "n/total" counter
 * and collect state in step with the ViewPager. Answers are saved one question at a time through
 * commitAnswer. The card button grades every question locally against its formatted right answer
 * and then opens a card popup for jumping to a question. Resubmitting reloads the list from the
 * presenter, and showQuestions then rebuilds everything from the new data.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.study.presenter.PracticePresenter;
import com.braretia.xuedu.study.component.DaggerQuestionComponent;
import com.braretia.xuedu.study.contract.ExamContract;
import com.braretia.xuedu.study.ui.popup.QuestionCardPopup;
import com.braretia.xuedu.entity.QuestionInfo;
import com.braretia.xuedu.entity.QuestionListInfo;

public class PracticeActivity extends BaseQuestionActivity<PracticePresenter> implements ExamContract.QuestionView {

    @BindView(R.id.tv_paper_name)
    TextView tvPaperName;
    @BindView(R.id.tv_question_no)
    TextView tvQuestionNo;
    /**
     * The card popup is created again on each tap of the card button, and this field holds the
     * latest one.
     */
    QuestionCardPopup answerCardPopup;

    // ==================== 提交相关 ====================
    @Override
    public void commitAnswer(boolean finish) {
        // Reads the question on the current page. The position sent is 1-based, so page index 0 is
        // sent as 1.
        QuestionInfo bean = questions.get(viewpager.getCurrentItem());
        mPresenter.saveAnswer(keyId, buildStudentAnswer(bean), bean.getQuestionType(),
                writeType, viewpager.getCurrentItem() + 1, categoryId, bean.getTopicId(), startTime, finish,
                elapsedSeconds);
    }

    @Override
    public void submitPaper() {
        //重新刷新数据
        empty_view.setVisibility(View.VISIBLE);
        // Shows the loading state, jumps to page 0 with no scroll animation, and reloads with the
        // same category and writeType. showQuestions then replaces the list.
        empty_view.setLoading();
        scroller.setScrollDuration(0);
        viewpager.setCurrentItem(0, true);
        mPresenter.loadQuestionList(0L, categoryId, writeType);
    }

    @Override
    public void showResult(float yourScoreStr, int rightNum, String answer) {
        // 练习模式不显示弹窗结果
    }

    @Override
    public void showAnswerSaved(boolean handIn) {

    }

    // ==================== 题目展示 ====================
    @Override
    public void showQuestions(QuestionListInfo questionListInfo) {
        if (questionListInfo == null || questionListInfo.getTopics() == null
                || questionListInfo.getTopics().size() <= 0) {
            // A null result, a null topic list or an empty topic list all show the empty state and
            // stop here, so the steps below always have at least one question.
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setEmpty(null);
            return;
        }
        empty_view.setVisibility(View.GONE);
        // The write record id is kept in startTime, and commitAnswer passes it on to saveAnswer.
        startTime = questionListInfo.getWriteRecordId();
        if (questionListInfo.getTopics() != null && questionListInfo.getTopics().size() > 0) {
            // 处理判断题选项
            for (int i = 0; i < questionListInfo.getTopics().size(); i++) {
                QuestionInfo bean = questionListInfo.getTopics().get(i);
                // Question type "4" always gets its options replaced by exactly two fixed options,
                // so earlier options are dropped.
                if ("4".equals(bean.getQuestionType())) {
                    bean.getOptionsItem().clear();
                    bean.getOptionsItem().add(new QuestionInfo.Option("正确"));
                    bean.getOptionsItem().add(new QuestionInfo.Option("错误"));
                }
            }

            // The list is cleared before it is filled, so a reload from submitPaper replaces the
            // questions instead of adding to them.
            questions.clear();
            questions.addAll(questionListInfo.getTopics());

            setupFragments();
            // With 20 questions the counter starts at "1/20".
            tvQuestionNo.setText("1/" + questions.size());

            // A question whose isCollect is "0" is shown as collected. The false flag marks this
            // as a display refresh, not a user action.
            updateCollectState("0".equals(questions.get(viewpager.getCurrentItem()).getIsCollect()), false);
            // 构建模块信息
            groupQuestionsByType();
        }
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void onQuestionChanged() {
        // The page index is 0-based, so index 4 of 20 shows "5/20".
        tvQuestionNo.setText(viewpager.getCurrentItem() + 1 + "/" + questions.size());
        updateCollectState("0".equals(questions.get(viewpager.getCurrentItem()).getIsCollect()), false);
        updateCommitButton();
    }

    @Override
    public void showCollectChanged(boolean removed) {
        // When the presenter reports a removal, the collect state turns off, and true marks it as
        // the result of a collect action.
        updateCollectState(!removed, true);
    }

    @Override
    public void onTimeUp(boolean b) {

    }

    @Override
    public void showLoadFailed() {
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setError();
        // The retry repeats the same load as initData, with record id 0, the same category and the
        // same writeType.
        empty_view.setRefreshListener("重新加载", () -> ((PracticePresenter) mPresenter).loadQuestionList(0L, categoryId, writeType));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    // ==================== 收藏操作 ====================
    @Override
    public void cancelCollect() {
        mPresenter.removeFromCollection(questions.get(viewpager.getCurrentItem()).getTopicId());
    }

    @Override
    public void collectQuestion() {
        mPresenter.addToCollection(categoryId, questions.get(viewpager.getCurrentItem()).getTopicId(),
                questions.get(viewpager.getCurrentItem()).getQuestionType());
    }

    // ==================== 生命周期 ====================
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_exam;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvCommit.setText("查看解析");
        // Only writeType 1 sets a title here. Any other value keeps the text the layout gives it.
        if (writeType == 1) {
            tvPaperName.setText("常规练习");
        }
        empty_view.setLoading();
        // The loading state is shown before the request, and showQuestions or showLoadFailed
        // replaces it.
        mPresenter.loadQuestionList(0L, categoryId, writeType);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQuestionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectPracticeActivity(this);
    }

    // ==================== 底部点击事件 ====================
    @OnClick({R.id.ll_collect, R.id.ll_card, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                onCollectClicked();
                break;
            case R.id.ll_card:
                // With no questions loaded, the card does nothing.
                if (questions.size() == 0) return;
                for (int i = 0; i < questions.size(); i++) {
                    QuestionInfo info = questions.get(i);
                    // Each question starts as "1" and becomes "0" once any answer is found below,
                    // so "0" marks an answered question.
                    info.setIsDone("1");
                    StringBuffer buffer = new StringBuffer();
                    // For type "5", each blank's user text is put in parentheses and the blanks
                    // are joined by four spaces. Blanks "x" and "y" give "(x)    (y)", and any
                    // non-empty blank marks the question answered.
                    if ("5".equals(info.getQuestionType())) {
                        for (int j = 0; j < info.getOptionsItem().size(); j++) {
                            buffer.append("(" + info.getOptionsItem().get(j).getUserContent() + ")");
                            if (j < info.getOptionsItem().size() - 1) {
                                buffer.append("    ");
                            }
                            if (!TextUtils.isEmpty(info.getOptionsItem().get(j).getUserContent())) {
                                info.setIsDone("0");
                            }
                        }
                    } else {
                        // For other types, the option sequences of the selected options are joined
                        // with "、". A separator is skipped only after the last option, so
                        // selecting A and C out of A–D gives "A、C、".
                        for (int j = 0; j < info.getOptionsItem().size(); j++) {
                            if (info.getOptionsItem().get(j).isSelect()) {
                                buffer.append(info.getOptionsItem().get(j).getOptionSeq());
                                if (j < info.getOptionsItem().size() - 1) {
                                    buffer.append("、");
                                }
                                info.setIsDone("0");
                            }
                        }
                        // This removes the trailing separator, so the example becomes "A、C" and
                        // can be compared with the formatted right answer.
                        if (buffer.toString().endsWith("、")) {
                            buffer.delete(buffer.length() - 1, buffer.length());
                        }
                    }
                    Log.e("lank", "rightAnswer=" + info.getFormatRightAnswer() + " userAnser=" + buffer.toString());
                    // Only an exact string match counts as right ("0"). Any other result,
                    // including an empty answer, is set to "1".
                    if (info.getFormatRightAnswer().equals(buffer.toString())) {
                        info.setIsRight("0");
                    } else {
                        info.setIsRight("1");
                    }
                }

                answerCardPopup = QuestionCardPopup.create(this)
                        .apply();
                // The popup receives the questions grouped by type, which showQuestions built, and
                // true.
                answerCardPopup.setQuestions(questionsByType, true);
                answerCardPopup.setOnQuestionClickListener(position -> {
                    synchronized (this) {
                        // A duration of 0 makes the jump immediate. onQuestionChanged is then
                        // called directly so the counter, collect state and commit button match
                        // the chosen page.
                        scroller.setScrollDuration(0);
                        viewpager.setCurrentItem(position, true);
                        answerCardPopup.dismiss();
                        onQuestionChanged();
                        Log.e("lank", "currentPosition=" + viewpager.getCurrentItem());
                    }
                });
                answerCardPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_commit:
                // The commit button switches the answer display and does not submit anything.
                toggleAnswerDisplay();
                break;
        }
    }
}
