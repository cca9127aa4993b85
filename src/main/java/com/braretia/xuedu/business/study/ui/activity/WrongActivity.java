/*
 * Runs the wrong-question screen on top of BaseQuestionActivity. It loads either the wrong
 * questions of one paper record or those of a whole category, depending on whether the intent
 * gives a paper id. Answers are saved one at a time with writeType 0 and the record id. Deleting
 * asks for confirmation and then goes to the presenter. showNoData then removes the current
 * question and its page, and it closes the screen when none are left.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.os.Bundle;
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
import com.braretia.xuedu.common.view.IAlterDialog;
import com.braretia.xuedu.entity.QuestionInfo;
import com.braretia.xuedu.entity.QuestionListInfo;

/**
 * 错题集页面 - 展示错题、做题、删除错题。
 */
public class WrongActivity extends BaseQuestionActivity<PracticePresenter> implements ExamContract.QuestionView {

    @BindView(R.id.tv_paper_name)
    TextView tvPaperName;
    @BindView(R.id.tv_question_no)
    TextView tvQuestionNo;

    /**
     * Both values come from the intent in initData, and both are 0 when the extra is missing.
     */
    long paperId;
    long writeRecordId;

    // ==================== 提交 ====================
    @Override
    public void commitAnswer(boolean finish) {
        QuestionInfo bean = questions.get(viewpager.getCurrentItem());
        // A fixed 0 takes the writeType slot. The record id from the intent is sent where
        // PracticeActivity sends startTime.
        mPresenter.saveAnswer(keyId, buildStudentAnswer(bean), bean.getQuestionType(),
                0, viewpager.getCurrentItem() + 1, categoryId, bean.getTopicId(), writeRecordId, finish,
                elapsedSeconds);
    }

    @Override
    public void submitPaper() {
    }

    @Override
    public void showResult(float yourScoreStr, int rightNum, String answer) {
    }

    @Override
    public void showAnswerSaved(boolean handIn) {

    }

    // ==================== 题目展示 ====================
    @Override
    public void showQuestions(QuestionListInfo questionListInfo) {
        if (questionListInfo == null || questionListInfo.getTopics() == null
                || questionListInfo.getTopics().size() <= 0) {
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setEmpty(null);
            return;
        }
        try {
            empty_view.setVisibility(View.GONE);
            // The topics go through restoreAnswers before they are added. The list is not cleared
            // first.
            questions.addAll(restoreAnswers(questionListInfo.getTopics()));
            setupFragments();
            tvQuestionNo.setText("1/" + questions.size());

            updateCollectState("0".equals(questions.get(viewpager.getCurrentItem()).getIsCollect()), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNoData() {
        // The question and its fragment are removed at the same current index before the adapter
        // is notified, so the two lists stay aligned.
        questions.remove(viewpager.getCurrentItem());
        fragments.remove(viewpager.getCurrentItem());
        adapter.notifyDataSetChanged();

        // When the last question is removed, the counter reads "0/0" and the activity closes.
        if (questions.size() == 0) {
            tvQuestionNo.setText("0/" + questions.size());
            finish();
        } else {
            // Otherwise the counter and collect state are refreshed for whichever question now
            // sits at the current index.
            updateCollectState("0".equals(questions.get(viewpager.getCurrentItem()).getIsCollect()), false);
            tvQuestionNo.setText(viewpager.getCurrentItem() + 1 + "/" + questions.size());
        }
    }

    @Override
    public void onTimeUp(boolean finish) {

    }

    @Override
    public void onQuestionChanged() {
        // The page index is 0-based, so index 2 of 5 shows "3/5".
        tvQuestionNo.setText(viewpager.getCurrentItem() + 1 + "/" + questions.size());
        updateCollectState("0".equals(questions.get(viewpager.getCurrentItem()).getIsCollect()), false);
        updateCommitButton();
    }

    @Override
    public void showCollectChanged(boolean removed) {
        updateCollectState(!removed, true);
    }

    @Override
    public void showLoadFailed() {
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setError();
        // The retry uses loadWrongQuestions, so it keeps the same record or category choice as the
        // first load.
        empty_view.setRefreshListener("重新加载", () -> loadWrongQuestions());
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    // ==================== 加载错题 ====================
    private void loadWrongQuestions() {
        // A paper id other than 0 loads that record's wrong questions. A paper id of 0 falls back
        // to every wrong question in the category.
        if (paperId != 0) {
            mPresenter.loadRecordWrongQuestions(categoryId, paperId, writeRecordId, writeType);
        } else {
            mPresenter.loadCategoryWrongQuestions(categoryId);
        }
    }

    // ==================== 收藏 ====================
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
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both extras are read before loadWrongQuestions runs, because that method depends on
        // them.
        paperId = getIntent().getLongExtra("paperId", 0);
        writeRecordId = getIntent().getLongExtra("writeRecordId", 0);
        empty_view.setLoading();
        tvCommit.setText("查看解析");
        tvPaperName.setText("错题集");
        loadWrongQuestions();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQuestionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectWrongActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_wrong_question;
    }

    // ==================== 底部点击事件 ====================
    @OnClick({R.id.ll_collect, R.id.ll_delete, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                onCollectClicked();
                break;
            case R.id.ll_delete:
                // With no questions left, the delete button does nothing.
                if (questions.size() == 0) return;
                IAlterDialog.builder()
                        .context(this)
                        .title("提醒")
                        .content("是否移除该试题？")
                        .setPositive("确定", new IAlterDialog.OnClickListener() {
                            @Override
                            public void onClick(IAlterDialog dialog) {
                                // The current question is read when "确定" is pressed, not when the
                                // dialog opens. The wrong-question id is sent, not the topic id.
                                mPresenter.removeWrongQuestion(questions.get(viewpager.getCurrentItem()).getWrongId());
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.tv_commit:
                // The commit button switches the answer display and does not submit anything.
                toggleAnswerDisplay();
                break;
        }
    }
}
