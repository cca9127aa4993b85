/*
 * Shows the outcome of a submitted paper from values passed in the intent and offers two ways on:
 * retaking the same paper or reviewing wrong answers. initData reads every extra and fills the
 * views; the ids and counts it keeps serve only to build those two navigation calls.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.view.ToolBar;

public class ExamResultActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    ToolBar mToolbar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_right_rate)
    TextView tvRightRate;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_right_rate2)
    TextView tvRightRate2;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_result2)
    LinearLayout llResult2;

    String paperName;
    float accuracy;
    int sumScore;
    String timeUse;
    int writeType;
    /**
     * Record id of the attempt, used only to open the wrong-answer review.
     */
    long writeRecordId;
    long threeCategoryId;
    int answerTime;
    int answerPersons;
    long keyId;
    int topicCount;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing extras fall back to 0, or to null for the two strings.
        paperName = getIntent().getStringExtra("paperName");
        accuracy = getIntent().getFloatExtra("accuracy", 0f);
        sumScore = getIntent().getIntExtra("sumScore", 0);
        timeUse = getIntent().getStringExtra("timeUse");
        writeType = getIntent().getIntExtra("writeType", 0);
        threeCategoryId = getIntent().getLongExtra("threeCategoryId", 0);
        keyId = getIntent().getLongExtra("keyId", 0);
        answerTime = getIntent().getIntExtra("answerTime", 0);
        answerPersons = getIntent().getIntExtra("answerPersons", 0);
        topicCount = getIntent().getIntExtra("topicCount", 0);
        writeRecordId = getIntent().getLongExtra("writeRecordId", 0);

        mToolbar.setMidTxt(paperName);
        // writeType 2 swaps the first result layout for the second; both are filled below
        // whichever is visible.
        if (writeType == 2) {
            llResult.setVisibility(View.GONE);
            llResult2.setVisibility(View.VISIBLE);
        }
        tvScore.setText(sumScore + "");
        // The first rate prints the float times 100, so 0.75 becomes "75.0%"; the second casts to
        // int and truncates, so 0.756 becomes "75%".
        tvRightRate.setText(accuracy * 100 + "%");
        tvRightRate2.setText(((int) (accuracy * 100)) + "%");
        tvTime.setText(timeUse);
        tvTime2.setText(timeUse);
    }

    /**
     * Injects nothing, as this screen has no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_exam_result;
    }

    @OnClick({R.id.ll_exam, R.id.ll_wrong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_exam:
                // Retry opens the exam again with the same paper values and finishes this screen;
                // the wrong-answer review below leaves it in the back stack.
                Navigator.openExam(this, writeType, threeCategoryId, keyId, paperName, answerTime, answerPersons, 0, topicCount, 0);
                finish();
                break;
            case R.id.ll_wrong:
                Navigator.openWrong(this, threeCategoryId, keyId, writeRecordId, writeType);
                break;
            default:
                break;
        }
    }
}
