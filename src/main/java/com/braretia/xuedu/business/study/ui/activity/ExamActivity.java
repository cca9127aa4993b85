/*
 * Runs a timed exam or practice session over a paper's questions. initData reads counts from the
 * intent and asks the presenter for the question list. showQuestions fills the pager, prepares
 * true/false options and, depending on writeType, shows a start or resume dialog before the timer
 * starts. Each save goes through commitAnswer to the presenter, which replies through
 * showAnswerSaved; a save flagged as last leads into onTimeUp, which counts answered questions and
 * submits the paper, and showResult then opens the result screen and closes this one. The timeUp
 * flag, shared between onTimeUp and the save reply, lets a timed-out paper be saved once and then
 * submitted.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.view.IAlterDialog;
import com.braretia.xuedu.common.view.LoadingDialog;
import com.braretia.xuedu.entity.QuestionInfo;
import com.braretia.xuedu.entity.QuestionListInfo;
import com.braretia.xuedu.entity.event.SubmitQuestionEvent;
import com.braretia.xuedu.study.component.DaggerQuestionComponent;
import com.braretia.xuedu.study.contract.ExamContract;
import com.braretia.xuedu.study.ui.popup.QuestionCardPopup;
import com.braretia.xuedu.study.ui.popup.StartExamDialog;

import org.greenrobot.eventbus.EventBus;

public class ExamActivity extends BaseQuestionActivity<PracticePresenter> implements ExamContract.QuestionView {

    @BindView(R.id.tv_paper_name)
    TextView tvPaperName;
    @BindView(R.id.tv_question_no)
    TextView tvQuestionNo;

    /**
     * Shown in the start dialog as the paper count and passed on to the result screen; 0 when the
     * intent lacks it.
     */
    int answerPersons;
    /**
     * Questions already answered in an earlier attempt, read from the intent; a nonzero value in
     * writeType 2 triggers the resume prompt. The local count inside onTimeUp has the same name
     * and hides this field there.
     */
    int doneCount;
    /**
     * Total question count from the intent, used for the unanswered figure in the resume prompt
     * and passed on to the result screen.
     */
    int topicCount;
    /**
     * Recreated on every card click; the jump listener dismisses whichever instance was created
     * last.
     */
    QuestionCardPopup answerCardPopup;
    /**
     * Created on first use and then reused, so repeated save calls share one dialog.
     */
    LoadingDialog loadingDialog;

    @Override
    public void commitAnswer(boolean isLast) {
        // The presenter gets the 1-based question number (page index 3 sends 4), the answer built
        // from the item's options, and isLast, which marks a hand-in. The event is posted as soon
        // as saveAnswer returns, not when the presenter confirms the save.
        QuestionInfo item = questions.get(viewpager.getCurrentItem());
        mPresenter.saveAnswer(keyId, buildStudentAnswer(item), item.getQuestionType(), writeType, viewpager.getCurrentItem() + 1, categoryId, item.getTopicId(), startTime, isLast, elapsedSeconds);
        //提醒题卡页面更改当前题号的状态
        EventBus.getDefault().post(new SubmitQuestionEvent(keyId));
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setText("正在提交...");
        }
        // The isShowing check keeps a second call from showing the dialog again while it is open.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showQuestions(QuestionListInfo listInfo) {
        // A null list, a null topic list or an empty one all end in the empty view, and no timer
        // is started.
        if (listInfo == null || listInfo.getTopics() == null || listInfo.getTopics().size() <= 0) {
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setEmpty(null);
        } else {
            empty_view.setVisibility(View.GONE);
            // The list's write record id is kept in startTime, which later goes to every
            // saveAnswer and submitPaperResult call.
            startTime = listInfo.getWriteRecordId();
            if (listInfo.getTopics() != null && listInfo.getTopics().size() > 0) {
                //处理判断题的选项
                for (int i = 0; i < listInfo.getTopics().size(); i++) {
                    QuestionInfo item = listInfo.getTopics().get(i);
                    // Type "4" questions get their options replaced by exactly two, the correct
                    // and wrong labels, so index 0 and index 1 are what the resume path below
                    // selects.
                    if ("4".equals(item.getQuestionType())) {
                        item.getOptionsItem().clear();
                        item.getOptionsItem().add(new QuestionInfo.Option("正确"));
                        item.getOptionsItem().add(new QuestionInfo.Option("错误"));
                    }
                }
                // Topics are appended in list order and the counter starts at 1/N.
                questions.addAll(listInfo.getTopics());
                setupFragments();
                tvQuestionNo.setText("1/" + questions.size());
                //判断是否已收藏
                updateCollectState("0".equals(questions.get(viewpager.getCurrentItem()).getIsCollect()), false);
                groupQuestionsByType();
                // Types 3 and 4 start the timer only after the start dialog is confirmed; type 2
                // may ask first; for any other writeType this method starts no timer.
                if (writeType == 3 || writeType == 4) {
                    //考试类型,弹出准备考试
                    StartExamDialog.builder()
                            .setContext(this)
                            .setTitle(paperName)
                            .setQuestionCount(questions.size())
                            .setMinutes(answerMinutes)
                            .setPaperNum(answerPersons)
                            .setOnSureClickListener(dialog -> {
                                dialog.dismiss();
                                startTimer();//开始计时
                            })
                            .build()
                            .show();
                } else if (writeType == 2) {//根据传入的已做题数提示继续做题
                    if (doneCount != 0) {
                        // The unanswered figure is topicCount minus doneCount held at 0, so
                        // topicCount 20 and doneCount 25 shows 0 rather than -5. Restart only
                        // starts the timer, leaving the first question on screen with no answers
                        // restored.
                        IAlterDialog.builder().context(this).title("提醒")
                                .content("已做" + doneCount + "题,未做" + (topicCount - doneCount >= 0 ? topicCount - doneCount : 0) + "题")
                                .setNegative("重新开始", dialog -> {
                                    dialog.dismiss();
                                    startTimer();
                                })
                                .setPositive("继续学习", dialog -> {
                                    dialog.dismiss();
                                    // Restores each stored studentAnswer into option state, then
                                    // jumps straight to firstDoneIndex with no scroll animation,
                                    // because the scroll duration is set to 0.
                                    synchronized (ExamActivity.this) {
                                        int i = 0;
                                        int firstDoneIndex = -1;
                                        for (i = 0; i < questions.size(); i++) {
                                            QuestionInfo item = listInfo.getTopics().get(i);
                                            if ("4".equals(item.getQuestionType())) {//判断题
                                                // A true/false answer is stored as the label text,
                                                // so only an exact match on one of the two labels
                                                // selects index 0 or 1.
                                                if ("正确".equals(item.getStudentAnswer())) {
                                                    item.getOptionsItem().get(0).setSelect(true);
                                                } else if ("错误".equals(item.getStudentAnswer())) {
                                                    item.getOptionsItem().get(1).setSelect(true);
                                                }
                                            } else if ("5".equals(item.getQuestionType())) {//填空题
                                                if (!TextUtils.isEmpty(item.getStudentAnswer())) {
                                                    // Blanks are joined with "&&": "3&&5" against three
                                                    // blanks fills the first two, and the third lookup
                                                    // throws ArrayIndexOutOfBoundsException, which is
                                                    // caught and printed while that blank stays empty.
                                                    String[] answer = item.getStudentAnswer().split("&&");
                                                    for (int j = 0; j < item.getOptionsItem().size(); j++) {
                                                        try {
                                                            item.getOptionsItem().get(j).setUserContent(answer[j]);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            } else {//单选 多选 不定向选
                                                for (QuestionInfo.Option option : item.getOptionsItem()) {
                                                    // Selection is by substring, so a stored answer "AC"
                                                    // selects each option whose optionSeq occurs in it,
                                                    // such as "A" and "C".
                                                    if (item.getStudentAnswer() != null && item.getStudentAnswer().contains(option.getOptionSeq())) {
                                                        option.setSelect(true);
                                                    }
                                                }
                                            }
                                            // firstDoneIndex keeps the first question whose isDone
                                            // is anything but "0"; the answer card path writes "0"
                                            // for answered questions, so by that value this is the
                                            // first one not marked.
                                            if (!"0".equals(item.getIsDone())) {
                                                if (firstDoneIndex == -1) {
                                                    firstDoneIndex = i;
                                                }
                                            }

                                        }
                                        // The adapter is refreshed so the fragments show the
                                        // restored selections before the jump.
                                        adapter.notifyDataSetChanged();
                                        scroller.setScrollDuration(0);
                                        viewpager.setCurrentItem(firstDoneIndex, true);
                                        // onQuestionChanged is called by hand to bring the counter
                                        // and collect state up to the new page.
                                        onQuestionChanged();
                                        startTimer();
                                    }
                                })
                                .build().show();
                    } else {
                        // No earlier answers, so there is no prompt and the timer starts at once.
                        startTimer();
                    }
                }
            }
        }
    }

    /** Set once the time has run out. */
    boolean timeUp;

    @Override
    public void showAnswerSaved(boolean handIn) {
        // Only a save sent as a hand-in moves on to submission; passing timeUp tells onTimeUp
        // whether time has already run out, and in that case it submits without asking.
        if (handIn) {
            onTimeUp(timeUp);
        }
    }

    @Override
    public void onQuestionChanged() {
        //判断是否已收藏
        updateCollectState("0".equals(questions.get(viewpager.getCurrentItem()).getIsCollect()), false);
        // The counter is 1-based: page index 4 of 20 shows 5/20.
        tvQuestionNo.setText((viewpager.getCurrentItem() + 1) + "/" + questions.size());
    }

    @Override
    public void showCollectChanged(boolean removed) {
        // The presenter reports whether the question was removed, so the collected flag is its
        // inverse.
        updateCollectState(!removed, true);
    }

    @Override
    public void cancelCollect() {
        // Acts on the question on screen at the time of the click.
        mPresenter.removeFromCollection(questions.get(viewpager.getCurrentItem()).getTopicId());
    }

    @Override
    public void collectQuestion() {
        mPresenter.addToCollection(categoryId, questions.get(viewpager.getCurrentItem()).getTopicId(), questions.get(viewpager.getCurrentItem()).getQuestionType());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Missing extras default to 0, which for doneCount means no resume prompt.
        answerPersons = getIntent().getIntExtra("answerPersons", 0);
        doneCount = getIntent().getIntExtra("doneCount", 0);
        topicCount = getIntent().getIntExtra("topicCount", 0);

        // The loading state stays until the presenter calls showQuestions or showLoadFailed.
        empty_view.setLoading();
        tvPaperName.setText(paperName);
        mPresenter.loadQuestionList(keyId, categoryId, writeType);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQuestionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().injectExamActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_exam;
    }

    @Override
    public void showResult(float passRate, int sumScore, String timeUse) {
        // Everything the result screen needs to retry or open the wrong answers is forwarded, and
        // this screen is finished so it leaves the back stack.
        Navigator.openExamResult(this, paperName, passRate, sumScore, timeUse, writeType, startTime, categoryId, keyId, answerMinutes, answerPersons, topicCount);
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onBackPressed() {
        // With no questions loaded, for example after a failed load, back leaves at once;
        // otherwise leaving needs confirmation.
        if (questions.size() == 0) {
            super.onBackPressed();
        } else {
            IAlterDialog.builder().context(this).title("提醒")
                    .content("中途退出将不记录考试成绩")
                    .setNegative("取消", dialog -> dialog.dismiss())
                    .setPositive("确定", dialog -> {
                        dialog.dismiss();
                        finish();
                    })
                    .build().show();
        }
    }

    @OnClick({R.id.ll_collect, R.id.ll_card, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.ll_collect:
                onCollectClicked();
                break;
            case R.id.ll_card:
                // The card does not open before questions are loaded.
                if (questions.size() == 0) {
                    return;
                }
                // Before the card opens, a question is marked "0" if it has a non-empty blank
                // (type "5") or a selected option; a question that does not qualify keeps its
                // isDone value, so no mark is cleared here.
                for (int i = 0; i < questions.size(); i++) {
                    QuestionInfo item = questions.get(i);
                    if ("5".equals(item.getQuestionType())) {
                        boolean isDone = false;
                        for (QuestionInfo.Option answer : item.getOptionsItem()) {
                            if (!TextUtils.isEmpty(answer.getUserContent())) {
                                isDone = true;
                                break;
                            }
                        }
                        if (isDone) {
                            item.setIsDone("0");
                        }
                    } else {
                        for (QuestionInfo.Option answer : item.getOptionsItem()) {
                            // setIsDone runs once per selected option; repeated calls write the
                            // same value.
                            if (answer.isSelect()) {
                                item.setIsDone("0");
                            }
                        }
                    }

                }
                // A new popup is built on each click and given the questions grouped by type.
                answerCardPopup = QuestionCardPopup.create(ExamActivity.this).apply();
                answerCardPopup.setQuestions(questionsByType, false);
                answerCardPopup.setOnQuestionClickListener(order -> {
                    synchronized (ExamActivity.this) {
                        // The question on screen is saved before the jump leaves it.
                        commitAnswer(false);
                        // Zero scroll duration makes the jump instant even though smooth scrolling
                        // is requested.
                        scroller.setScrollDuration(0);
                        viewpager.setCurrentItem(order, true);
                        answerCardPopup.dismiss();
                        onQuestionChanged();
                    }
                });
                answerCardPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_commit:
                if (questions.size() == 0) {
                    return;
                }
                // Saves the current answer as a hand-in; submission follows once the presenter
                // calls showAnswerSaved.
                commitAnswer(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadFailed() {
        empty_view.setVisibility(View.VISIBLE);
        empty_view.setError();
        // Retry repeats the same load with the same ids and writeType.
        empty_view.setRefreshListener("重新加载", () -> {
            mPresenter.loadQuestionList(keyId, categoryId, writeType);
        });
    }

    @Override
    public void showNoData() {

    }

    /**
     * Counts answered questions using the same rules as the answer card: any non-empty blank for
     * type "5", any selected option otherwise. With auto true, or when everything is answered, the
     * paper is submitted without asking. When the time first runs out, the answer on screen is
     * saved first, and its reply comes back here through showAnswerSaved.
     */
    @Override
    public void onTimeUp(boolean auto) {
        // On the first timeout this marks timeUp and saves the current answer as last; the next
        // call arrives with auto true and timeUp set, so it falls through to counting and submits
        // without a prompt.
        if (auto && !timeUp) {
            timeUp = true;
            commitAnswer(true);
            return;
        }
        // Counts this attempt's answers from option state: 20 questions with 17 answered leaves 3.
        int doneCount = 0;
        for (int i = 0; i < questions.size(); i++) {
            QuestionInfo item = questions.get(i);
            if ("5".equals(item.getQuestionType())) {
                boolean isDone = false;
                for (int j = 0; j < item.getOptionsItem().size(); j++) {
                    if (!TextUtils.isEmpty(item.getOptionsItem().get(j).getUserContent())) {
                        isDone = true;
                        break;
                    }
                }
                if (isDone) {
                    doneCount++;
                }
            } else {
                boolean isDone = false;
                for (int j = 0; j < item.getOptionsItem().size(); j++) {
                    if (item.getOptionsItem().get(j).isSelect()) {
                        isDone = true;
                        break;
                    }
                }
                if (isDone) {
                    doneCount++;
                }
            }
        }
        // A manual hand-in with 3 of 20 unanswered shows the confirm dialog; on cancel nothing is
        // submitted and the timer is not released.
        if (questions.size() - doneCount > 0 && !auto) {
            IAlterDialog.builder().context(this).title("提醒")
                    .content("共" + questions.size() + "道题,还有" + (questions.size() - doneCount) + "道未做,确认要交卷吗?")
                    .setNegative("取消", dialog -> dialog.dismiss())
                    .setPositive("确定", dialog -> {
                        dialog.dismiss();
                        releaseTimer();
                        mPresenter.submitPaperResult(keyId, categoryId, elapsedSeconds, startTime, writeType);
                    })
                    .build().show();
        } else {
            // The timer is released before the submit request, which sends elapsedSeconds as it
            // stands then.
            releaseTimer();
            mPresenter.submitPaperResult(keyId, categoryId, elapsedSeconds, startTime, writeType);
        }
    }

    @Override
    public void submitPaper() {

    }

}
