/*
 * Base screen for answering or reviewing a list of questions, with one QuestionFragment per page
 * in a ViewPager. initData reads the paper settings from the launching Intent and wires up the
 * pager. A subclass then fills questions, may rebuild option state with restoreAnswers, and calls
 * setupFragments; the fragments' navigate callbacks save through commitAnswer and then move or
 * submit. Every per-question method indexes questions by the pager's current item, so questions
 * and fragments must stay aligned. Saving, collecting, submitting and time-up handling are
 * abstract, and onDestroy releases both timers.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.LogUtils;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.study.ui.fragment.QuestionFragment;
import com.braretia.xuedu.common.utils.ClickUtils;
import com.braretia.xuedu.common.utils.DateUtils;
import com.braretia.xuedu.common.view.EmptyView;
import com.braretia.xuedu.common.view.IAlterDialog;
import com.braretia.xuedu.common.view.NoScrollViewPager;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.common.view.ToolBar;
import com.braretia.xuedu.common.view.ViewPagerScroller;
import com.braretia.xuedu.entity.QuestionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class BaseQuestionActivity<P extends IPresenter> extends BaseActivity<P> {

    /**
     * Indexed by page position: every method that reads getCurrentItem() looks up its question
     * here, so this list must match fragments one for one.
     */
    List<QuestionInfo> questions = new ArrayList<>();

    ViewPagerScroller scroller;
    TestPaperAdapter adapter;
    List<QuestionFragment> fragments = new ArrayList<>();

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.v_toolbar)
    ToolBar toolbar;
    long categoryId;
    long keyId;
    String paperName;
    int answerMinutes;
    /**
     * Value 1 puts all questions in one group, submits after the last page and skips saving on
     * backward moves; value 2 makes startTimer count up instead of down.
     */
    int writeType;
    long startTime;

    /**
     * Filled by groupQuestionsByType: only key 0 when writeType is 1, otherwise keys 0 to 6.
     */
    SparseArray<List<QuestionInfo>> questionsByType = new SparseArray<>();
    CountDownTimer countDownTimer;
    /**
     * Seconds spent, seeded from the timeUse extra; both timers add one per tick.
     */
    int elapsedSeconds = 0;
    /**
     * Single-thread scheduler for the count-up display; releaseTimer shuts it down, after which it
     * accepts no new tasks.
     */
    ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

    /**
     * Ignores the tap when there are no questions or when ClickUtils reports a repeated click.
     */
    public void onCollectClicked() {
        if (questions.size() == 0)
            return;
        if (ClickUtils.isFastClick()) {
            return;
        }
        // An isCollect of "0" is the collected state (updateCollectState writes "0" for collected
        // and "1" otherwise). A collected question asks for confirmation before cancelCollect; any
        // other value, including null, goes straight to collectQuestion.
        if ("0".equals(questions.get(viewpager.getCurrentItem()).getIsCollect())) {
            IAlterDialog.builder()
                    .context(this)
                    .title("消息")
                    .content("此题已收藏，确定取消收藏？")
                    .setNegative("取消", v -> {
                        v.dismiss();
                    })
                    .setPositive("确定", v -> {
                        v.dismiss();
                        cancelCollect();
                    })
                    .build().show();
        }
        else
            collectQuestion();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing extras fall back to 0, and paperName falls back to null.
        categoryId =
                getIntent().getLongExtra("threeCategoryId", 0L);
        writeType = getIntent().getIntExtra("writeType",0);
        keyId = getIntent().getLongExtra("keyId",0L);
        paperName = getIntent().getStringExtra("paperName");
        answerMinutes = getIntent().getIntExtra("answerTime",0);
        elapsedSeconds = getIntent().getIntExtra("timeUse",0);
        // The adapter holds the fragments list by reference, so setupFragments rebuilds it in
        // place and the pager picks up the change through notifyDataSetChanged.
        adapter = new TestPaperAdapter(getSupportFragmentManager(), fragments);
        scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(500);
        scroller.initViewPagerScroll(viewpager);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Closes any keyboard left open on the previous page before the subclass reacts to
                // the new one.
                hideKeyboard();
                onQuestionChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public abstract void onQuestionChanged();

    /**
     * Rebuilds each question's option state from its saved studentAnswer, changing the items in
     * place and returning the same list. Type "4" gets fresh 正确/错误 options, with the one matching
     * the answer selected. Type "5" splits the answer on && and writes the pieces into the
     * options' userContent by index. Any other type selects each option whose optionSeq occurs in
     * the answer.
     */
    public List<QuestionInfo> restoreAnswers(List<QuestionInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            QuestionInfo item = list.get(i);
            if ("4".equals(item.getQuestionType())) {
                // Existing options are discarded on every call, so repeated calls never add
                // duplicates.
                item.getOptionsItem().clear();
                item.getOptionsItem().add(
                        new QuestionInfo.Option("正确"));
                item.getOptionsItem().add(new QuestionInfo.Option("错误"));
                if ("正确".equals(item.getStudentAnswer())) {
                    item.getOptionsItem().get(0).setSelect(true);
                }
                else if ("错误".equals(item.getStudentAnswer())) {
                    item.getOptionsItem().get(1).setSelect(true);
                }
            }
            else if ("5".equals(item.getQuestionType())) {
                if (!TextUtils.isEmpty(item.getStudentAnswer())) {
                    //分割出来
                    String[] strings = item.getStudentAnswer().split("&&");
                    for (int j = 0; j < item.getOptionsItem().size(); j++) {
                        try {
                            // Extra pieces are ignored; when there are fewer pieces than options,
                            // the extra options throw, are logged and stay as they were. For
                            // example, "a&&b" with three options fills only the first two.
                            item.getOptionsItem().get(j).setUserContent(strings[j]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            else {
                for (QuestionInfo.Option option : item.getOptionsItem()) {
                    // Matching is by substring, so the answer "AC" selects both A and C, and a
                    // null answer selects nothing.
                    if (item.getStudentAnswer() != null && item.getStudentAnswer().contains(option.getOptionSeq())) {
                        option.setSelect(true);
                    }
                }
            }

        }
        return list;
    }

    /**
     * Encodes the option state into the string that restoreAnswers parses back. Type "5" joins
     * every option's userContent with &&, so x and y give "x&&y". Other types concatenate the
     * optionSeq of the selected options in list order, so A and C give "AC", and no selection
     * gives an empty string.
     */
    public String buildStudentAnswer(QuestionInfo item) {
        StringBuffer result = new StringBuffer();
        if ("5".equals(item.getQuestionType())) {
            for (int i = 0; i < item.getOptionsItem().size(); i++) {
                result.append(item.getOptionsItem().get(i).getUserContent());
                if (i < item.getOptionsItem().size() - 1) {
                    result.append("&&");
                }
            }
        }
        else {
            for (QuestionInfo.Option option : item.getOptionsItem()) {
                if (option.isSelect()) {
                    result.append(option.getOptionSeq());
                }
            }
        }
        return result.toString();
    }


    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public abstract void commitAnswer(boolean b);


    public abstract void collectQuestion();

    public abstract void cancelCollect();

    public abstract void submitPaper();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both timers so that no later tick writes to the toolbar of a destroyed activity.
        releaseTimer();
    }

    /**
     * Builds the display string for the current question and marks it as showing its answer;
     * expects questions to be non-empty. Type "5" wraps each userContent in parentheses followed
     * by four spaces. Other types join the selected optionSeq values with 、, so A and C give "A、C"
     * and no selection gives "".
     */
    public void formatAnswer() {
        StringBuffer format = new StringBuffer();
        if ("5".equals(questions.get(viewpager.getCurrentItem()).getQuestionType())) {
            for (QuestionInfo.Option option : questions.get(viewpager.getCurrentItem()).getOptionsItem()) {
                format.append("(" + option.getUserContent() + ")");
                format.append("    ");
            }
            questions.get(viewpager.getCurrentItem()).setFormatStudentAnswer(format.toString());
        } else {
            for (QuestionInfo.Option option : questions.get(viewpager.getCurrentItem()).getOptionsItem()) {
                if (option.isSelect()) {
                    format.append(option.getOptionSeq());
                    format.append("、");
                }
            }
            if (format.length() > 0) {
                // Removes the separator appended after the last selected option.
                questions.get(viewpager.getCurrentItem()).setFormatStudentAnswer(format.substring(0, format.length() - 1));
            } else
                questions.get(viewpager.getCurrentItem()).setFormatStudentAnswer("");
        }
        questions.get(viewpager.getCurrentItem()).setLookAnswer(true);
    }

    /**
     * Brings the button in line with the current question's lookAnswer flag. Tag 1 means the
     * analysis is shown and null means it is hidden; toggleAnswerDisplay reads that tag to decide
     * which way to switch.
     */
    public void updateCommitButton() {
        if (questions.get(viewpager.getCurrentItem()).isLookAnswer()) {
            tvCommit.setText("隐藏解析");
            tvCommit.setTag(1);
        }
        else {
            tvCommit.setText("查看解析");
            tvCommit.setTag(null);
        }
    }

    public void toggleAnswerDisplay() {
        if (questions.size() == 0)
            return;
        // The button's tag, not the question's flag, picks the branch, so the tag must already
        // match the current page.
        if (tvCommit.getTag() != null) {
            questions.get(viewpager.getCurrentItem()).setLookAnswer(false);
            tvCommit.setText("查看解析");
            tvCommit.setTag(null);
        } else {
            tvCommit.setText("隐藏解析");
            tvCommit.setTag(1);
            // formatAnswer also sets lookAnswer to true, so only the hide branch clears the flag
            // here.
            formatAnswer();
        }
        adapter.getItem(viewpager.getCurrentItem()).setData(null);
    }


    /**
     * When writeType is 1, every question goes into key 0. Otherwise seven lists are created:
     * types "1" to "6" go to keys 0 to 5 (so type "4" lands in key 3), and any other type goes to
     * key 6. Each call replaces the lists with new ones, so calling it twice does not duplicate
     * entries.
     */
    public void groupQuestionsByType() {
        if(writeType == 1){
            questionsByType.put(0,new ArrayList<>());
            questionsByType.get(0).addAll(questions);
        }else {
            questionsByType.put(0,new ArrayList<>());
            questionsByType.put(1,new ArrayList<>());
            questionsByType.put(2,new ArrayList<>());
            questionsByType.put(3,new ArrayList<>());
            questionsByType.put(4,new ArrayList<>());
            questionsByType.put(5,new ArrayList<>());
            questionsByType.put(6,new ArrayList<>());
            for (QuestionInfo item : questions) {
                switch (item.getQuestionType()) {
                    case "1":
                        questionsByType.get(0).add(item);
                        break;
                    case "2":
                        questionsByType.get(1).add(item);
                        break;
                    case "3":
                        questionsByType.get(2).add(item);
                        break;
                    case "4":
                        questionsByType.get(3).add(item);
                        break;
                    case "5":
                        questionsByType.get(4).add(item);
                        break;
                    case "6":
                        questionsByType.get(5).add(item);
                        break;
                    default:
                        questionsByType.get(6).add(item);
                        break;
                }
            }
        }
    }

    /**
     * Rebuilds one fragment per question, passing its index, the total and writeType, then
     * notifies the adapter. Because getItemPosition returns POSITION_NONE, the pager recreates
     * every page.
     */
    public void setupFragments() {
        fragments.clear();
        for (int index = 0; index < questions.size(); index++) {
            QuestionFragment fragment = QuestionFragment.newInstance(questions.get(index), index, questions.size(),
                    writeType);
            // Forward saves the page, then moves on; on the last page it submits when writeType is
            // 1 and otherwise stays put. For example, with five questions on index 4, 4 + 1 == 5,
            // so no scroll happens. Backward moves only when not on the first page.
            fragment.setOnNavigateListener(next -> {
                if (questions.size() == 0)
                    return;
                // Locks on the activity so this read-commit-scroll sequence does not interleave
                // with other code holding the same lock.
                synchronized (BaseQuestionActivity.this) {
                    LogUtils.debugInfo("lank", "next=" + next);
                    if (next) {
                        LogUtils.debugInfo("lank", "currentPosition + 1=" + (viewpager.getCurrentItem() + 1));
                        if (viewpager.getCurrentItem() + 1 <= questions.size()) {
                            commitAnswer(false);
                            if (viewpager.getCurrentItem() + 1 == questions.size()) {
                                //结束考试
                                if (writeType == 1)
                                    submitPaper();
                            } else {
                                scroller.setScrollDuration(500);
                                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1, true);
                            }
                        }
                    } else {
                        LogUtils.debugInfo("lank", "currentPosition - 1=" + (viewpager.getCurrentItem() - 1));
                        if (viewpager.getCurrentItem() - 1 >= 0) {
                            // Outside practice (writeType 1) the page being left is saved too.
                            if (writeType != 1)
                                commitAnswer(false);
                            scroller.setScrollDuration(500);
                            viewpager.setCurrentItem(viewpager.getCurrentItem() - 1, true);
                        }
                    }
                }
            });
            fragments.add(fragment);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Shows the timer icon. When writeType is 2 it counts up each second from elapsedSeconds;
     * otherwise it counts down answerMinutes minutes and calls onTimeUp(true) when time runs out.
     */
    public void startTimer() {
        toolbar.setRightIv(R.drawable.ic_exam_time);
        if (writeType == 2) {
            // 每秒在UI线程中更新计时
            executor.scheduleAtFixedRate(() -> {
                runOnUiThread(() -> {
                    try {
                        // 更新UI
                        toolbar.setRightTxt("计时" + DateUtils.formatElapsed(elapsedSeconds));
                        elapsedSeconds++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }, 0, 1, TimeUnit.SECONDS);
        }else {
            // The millisecond total is computed in int, so answerMinutes must stay at or below
            // 35791 to fit; a value of 0 gives a timer that finishes immediately.
            countDownTimer = new CountDownTimer(answerMinutes * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        elapsedSeconds++;
                        // Splits the remaining time into minutes and seconds, padding values below
                        // 10 with a zero. For example, 125000 ms is 125 s, which is 2 minutes and
                        // 5 seconds, shown as 02:05.
                        int second = (int) (millisUntilFinished / 1000);
                        int minutes = second / 60;
                        second = second - minutes * 60;
                        toolbar.setRightTxt("剩余时间" + (minutes < 10 ? "0" + minutes : minutes) + ":" +
                                (second < 10 ? "0" + second : second));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFinish() {
                    try {
                        onTimeUp(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            countDownTimer.start();
        }
    }

    public abstract void onTimeUp(boolean isEnd);

    /**
     * Sets the current question's isCollect ("0" for collected, "1" for not) along with the icon,
     * color and label. isSuccess only decides whether the success toast appears; the state changes
     * either way.
     */
    public void updateCollectState(boolean isCollected, boolean isSuccess) {
        if (isCollected) {
            questions.get(viewpager.getCurrentItem()).setIsCollect("0");
            ivCollect.setImageResource(R.drawable.ic_course_collected);
            tvCollect.setTextColor(getResources().getColor(R.color.colorTheme));
            tvCollect.setText("已收藏");
            if (isSuccess) {
                ToastIos.getInstance().show("试题收藏成功");
            }

        } else {
            questions.get(viewpager.getCurrentItem()).setIsCollect("1");
            ivCollect.setImageResource(R.drawable.ic_course_collect);
            tvCollect.setTextColor(getResources().getColor(R.color.textGrayer));
            tvCollect.setText("收藏");
        }
    }

    /**
     * Nulling the countdown makes repeated calls harmless; shutdownNow stops the count-up task,
     * and the executor cannot be started again afterwards.
     */
    protected void releaseTimer() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        executor.shutdownNow();
    }

    /**
     * Pager adapter over the activity's own fragment list. getItem returns the prebuilt fragment
     * instead of creating one, and POSITION_NONE makes every notifyDataSetChanged drop and
     * re-create all pages.
     */
    public static class TestPaperAdapter extends FragmentStatePagerAdapter {

        List<QuestionFragment> fragments;

        public TestPaperAdapter(FragmentManager fm, List<QuestionFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public QuestionFragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }
}
