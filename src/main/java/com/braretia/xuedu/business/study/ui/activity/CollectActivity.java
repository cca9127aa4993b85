/*
 * Lets the user page through a list of collected questions passed in the intent, starting at a
 * given position, and remove them from the collection. initData fills the shared questions list
 * and pages, then each page change updates the counter, collect state and commit button. The
 * presenter's add and remove calls act on the question at the pager's current index.
 * showCollectChanged then drops a removed question and closes the screen once none remain.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.content.Intent;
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
import com.braretia.xuedu.entity.QuestionListInfo;
import com.braretia.xuedu.study.component.DaggerQuestionComponent;
import com.braretia.xuedu.study.contract.ExamContract;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseQuestionActivity<PracticePresenter> implements ExamContract.QuestionView {

    @BindView(R.id.tv_paper_name)
    TextView tvPaperName;
    @BindView(R.id.tv_question_no)
    TextView tvQuestionNo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_question_collect;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvPaperName.setText("我的收藏");
        // A null or empty list shows the empty view and skips all paging setup.
        ArrayList questionList = getIntent().getParcelableArrayListExtra("list");
        if (questionList != null && questionList.size() > 0) {
            // Left-to-right evaluation adds 1 to the index before joining strings: item 0 of 5
            // reads "1/5".
            tvQuestionNo.setText(viewpager.getCurrentItem() + 1 + "/" + questionList.size());
            empty_view.setVisibility(View.GONE);
            // position must be below the list size, since questions.get(position) below has no
            // bounds check.
            int position = getIntent().getIntExtra("position", 0);
            List list = restoreAnswers(questionList);
            questions.addAll(list);
            setupFragments();
            scroller.setScrollDuration(0);
            viewpager.setCurrentItem(position, true);
            // The collect state passed in is whether the question's isCollect flag is exactly "0";
            // the second argument is false here and on every page change, while showCollectChanged
            // passes true.
            updateCollectState("0".equals(questions.get(position).getIsCollect()), false);
        } else {
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setEmpty(null);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQuestionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectCollectActivity(this);
    }

    @OnClick({R.id.ll_collect, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                onCollectClicked();
                break;
            case R.id.tv_commit:
                toggleAnswerDisplay();
                break;
        }
    }

    @Override
    public void onQuestionChanged() {
        // Same counter format as on start, using the list's current size, which shrinks as
        // questions are removed.
        tvQuestionNo.setText(viewpager.getCurrentItem() + 1 + "/" + questions.size());
        updateCollectState("0".equals(questions.get(viewpager.getCurrentItem()).getIsCollect()), false);
        updateCommitButton();
    }

    @Override
    public void submitPaper() {

    }

    @Override
    public void collectQuestion() {
        // The category, topic id and question type all come from the page on screen, so the pager
        // index must still match the questions list.
        mPresenter.addToCollection(categoryId, questions.get(viewpager.getCurrentItem()).getTopicId(), questions.get(viewpager.getCurrentItem()).getQuestionType());
    }

    @Override
    public void cancelCollect() {
        // Removal needs only the topic id of the page on screen.
        mPresenter.removeFromCollection(questions.get(viewpager.getCurrentItem()).getTopicId());
    }

    @Override
    public void commitAnswer(boolean isCollect) {

    }

    @Override
    public void showResult(float postRate, int againstRate, String message) {

    }

    /**
     * When removed, this drops the current question and its fragment at the same index, so the two
     * lists stay aligned.
     */
    @Override
    public void showCollectChanged(boolean removed) {
        // The collect state is set to the opposite of removed, with true as the second flag,
        // before any list change.
        updateCollectState(!removed, true);
        if (removed) {
            // Both removals read the same current index because the pager is not moved in between;
            // removing page 2 of 4 leaves three questions and three fragments.
            questions.remove(viewpager.getCurrentItem());
            fragments.remove(viewpager.getCurrentItem());
            adapter.notifyDataSetChanged();
            // When the last question goes, the counter shows "0/0" and the screen closes.
            if (questions.size() == 0) {
                tvQuestionNo.setText("0/" + questions.size());
                finish();
            } else {
                // Otherwise the question now at the current index drives the collect state and
                // counter.
                updateCollectState("0".equals(questions.get(viewpager.getCurrentItem()).getIsCollect()), false);
                tvQuestionNo.setText(viewpager.getCurrentItem() + 1 + "/" + questions.size());
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoadFailed() {

    }

    @Override
    public void showNoData() {

    }

    @Override
    public void onTimeUp(boolean isTimeUp) {

    }

    @Override
    public void showQuestions(QuestionListInfo questionList) {

    }

    @Override
    public void showAnswerSaved(boolean handIn) {

    }
}
