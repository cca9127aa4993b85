/*
 * Drives the study tab and question-bank screens end to end under Robolectric, tapping views by
 * their visible text and checking what they show against data the test server holds. Each test
 * reaches the main screen through mainScreen(), usually by way of loggedInMain() and boughtBank().
 * Purchases and server records are set up directly with Purchases and call(), and the screens only
 * pick them up after resume() cycles them back to resumed. Activities the app starts are taken
 * from the shadow application's queue of started intents by open(). open() builds each one with a
 * controller kept in SCREENS, so resume() only works on activities that came from open(). Helpers
 * such as bank(), page() and typeTab() find fragment views by their type or arguments.
 */
package com.braretia.xuedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.braretia.xuedu.business.index.ui.activity.MainActivity;
import com.braretia.xuedu.business.study.ui.activity.ChapterListActivity;
import com.braretia.xuedu.business.study.ui.activity.CollectActivity;
import com.braretia.xuedu.business.study.ui.activity.ExamActivity;
import com.braretia.xuedu.business.study.ui.activity.ExamResultActivity;
import com.braretia.xuedu.business.study.ui.activity.PaperRealListActivity;
import com.braretia.xuedu.business.study.ui.activity.PaperRecordBookActivity;
import com.braretia.xuedu.business.study.ui.activity.PaperRecordListActivity;
import com.braretia.xuedu.business.study.ui.activity.PracticeActivity;
import com.braretia.xuedu.business.study.ui.activity.QuestionCollectListActivity;
import com.braretia.xuedu.business.study.ui.activity.WrongActivity;
import com.braretia.xuedu.business.study.ui.fragment.StudyCourseFragment;
import com.braretia.xuedu.business.study.ui.fragment.StudyMainFragment;
import com.braretia.xuedu.business.study.ui.fragment.TestQuestionFragment;
import com.braretia.xuedu.business.user.ui.activity.LoginActivity;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.PreferenceHelper;
import com.braretia.xuedu.server.Purchases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/** Study and question-bank jobs (S1-S10), from the launcher against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {

    // S1: the study tab's two pages; with no course the page sends the user back to choose one.
    @Test
    public void studyTabShowsBothPagesAndSendsToCourses() throws IOException {
        // mainScreen leaves the session logged out, so the bank page can only show its
        // empty-course message here.
        Activity main = mainScreen();
        View root = main.getWindow().getDecorView();
        Screens.click(root, "学习");
        ViewPager pages = main.findViewById(R.id.vp_study_main);
        // The study pager starts on its first page, index 0, and tapping 题库试卷 moves it to index 1.
        assertEquals(0, pages.getCurrentItem());
        Screens.click(root, "题库试卷");
        assertEquals(1, pages.getCurrentItem());
        assertTrue(Screens.texts(bank(main)).contains("暂无课程，快去选课吧！"));
        // 去选课程 moves the main activity's own pager (R.id.viewpager), not the study pager, so the
        // check reads that outer pager's current item.
        Screens.click(bank(main), "去选课程");
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    // S2: a bought course is listed under 全部 and its own type, with the study counters.
    @Test
    public void studiedCoursesListBoughtCourseByType() throws IOException {
        String phone = "13980000002";
        Activity main = loggedInMain(phone);
        Screens.click(main.getWindow().getDecorView(), "学习");
        View courses = fragment(main, StudyCourseFragment.class).getView();
        // Checking the empty message before the purchase shows that the course listed later comes
        // from this purchase and not from earlier state.
        assertTrue(Screens.texts(courses).contains("暂无课程，快去选课吧！"));
        // The order is created over HTTP with the user's token, and the orderId from its reply is
        // then marked paid directly on the server through Purchases.
        JSONObject order = call("POST", "order/create", "{\"courseId\":2001}");
        Purchases.markOrderPaid(Screens.server(), order.getLongValue("orderId"));
        // This single study record on unit 1 is what the today counter reads as "1" further down.
        call("POST", "study/record", "{\"courseId\":2001,\"unitId\":1}");
        // The server-side changes only reach the course page once the main screen is cycled back
        // to resumed.
        resume(main);
        Screens.waitFor("the bought course", () -> Screens.texts(courses).contains("高等数学直播精讲班")
                && !Screens.texts(courses).contains("暂无课程，快去选课吧！"));
        Screens.waitFor("the study counters", () -> "1".contentEquals(((TextView) courses.findViewById(R.id.tv_today)).getText()));
        // typeTab picks the child list by its "courseType" argument; the course must appear in tab
        // "1" and not in tab "2".
        Screens.waitFor("the 直播 tab", () -> Screens.texts(typeTab(main, "1")).contains("高等数学直播精讲班"));
        assertFalse(Screens.texts(typeTab(main, "2")).contains("高等数学直播精讲班")); // 录播
    }

    // S2: a free course the user signed up for is listed as a course of theirs, with the counters.
    @Test
    public void studiedCoursesListSignedUpFreeCourse() throws IOException {
        Activity main = loggedInMain("13980000012");
        Screens.click(main.getWindow().getDecorView(), "学习");
        View courses = fragment(main, StudyCourseFragment.class).getView();
        // A free course is joined through course/sign rather than order/create. No study record is
        // posted, so the total counter is expected to read "0".
        call("POST", "course/sign", "{\"courseId\":2007}");
        resume(main);
        Screens.waitFor("the signed-up course", () -> Screens.texts(courses).contains("单招语文答题技巧公开课")
                && !Screens.texts(courses).contains("暂无课程，快去选课吧！"));
        Screens.waitFor("the study counters", () -> "0".contentEquals(((TextView) courses.findViewById(R.id.tv_total)).getText()));
    }

    // S3: behind the purchase gate first; bought subjects fill the picker and the counters.
    @Test
    public void questionBankPicksSubjectAndShowsCounters() throws IOException {
        String phone = "13980000003";
        // Two subjects are bought, so the picker has two entries, and the subject label starts on
        // 高等数学.
        Activity main = boughtBank(phone, 1001L, 1002L);
        View bank = bank(main);
        assertEquals("高等数学", ((TextView) bank.findViewById(R.id.tv_study_subject)).getText().toString());
        // The collect is posted after the counters were loaded. It can only show once a subject
        // switch reloads them, and settle() lets pending work finish before the picker opens.
        call("POST", "question/collect", "{\"titleTopicId\":711}");
        Screens.settle();
        View picker = popup(bank.findViewById(R.id.iv_study_subject_menu));
        Screens.click(picker, "大学英语");
        assertEquals("大学英语", ((TextView) bank.findViewById(R.id.tv_study_subject)).getText().toString());
        // The collect counter of the newly picked subject reads "1", so topic 711 is counted under
        // 大学英语.
        Screens.waitFor("the subject's counters", () -> "1".contentEquals(((TextView) bank.findViewById(R.id.tv_collect_no)).getText()));
    }

    // S4: regular practice marks answers right or wrong on the answer card, shows the analysis,
    // and collects a question on the server.
    @Test
    public void practiceMarksAnswersAndCollects() throws IOException {
        String phone = "13980000004";
        Activity main = boughtBank(phone, 1001L);
        Screens.click(bank(main), "常规练习");
        Activity practice = open();
        assertTrue(practice instanceof PracticeActivity);
        Screens.waitFor("the questions", () -> "1/5".contentEquals(text(practice, R.id.tv_question_no)));
        // Question 1 gets its right option (S8 shows B as the wrong one), question 2 gets A.0, and
        // question 3 is left unanswered.
        Screens.click(page(practice), "A.x ≠ 1");
        next(practice);
        Screens.waitFor("question 2", () -> "2/5".contentEquals(text(practice, R.id.tv_question_no)));
        Screens.click(page(practice), "A.0");
        // popup opens the answer card and returns the newest popup's content view.
        View card = popup(practice.findViewById(R.id.ll_card));
        // Each card number has its own colour: colorTheme for the right answer on 1, c_ff9830 for
        // the wrong answer on 2, and c_5B6169 for the untouched 3.
        assertEquals(ContextCompat.getColor(practice, R.color.colorTheme), textView(card, "1").getCurrentTextColor());
        assertEquals(ContextCompat.getColor(practice, R.color.c_ff9830), textView(card, "2").getCurrentTextColor());
        assertEquals(ContextCompat.getColor(practice, R.color.c_5B6169), textView(card, "3").getCurrentTextColor());
        Screens.click(card, "关闭");
        Screens.click(practice.getWindow().getDecorView(), "查看解析");
        // The analysis of question 2 shows "B", which is why A.0 counted as wrong on the card.
        assertTrue(Screens.texts(page(practice)).contains("B"));
        // The collect tap comes right after other taps, so later() waits out the double-tap guard
        // first; otherwise the tap would be dropped.
        later();
        practice.findViewById(R.id.ll_collect).performClick();
        Screens.waitFor("the collect", () -> "已收藏".contentEquals(text(practice, R.id.tv_collect)));
        assertEquals("试题收藏成功", Screens.toast());
        // Exactly one topic in the server's collect list for subject 1001 shows that the collect
        // reached the server and did not only change the label.
        assertEquals(1, call("GET", "question/collect/list?threeCategoryId=1001", null).getJSONArray("topics").size());
    }

    // S5: a chapter is practised with a running clock, left half way with its first question open,
    // and resumed from the records at that question, or started over with the clock running.
    @Test
    public void chapterPracticeResumesFromRecords() throws IOException {
        String phone = "13980000005";
        Activity main = boughtBank(phone, 1001L);
        Screens.click(bank(main), "章节练习");
        Activity chapters = open();
        assertTrue(chapters instanceof ChapterListActivity);
        Screens.waitFor("the chapters", () -> Screens.texts(chapters.getWindow().getDecorView()).contains("第一章 函数与极限"));
        // "0/4" is the chapter's progress before any practice: none of its 4 questions done.
        assertTrue(Screens.texts(chapters.getWindow().getDecorView()).contains("0/4"));
        Screens.click(chapters.getWindow().getDecorView(), "第一章 函数与极限");
        Activity exam = open();
        Screens.waitFor("the chapter's questions", () -> "1/4".contentEquals(text(exam, R.id.tv_question_no)));
        // Chapter practice shows a clock that counts up, labelled 计时, unlike the 剩余时间 countdown of
        // a paper.
        Screens.waitFor("the clock", () -> Screens.texts(exam.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("计时")));
        // Question 1 is skipped, question 2 gets B.1, and the user stops on question 3, so only
        // one of the four counts as done.
        next(exam);
        Screens.waitFor("question 2", () -> "2/4".contentEquals(text(exam, R.id.tv_question_no)));
        Screens.click(page(exam), "B.1");
        next(exam);
        Screens.waitFor("question 3", () -> "3/4".contentEquals(text(exam, R.id.tv_question_no)));
        // Back asks for confirmation first; idling the main looper lets the dialog show before its
        // text is read.
        exam.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("中途退出将不记录考试成绩"));
        Screens.click(Screens.dialog().getWindow().getDecorView(), "确定");
        assertTrue(exam.isFinishing());
        resume(chapters);
        // The chapter list shows "1/4" once resumed: only the answered question counts, not the
        // one skipped or the one left open.
        Screens.waitFor("the progress", () -> Screens.texts(chapters.getWindow().getDecorView()).contains("1/4"));

        resume(main);
        // tv_make_no counts the practice records, one after this single chapter session.
        Screens.waitFor("the record counter", () -> "1".contentEquals(((TextView) bank(main).findViewById(R.id.tv_make_no)).getText()));
        Screens.click(bank(main), "做题记录");
        Activity records = open();
        Screens.waitFor("the practised chapter", () -> Screens.texts(records.getWindow().getDecorView()).contains("1/4"));
        // Only practised chapters appear in the records, so the untouched second chapter is
        // absent.
        assertFalse(Screens.texts(records.getWindow().getDecorView()).contains("第二章 导数与微分"));
        Screens.click(records.getWindow().getDecorView(), "第一章 函数与极限");
        Activity again = open();
        Screens.waitFor("the resume question", () -> Screens.dialog() != null);
        // The resume dialog reports the same split as the chapter list: 1 done and 3 not done out
        // of 4.
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("已做1题,未做3题"));
        Screens.click(Screens.dialog().getWindow().getDecorView(), "继续学习");
        // Continuing opens at the first question, "1/4", the one that was open when the chapter
        // was left.
        assertEquals("1/4", text(again, R.id.tv_question_no).toString());

        // Starting over runs the clock too, so the time used is counted.
        again.onBackPressed();
        // Leaving again goes through the same confirmation dialog before records is resumed to
        // pick the chapter once more.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(Screens.dialog().getWindow().getDecorView(), "确定");
        resume(records);
        Screens.click(records.getWindow().getDecorView(), "第一章 函数与极限");
        Activity restart = open();
        Screens.waitFor("the resume question", () -> Screens.dialog() != null);
        Screens.click(Screens.dialog().getWindow().getDecorView(), "重新开始");
        // After 重新开始 the counting-up clock must show again, just as on a first start.
        Screens.waitFor("the clock", () -> Screens.texts(restart.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("计时")));
    }

    // S6: the real and the mock paper lists of a subject.
    @Test
    public void paperListsShowRealAndMockPapers() throws IOException {
        String phone = "13980000006";
        Activity main = boughtBank(phone, 1001L);
        Screens.click(bank(main), "真题试卷");
        Activity real = open();
        assertTrue(real instanceof PaperRealListActivity);
        Screens.waitFor("the real papers", () -> Screens.texts(real.getWindow().getDecorView()).contains("2023年四川专升本高等数学真题"));
        assertTrue(Screens.texts(real.getWindow().getDecorView()).contains("科目：高等数学"));
        // The real-paper list keeps to real papers, so the mock paper's title must not appear
        // there.
        assertFalse(Screens.texts(real.getWindow().getDecorView()).contains("高等数学模拟卷（一）"));
        real.onBackPressed();
        Screens.click(bank(main), "模拟试卷");
        Activity mock = open();
        Screens.waitFor("the mock papers", () -> Screens.texts(mock.getWindow().getDecorView()).contains("高等数学模拟卷（一）"));
        // No one has sat the mock paper yet, so its completion count reads "0 人完成".
        assertTrue(Screens.texts(mock.getWindow().getDecorView()).contains("0 人完成"));
    }

    // S7: a paper is sat against the clock, answered through the answer card and 上一题, handed in
    // with questions left open, and graded by the server on every answer given; the submit dialog
    // closes on the result.
    @Test
    public void paperIsSubmittedAndGradedByServer() throws IOException {
        Activity exam = startRealPaper("13980000007");
        // Question 1 gets the same right option as in S4. On the card, 1 is then marked right and
        // 3 is still unanswered.
        Screens.click(page(exam), "A.x ≠ 1");
        View card = popup(exam.findViewById(R.id.ll_card));
        assertEquals(ContextCompat.getColor(exam, R.color.colorTheme), textView(card, "1").getCurrentTextColor());
        assertEquals(ContextCompat.getColor(exam, R.color.c_5B6169), textView(card, "3").getCurrentTextColor());
        // Tapping "3" on the card jumps straight to question 3 without stepping through question
        // 2.
        Screens.click(card, "3");
        Screens.waitFor("question 3", () -> "3/5".contentEquals(text(exam, R.id.tv_question_no)));
        Screens.click(page(exam), "正确");
        // 上一题 follows the 正确 tap closely, so later() waits out the double-tap guard first.
        later();
        Screens.click(page(exam), "上一题");
        Screens.waitFor("question 2", () -> "2/5".contentEquals(text(exam, R.id.tv_question_no)));
        Screens.click(page(exam), "A.0");
        exam.findViewById(R.id.tv_commit).performClick();
        Screens.waitFor("the hand-in question", () -> Screens.dialog() != null);
        // Three questions are answered (1, 3 and 2), so 2 of the 5 are left open, as the dialog
        // counts.
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("共5道题,还有2道未做,确认要交卷吗?"));
        // idleFor moves the main looper's clock on by two minutes without a real wait; the
        // result's time used then starts with "2分".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2)); // the user thinks it over
        Screens.click(Screens.dialog().getWindow().getDecorView(), "确定");
        Screens.waitFor("the result", exam::isFinishing);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        Activity result = open();
        assertTrue(result instanceof ExamResultActivity);
        // Question 1 alone scores 4 in the time-out test, so the 正确 answer on question 3 adds 2,
        // giving 6; the wrong A.0 adds nothing.
        assertEquals("6", text(result, R.id.tv_score).toString());
        // Two right answers out of all 5 questions make 40.0%, so the unanswered ones count
        // against the rate.
        assertEquals("40.0%", text(result, R.id.tv_right_rate).toString());
        assertTrue(text(result, R.id.tv_time).toString().startsWith("2分"));
        assertTrue(Screens.texts(result.getWindow().getDecorView()).contains("2023年四川专升本高等数学真题"));
        Screens.click(result.getWindow().getDecorView(), "错题解析");
        Activity wrong = open();
        // The wrong set holds 3 questions, the 5 less the 2 right ones, so the questions left open
        // are listed with the wrong answer.
        Screens.waitFor("the paper's wrong questions", () -> "1/3".contentEquals(text(wrong, R.id.tv_question_no)));
    }

    // S7: when the time runs out, the answer on screen is saved and the paper handed in unasked.
    @Test
    public void paperIsHandedInWhenTimeRunsOut() throws IOException {
        Activity exam = startRealPaper("13980000013");
        Screens.click(page(exam), "A.x ≠ 1");
        // Thirty minutes of looper time is the paper's 30-minute reference time from the start
        // dialog, after which the countdown hands the paper in with no dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        Screens.waitFor("the result", exam::isFinishing);
        // A score of 4 shows that the answer on screen was saved before the hand-in, though 下一题
        // was never tapped.
        assertEquals("4", text(open(), R.id.tv_score).toString());
    }

    /** The 2023 real maths paper of a bought subject, started against its 30-minute clock. */
    static Activity startRealPaper(String phone) throws IOException {
        Activity main = boughtBank(phone, 1001L);
        Screens.click(bank(main), "真题试卷");
        Activity list = open();
        Screens.waitFor("the papers", () -> Screens.texts(list.getWindow().getDecorView()).contains("2023年四川专升本高等数学真题"));
        Screens.click(list.getWindow().getDecorView(), "2023年四川专升本高等数学真题");
        Activity exam = open();
        Screens.waitFor("the start dialog", () -> Screens.dialog() != null);
        View start = Screens.dialog().getWindow().getDecorView();
        // The start dialog states the question count and the reference time that
        // paperIsHandedInWhenTimeRunsOut runs out.
        assertTrue(Screens.texts(start).contains("共5个题，参考用时：30分钟"));
        Screens.click(start, "开始答题");
        // A paper counts down, and the 剩余时间 label shows the clock has started after 开始答题.
        Screens.waitFor("the countdown", () -> Screens.texts(exam.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("剩余时间")));
        return exam;
    }

    // S8: a wrong practice answer lands in the wrong set, which shows the analysis and removes it.
    @Test
    public void wrongSetShowsAndRemovesWrongAnswers() throws IOException {
        String phone = "13980000008";
        Activity main = boughtBank(phone, 1001L);
        Screens.click(bank(main), "常规练习");
        Activity practice = open();
        Screens.waitFor("the questions", () -> "1/5".contentEquals(text(practice, R.id.tv_question_no)));
        // B.x > 1 is the wrong option for question 1, and moving on to question 2 is what records
        // it.
        Screens.click(page(practice), "B.x > 1");
        next(practice);
        Screens.waitFor("question 2", () -> "2/5".contentEquals(text(practice, R.id.tv_question_no)));
        resume(main);
        // After the resume, tv_wrong_no counts the one wrong answer.
        Screens.waitFor("the wrong counter", () -> "1".contentEquals(((TextView) bank(main).findViewById(R.id.tv_wrong_no)).getText()));
        Screens.click(bank(main), "错题本");
        Activity wrong = open();
        assertTrue(wrong instanceof WrongActivity);
        Screens.waitFor("the wrong set", () -> "1/1".contentEquals(text(wrong, R.id.tv_question_no)));
        Screens.click(wrong.getWindow().getDecorView(), "查看解析");
        // The analysis shows both A and B, which in S4 are the right option and, here, the one
        // given.
        assertTrue(Screens.texts(page(wrong)).contains("A"));
        assertTrue(Screens.texts(page(wrong)).contains("B"));
        wrong.findViewById(R.id.ll_delete).performClick();
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("是否移除该试题？"));
        Screens.click(Screens.dialog().getWindow().getDecorView(), "确定");
        // Removing the only question in the wrong set closes the screen.
        Screens.waitFor("the last one removed", wrong::isFinishing);
        assertEquals(0, call("GET", "question/wrong/list?threeCategoryId=1001", null).getJSONArray("topics").size());
    }

    // S9: collected questions are listed, opened, and un-collected after the confirmation.
    @Test
    public void collectedQuestionsOpenAndUncollect() throws IOException {
        String phone = "13980000009";
        Activity main = boughtBank(phone, 1001L);
        // The collect goes straight to the server before the list opens, so the list loads it
        // fresh on start.
        call("POST", "question/collect", "{\"titleTopicId\":702}");
        Screens.click(bank(main), "收藏");
        Activity list = open();
        assertTrue(list instanceof QuestionCollectListActivity);
        Screens.waitFor("the collected question", () -> Screens.texts(list.getWindow().getDecorView()).contains("当 x → 0 时，sin x / x 的极限是（ ）"));
        Screens.click(list.getWindow().getDecorView(), "当 x → 0 时，sin x / x 的极限是（ ）");
        Activity collect = open();
        assertTrue(collect instanceof CollectActivity);
        assertEquals("1/1", text(collect, R.id.tv_question_no).toString());
        assertEquals("已收藏", text(collect, R.id.tv_collect).toString());
        // The collect tap would otherwise fall inside the double-tap guard, so later() waits
        // first.
        later();
        collect.findViewById(R.id.ll_collect).performClick();
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("此题已收藏，确定取消收藏？"));
        Screens.click(Screens.dialog().getWindow().getDecorView(), "确定");
        Screens.waitFor("the last one removed", collect::isFinishing);
        // The list is resumed after the collect screen closes, and it must then no longer show the
        // removed question.
        resume(list);
        Screens.waitFor("the emptied list", () -> !Screens.texts(list.getWindow().getDecorView()).contains("当 x → 0 时，sin x / x 的极限是（ ）"));
    }

    // S10: the exam record book lists a sat paper, its sittings with scores, and sits it again
    // under its own name.
    @Test
    public void examRecordsListSittingsAndResit() throws IOException {
        String phone = "13980000010";
        Activity main = boughtBank(phone, 1001L);
        // A sitting of the real paper, as ExamActivity sends it: the questions, one answer, the hand-in.
        long record = call("GET", "question/list?id=601&threeCategoryId=1001&writeType=3", null).getLongValue("writeRecordId");
        // One answer, A, to topic 701 at position 1, the first question of paper 601.
        call("POST", "question/answer/save", "{\"answers\":\"A\",\"questionType\":\"1\",\"writeType\":3,\"seqNo\":1,\"threeCategoryId\":1001,\"titleTopicId\":701,\"writeRecordId\":" + record + ",\"id\":601}");
        // The hand-in reports 90 seconds used on the same sitting.
        call("POST", "question/submit", "{\"paperId\":601,\"threeCategoryId\":1001,\"timeUse\":90,\"writeRecordId\":" + record + ",\"writeType\":3}");
        resume(main);
        Screens.waitFor("the exam counter", () -> "1".contentEquals(((TextView) bank(main).findViewById(R.id.tv_test_no)).getText()));
        Screens.click(bank(main), "考试记录");
        Activity book = open();
        assertTrue(book instanceof PaperRecordBookActivity);
        Screens.waitFor("the sat paper", () -> Screens.texts(book.getWindow().getDecorView()).contains("2023年四川专升本高等数学真题"));
        Screens.click(book.getWindow().getDecorView(), "2023年四川专升本高等数学真题");
        Activity sittings = open();
        assertTrue(sittings instanceof PaperRecordListActivity);
        // "(4)" is the sitting's score, the same 4 that a right first answer earns in the time-out
        // test.
        Screens.waitFor("the sitting", () -> Screens.texts(sittings.getWindow().getDecorView()).contains("(4)"));
        Screens.click(sittings.getWindow().getDecorView(), "重新考试");
        Activity exam = open();
        assertTrue(exam instanceof ExamActivity);
        Screens.waitFor("the start dialog", () -> Screens.dialog() != null);
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("2023年四川专升本高等数学真题"));
        // The resit opens ExamActivity under the paper's own name, both in the start dialog and in
        // the title view.
        assertEquals("2023年四川专升本高等数学真题", text(exam, R.id.tv_paper_name).toString());
    }

    // A finished session fails the practice load: the screen shows its own error with a retry.
    @Test
    public void failedLoadShowsErrorWithRetry() throws IOException {
        String phone = "13980000011";
        Activity main = boughtBank(phone, 1001L);
        // The logout ends the session on the server while the app still holds the token, so the
        // app's next request fails.
        call("POST", "auth/logout", null);
        Screens.click(bank(main), "常规练习");
        Activity practice = open();
        // The practice screen shows its own error text and a 重新加载 button instead of questions.
        Screens.waitFor("the error", () -> Screens.texts(practice.getWindow().getDecorView()).contains("加载失败，请检查网络"));
        assertTrue(Screens.texts(practice.getWindow().getDecorView()).contains("重新加载"));
    }

    // ---- the way in: an account of our own, the app's own login, the main screen ----

    /**
     * The main screen of an installed app whose first launch is done: privacy consent and the
     * category choice are set in the prefs as SplashActivity and ChooseCategoryActivity leave them
     * (PreferenceHelper, UserSession.saveCategory); the session starts logged out, as after the
     * app's own log-out (UserSession.clearUser).
     */
    static Activity mainScreen() {
        // Screens.server() is called before the prefs and the session are touched and the app is
        // launched.
        Screens.server();
        // SCREENS is static, so controllers kept by an earlier test are dropped here.
        SCREENS.clear();
        // Both flags set to false mark the privacy consent and the first-launch flow as done, so
        // the launch goes straight on.
        PreferenceHelper.getInstance().putBoolean("first_privacy", false);
        PreferenceHelper.getInstance().putBoolean("first", false);
        // Category 101 with its name is saved as the chosen category, as ChooseCategoryActivity
        // would leave it.
        UserSession.getInstance().saveCategory(101L, "专升本");
        UserSession.getInstance().clearUser();
        Screens.launch();
        // peekNextStartedActivity does not take the intent off the queue, so open() still gets it
        // next.
        Screens.waitFor("the main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity main = open();
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /** Registers the phone over the stand-in's HTTP register endpoint, then logs in from the Mine tab. */
    static Activity loggedInMain(String phone) throws IOException {
        // An SMS code is requested first, and the register call then uses the code the server last
        // sent to that phone.
        call("POST", "sms/register", "{\"mobile\":\"" + phone + "\"}");
        call("POST", "user/register", "{\"mobile\":\"" + phone + "\",\"password\":\"123456\",\"code\":\"" + Screens.server().lastSmsCode(phone) + "\"}");
        // The user logs in through the app's own login screen, reached from the 我的 tab.
        View root = mainScreen().getWindow().getDecorView();
        Screens.click(root, "我的");
        Screens.click(root, "点击登录");
        Activity login = open();
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        Screens.click(login.getWindow().getDecorView(), "登录");
        // The login screen finishing is the sign that the login went through; the MainActivity it
        // starts is opened next.
        Screens.waitFor("the login", login::isFinishing);
        Activity main = open();
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /**
     * A logged-in user on the question bank, first behind the purchase gate, then with the
     * subjects bought (test code only) and back on the main screen.
     */
    static Activity boughtBank(String phone, long... subjects) throws IOException {
        // The bank is checked behind the purchase gate before anything is bought, so the gate
        // itself is tested on every call.
        Activity main = loggedInMain(phone);
        View root = main.getWindow().getDecorView();
        Screens.click(root, "学习");
        Screens.click(root, "题库试卷");
        Screens.settle();
        // On failure the assertion message is the list of texts on the bank page.
        assertTrue(Screens.texts(bank(main)).toString(), Screens.texts(bank(main)).contains("暂无课程，快去选课吧！"));
        // Each subject id is marked bought for this phone; with no ids passed, nothing is bought
        // and the wait below times out.
        for (long subject : subjects) Purchases.markCategoryBought(Screens.server(), phone, subject);
        resume(main);
        // The subject label must be filled and the empty message gone, as the page may be redrawn
        // in steps.
        Screens.waitFor("the bought subject", () -> ((TextView) bank(main).findViewById(R.id.tv_study_subject)).length() > 0
                && !Screens.texts(bank(main)).contains("暂无课程，快去选课吧！"));
        return main;
    }

    // ---- driving the screens ----

    private static final Map<Activity, ActivityController<? extends Activity>> SCREENS = new HashMap<>();

    /** Starts the activity the app last asked for, as Screens.next does, keeping its controller. */
    @SuppressWarnings("unchecked")
    static Activity open() {
        // getNextStartedActivity takes the intent off the queue, so each started activity is
        // opened at most once. If nothing was started, the call fails at once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        try {
            // The activity class is loaded from the intent's component name, and the intent itself
            // is passed on so its extras reach the activity.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // The controller is kept under its activity, so that resume() can later drive that
            // activity's lifecycle.
            SCREENS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The user comes back to a screen from another one, left once its replies had come: a request
     * runs until its screen is destroyed (RxLifecycleUtils), so a reply from before could land last.
     */
    static void resume(Activity activity) {
        // Pending work is settled first, so a reply from before the pause cannot land after the
        // resume.
        Screens.settle();
        // The activity must have come from open(), or no controller is found for it.
        SCREENS.get(activity).pause().stop().restart().resume();
        // Idling runs the work that the resume posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the children of StudyMainFragment are searched, and the first child of the given type
     * is returned.
     */
    static <T extends Fragment> T fragment(Activity main, Class<T> type) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyMainFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) return type.cast(child);
                }
            }
        }
        // The test fails when no such child exists.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The studied-course list of one course type. */
    static View typeTab(Activity main, String courseType) {
        // Each type tab is a child of the course page, told apart by its "courseType" argument.
        for (Fragment f : fragment(main, StudyCourseFragment.class).getChildFragmentManager().getFragments()) {
            if (courseType.equals(f.getArguments().getString("courseType"))) return f.getView();
        }
        throw new AssertionError("no tab " + courseType);
    }

    /**
     * The question-bank page is the view of the study tab's TestQuestionFragment.
     */
    static View bank(Activity main) {
        return fragment(main, TestQuestionFragment.class).getView();
    }

    /** The question page on screen. */
    static View page(Activity activity) {
        // Several page fragments can be alive at once, so the page is matched by its "position"
        // argument to the pager's current item.
        int current = ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // The default of -1 skips fragments without that argument, and a fragment with no view
            // yet is passed over.
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == current && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + current);
    }

    /** 下一题 on the page on screen, past the app's guard against double taps. */
    static void next(Activity activity) {
        // Waiting first keeps 下一题 from falling inside the guard after the previous tap.
        later();
        Screens.click(page(activity), "下一题");
    }

    /** Lets a second pass (ClickUtils reads the wall clock), so the next tap is not taken for a double tap. */
    static void later() {
        try {
            // 1100 ms is a little over one second, so the next tap falls outside the guard's
            // window.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view and returns the content of the popup it opens. */
    static View popup(View button) {
        // Idling after the click lets the popup show before the latest popup window is read.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static CharSequence text(Activity activity, int id) {
        // Returns the text as the view holds it; callers compare it with contentEquals or
        // toString.
        return ((TextView) activity.findViewById(id)).getText();
    }

    static TextView textView(View root, String text) {
        // A missing view fails with the texts on screen in the message.
        TextView found = find(root, text);
        if (found == null) throw new AssertionError("no view shows " + text + " in " + Screens.texts(root));
        return found;
    }

    /**
     * Searches depth-first in child order and returns the first visible TextView whose whole text
     * equals the given one.
     */
    private static TextView find(View view, String text) {
        // A view that is not visible hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- the server, called as the app calls it ----

    /** An API call with the session's token, if any; fails unless the reply is a success. */
    static JSONObject call(String method, String path, String json) throws IOException {
        // Paths are relative to the server's base URL, and any query string is part of the path.
        HttpURLConnection c = (HttpURLConnection) new URL(Screens.server().getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The token comes from the app's own session, so a call is made as whoever the app has
        // logged in.
        c.setRequestProperty("Authorization", "Bearer " + UserSession.getInstance().getUserInfo().getAccess_token());
        if (json != null) {
            // A body is sent only when JSON is given, encoded as UTF-8.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // An HTTP error status makes getInputStream throw, so such replies fail the test as an
        // IOException.
        JSONObject reply = JSON.parseObject(read(c.getInputStream()));
        // The body's "code" must be 200, and its "msg" becomes the failure message.
        assertEquals(reply.getString("msg"), 200, reply.getIntValue("code"));
        Object data = reply.get("data");
        // A "data" that is missing or not an object gives an empty object, so callers always get
        // something to read from.
        return data instanceof JSONObject ? (JSONObject) data : new JSONObject();
    }

    static String read(InputStream in) {
        // The "\\A" delimiter makes the whole stream a single token; an empty stream gives "".
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
