/*
 * Runs the course features end to end from the launcher: lists by type and paging, search with
 * history, the course detail for logged-out, logged-in, free and bought users, package stages and
 * teacher pages. Each test starts through home, which sets the preferences and category before
 * launching, then follows screens with next, which takes the next started intent, checks its
 * target class and starts it through Screens. Accounts and purchases go through the app's own
 * Retrofit services in logIn and buy. Pager content is read through currentPage, which picks the
 * pager child whose left edge matches the pager's scroll position.
 */
package com.braretia.xuedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.braretia.xuedu.business.course.ui.activity.CourseListActivity;
import com.braretia.xuedu.business.course.ui.activity.CoursePackageListActivity;
import com.braretia.xuedu.business.course.ui.activity.SearchActivity;
import com.braretia.xuedu.business.course.ui.activity.TXCourseDetailActivity;
import com.braretia.xuedu.business.course.ui.activity.TeacherDetailActivity;
import com.braretia.xuedu.business.course.ui.activity.TeacherListActivity;
import com.braretia.xuedu.business.index.ui.activity.MainActivity;
import com.braretia.xuedu.business.user.ui.activity.LoginActivity;
import com.braretia.xuedu.business.user.ui.activity.OrderActivity;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.PreferenceHelper;
import com.braretia.xuedu.common.view.BaseRecyclerViewAdapter;
import com.braretia.xuedu.network.service.CourseApi;
import com.braretia.xuedu.network.service.LoginApi;
import com.braretia.xuedu.network.service.OrderApi;
import com.braretia.xuedu.server.ApiServer;
import com.braretia.xuedu.server.Purchases;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.liteav.demo.play.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Course jobs (C1-C7), from the launcher against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CourseJobsTest {

    /** C1: each tab lists its own type of the chosen category; rows open the detail. */
    @Test
    public void courseListsByType() {
        // ll_kcb only exists once the recommend page has loaded, so its presence is awaited before
        // the click.
        Activity main = home(101, "专升本");
        Screens.waitFor("the recommend page", () -> main.findViewById(R.id.ll_kcb) != null);
        click(main.findViewById(R.id.ll_kcb));
        Activity list = next(CourseListActivity.class);
        Screens.waitFor("the packages", () -> page(list).contains("专升本高数英语全程班"));
        // The list's texts are passed as the message so a failure shows what was on screen.
        assertTrue(page(list).toString(), page(list).containsAll(java.util.Arrays.asList("课程包", "￥699.00", "没有更多了")));
        tap(list, "公开课");
        Screens.waitFor("the open courses", () -> page(list).contains("专升本备考规划公开课"));
        // Switching tabs must replace the page's content: the package from the first tab must be
        // gone on the 公开课 tab.
        assertTrue(page(list).toString(), page(list).contains("免费") && !page(list).contains("专升本高数英语全程班"));
        tap(list, "录播");
        Screens.waitFor("the recorded courses", () -> page(list).contains("高等数学真题精讲"));
        // One recorded course must be present and another one absent from this tab.
        assertTrue(page(list).contains("大学英语词汇与语法") && !page(list).contains("单招数学基础录播"));
        tap(list, "高等数学真题精讲");
        Activity detail = next(TXCourseDetailActivity.class);
        Screens.waitFor("the detail", () -> texts(detail).contains("￥99.00"));
    }

    /** C1: pull to refresh reloads page 1, load-more appends the next page until the last. */
    @Test
    public void courseListRefreshesAndPages() {
        // Category 104's recorded list spans two pages: 10 rows, then 12 in all.
        Activity main = home(104, "会计");
        Screens.waitFor("the recommend page", () -> main.findViewById(R.id.ll_lb) != null);
        click(main.findViewById(R.id.ll_lb));
        Activity list = next(CourseListActivity.class);
        // rows returns -1 while the pager has no page, so this wait cannot pass until a page
        // exists and its adapter holds 10 items.
        Screens.waitFor("page 1", () -> rows(list) == 10);
        SmartRefreshLayout refresh = currentPage(list).findViewById(R.id.swipeRefresh);
        // autoLoadMore returns true when it starts a load; page 2 adds 2 rows for 12 in all, and
        // the state back at None means the load has finished.
        assertTrue(refresh.autoLoadMore());
        Screens.waitFor("page 2", () -> rows(list) == 12 && refresh.getState() == RefreshState.None);
        // A false return after the last page shows that no further load is started.
        assertFalse("the last page ends loading more", refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        // Refreshing reloads page 1 only, so the count drops from 12 back to 10 instead of
        // growing.
        Screens.waitFor("page 1 again", () -> rows(list) == 10);
    }

    /** C2: a keyword search opens the lists filtered by it and keeps it in the history. */
    @Test
    public void searchKeepsHistory() {
        Activity main = home(101, "专升本");
        click(main.findViewById(R.id.tv_search));
        Activity search = next(SearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        // An empty field must start nothing; started returns null when the intent queue is empty.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull("a blank keyword is ignored", started(CourseListActivity.class));
        // The spaces are typed on purpose: the history below must hold 真题 without them.
        field.setText(" 真题 ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity list = next(CourseListActivity.class);
        Screens.waitFor("the match", () -> page(list).contains("高等数学真题精讲"));
        assertFalse(page(list).contains("大学英语词汇与语法"));

        // Search is reopened from the same main activity; the new SearchActivity shows the history
        // as tags in flowlayout.
        click(main.findViewById(R.id.tv_search));
        Activity again = next(SearchActivity.class);
        ViewGroup tags = again.findViewById(R.id.flowlayout);
        assertEquals("[真题]", Screens.texts(tags).toString());
        Screens.click(tags, "真题");
        // A history tag passes its keyword to the list through the keyWord extra.
        assertEquals("真题", next(CourseListActivity.class).getIntent().getStringExtra("keyWord"));
        tap(again, "清空");
        // Clearing asks for confirmation in a dialog, and the tags go away only after 确定.
        Screens.click(Screens.dialog().getWindow().getDecorView(), "确定");
        Screens.waitFor("the history to clear", () -> tags.getChildCount() == 0);
    }

    /** C3: a logged-out tap asks for login; a recorded course plays its trial lesson, then orders. */
    @Test
    public void courseDetailPlaysTrialAndOrders() {
        Activity main = home(101, "专升本");
        Activity detail = openFromHome(main, "大学英语词汇与语法");
        Screens.waitFor("the detail", () -> texts(detail).contains("￥69.00"));
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("大学英语词汇与语法", "￥129.00", "立即报名", "收藏")));
        // While logged out, the enroll button opens LoginActivity instead of ordering.
        click(detail.findViewById(R.id.tv_enroll));
        next(LoginActivity.class);

        // Logging in through the API, not the login screen; the open detail is expected to show
        // the trial lesson only once the session exists.
        logIn(Screens.server(), "13970000001");
        Screens.waitFor("the trial lesson", () -> page(detail).contains("词根记忆法[免费]"));
        click(detail.findViewById(R.id.iv_video));
        SuperPlayerView player = detail.findViewById(R.id.superPlayerView);
        assertEquals(1, player.getPlayState());
        assertTrue(Screens.texts(player).contains("词根记忆法"));
        // Screens.settle runs before the count is read, and totalCount must then be exactly 1 for
        // this new user.
        Screens.settle();
        assertEquals("the play is recorded", 1, api().obtainRetrofitService(CourseApi.class).getStudyInfo().blockingFirst().getData().getIntValue("totalCount"));
        // A lesson that is not a trial only toasts while the course is unbought.
        tap(detail, "高频动词");
        assertEquals("报名后可观看！", Screens.toast());

        click(detail.findViewById(R.id.tv_enroll));
        Activity order = next(OrderActivity.class);
        // The course id reaches the order screen as a long extra.
        assertEquals(2002, order.getIntent().getLongExtra("courseId", 0));
        assertTrue(texts(order).contains("大学英语词汇与语法"));
    }

    /** C3: a free course signs up at once; collect and uncollect; the service number dials. */
    @Test
    public void freeCourseSignsUpCollectsAndCalls() {
        Activity main = home(101, "专升本");
        Activity detail = openFromHome(main, "专升本备考规划公开课");
        Screens.waitFor("the detail", () -> texts(detail).contains("免费"));
        // Collecting before login fails with a toast instead of opening login.
        click(detail.findViewById(R.id.ll_collect));
        Screens.waitFor("the failed collect", () -> "请先登录".equals(Screens.toast()));
        logIn(Screens.server(), "13970000002");
        click(detail.findViewById(R.id.tv_enroll));
        // A free course enrolls without an order: a dialog confirms it, and the button text then
        // becomes 立即学习.
        Screens.waitFor("the sign-up", () -> Screens.dialog() != null && Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("恭喜您，报名成功！"));
        Screens.click(Screens.dialog().getWindow().getDecorView(), "确定");
        assertEquals("立即学习", ((TextView) detail.findViewById(R.id.tv_enroll)).getText().toString());

        click(detail.findViewById(R.id.ll_collect));
        Screens.waitFor("collected", () -> texts(detail).contains("已收藏"));
        click(detail.findViewById(R.id.ll_collect));
        // texts is a list, so contains needs an element equal to 收藏; 已收藏 does not match, and the
        // wait passes only once the plain label is back.
        Screens.waitFor("uncollected", () -> texts(detail).contains("收藏"));

        click(detail.findViewById(R.id.ll_consult));
        Screens.click(Screens.dialog().getWindow().getDecorView(), "拨打");
        // The dial intent targets the system, not an app activity, so null is passed to accept any
        // target.
        Intent dial = started(null);
        assertEquals("tel:400-12345678", dial.getDataString());
    }

    /** C4: live units and materials; materials open only once the course is bought. */
    @Test
    public void liveUnitsAndMaterialsForBuyers() {
        // The server is kept for logIn and buy, which read back the SMS code and the order id.
        ApiServer server = Screens.server();
        Activity main = home(101, "专升本");
        logIn(server, "13970000003");
        Activity detail = openFromHome(main, "高等数学直播精讲班");
        Screens.waitFor("the units", () -> page(detail).contains("第2讲 极限与连续"));
        // The page's texts are passed as the message so a failure shows what was on screen.
        assertTrue(page(detail).toString(), page(detail).containsAll(java.util.Arrays.asList("可回看", "第1讲 函数的概念与性质", "2024-08-25 19:00-21:00", "3道课程试题", "未开始")));
        tap(detail, "第1讲 函数的概念与性质");
        assertEquals("报名后可观看！", Screens.toast());
        tap(detail, "资料");
        Screens.waitFor("the materials", () -> page(detail).contains("高等数学公式手册.pdf"));
        tap(detail, "高等数学公式手册.pdf");
        // null here means tapping the material started nothing while the course is unbought.
        assertNull("not bought: nothing opens", started(null));

        // Buying happens behind the screen, so the old detail is finished and the course reopened
        // to load the bought state.
        buy(server, "13970000003", 2001);
        detail.finish();
        Activity bought = openFromHome(main, "高等数学直播精讲班");
        Screens.waitFor("bought", () -> texts(bought).contains("立即学习") && page(bought).contains("可回看"));
        tap(bought, "第1讲 函数的概念与性质");
        // The replayable unit now plays in the detail's own player, whose texts show its title.
        assertTrue(Screens.texts(bought.findViewById(R.id.superPlayerView)).contains("第1讲 函数的概念与性质"));
        tap(bought, "第2讲 极限与连续");
        // A unit that has not started only toasts, even for a buyer.
        assertEquals("暂无可观看课程", Screens.toast());
        tap(bought, "资料");
        Screens.waitFor("the materials", () -> page(bought).contains("高等数学公式手册.pdf"));
        tap(bought, "高等数学公式手册.pdf");
        Intent file = started(null);
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        // The material opens as an ACTION_VIEW intent whose data ends in the file's path.
        assertTrue(file.getDataString(), file.getDataString().endsWith("/files/gaoshu_formula.pdf"));
    }

    /** C4, C5: package stages pay per stage; the order's course list shows the stage; the teacher card. */
    @Test
    public void packageStagesAndTeacherCard() {
        Activity main = home(101, "专升本");
        logIn(Screens.server(), "13970000004");
        Activity detail = openFromHome(main, "专升本高数英语全程班");
        Screens.waitFor("the stages", () -> page(detail).contains("冲刺阶段"));
        assertTrue(page(detail).toString(), page(detail).containsAll(java.util.Arrays.asList("基础阶段", "共2个课程", "￥399.00", "付款", "高等数学直播精讲班")));
        tap(detail, "付款");
        Activity order = next(OrderActivity.class);
        // Paying a stage sends the stage's id to the order screen as a long extra.
        assertEquals(3101, order.getIntent().getLongExtra("stageId", 0));
        click(order.findViewById(R.id.ll_course));
        Activity stage = next(CoursePackageListActivity.class);
        Screens.waitFor("the stage", () -> texts(stage).contains("大学英语词汇与语法"));
        // The stage list shows only that stage's courses, without other stage headers or the pay
        // button.
        assertFalse(texts(stage).contains("冲刺阶段") || texts(stage).contains("付款"));
        tap(stage, "大学英语词汇与语法");
        next(TXCourseDetailActivity.class);

        // The first detail activity is still held by the test, so its tabs are still used after
        // the stage's course detail was started.
        tap(detail, "简介");
        Screens.waitFor("the teacher card", () -> page(detail).contains("王明远"));
        click(detail.findViewById(R.id.rl_teacher));
        assertEquals("王明远", ((TextView) next(TeacherDetailActivity.class).findViewById(R.id.tv_name)).getText().toString());
    }

    /** C6, C7: a subject's teachers; a teacher's courses by type. */
    @Test
    public void teacherListAndDetail() {
        Activity main = home(101, "专升本");
        Screens.waitFor("the subject tab", () -> texts(main).contains("高等数学"));
        tap(main, "高等数学");
        Screens.waitFor("the teachers", () -> page(main).contains("王明远"));
        // tv_more is looked up in the current pager page, since each subject page has its own.
        click(currentPage(main).findViewById(R.id.tv_more));
        Activity teachers = next(TeacherListActivity.class);
        Screens.waitFor("the list", () -> texts(teachers).contains("赵刚"));
        assertTrue(texts(teachers).toString(), texts(teachers).contains("当前授课3个课程"));
        tap(teachers, "王明远");
        Activity teacher = next(TeacherDetailActivity.class);
        // Only the suffix is checked, so any student count passes.
        assertTrue(((TextView) teacher.findViewById(R.id.tv_students)).getText().toString().endsWith("名学员"));
        tap(teacher, "直播");
        Screens.waitFor("the live course", () -> page(teacher).contains("高等数学直播精讲班"));
        tap(teacher, "公开课");
        Screens.waitFor("the open course", () -> page(teacher).contains("专升本备考规划公开课"));
        tap(teacher, "专升本备考规划公开课");
        next(TXCourseDetailActivity.class);
    }

    // ---- helpers ----

    /**
     * Past the privacy dialog and the category choice as SplashActivity and ChooseCategoryActivity
     * leave them (first_privacy, first, the chosen category), then the launcher.
     */
    private static Activity home(long categoryId, String categoryName) {
        // Screens.server() is called before anything else in every test that starts here.
        Screens.server();
        PreferenceHelper.getInstance().putBoolean("first_privacy", false);
        PreferenceHelper.getInstance().putBoolean("first", false);
        UserSession.getInstance().saveCategory(categoryId, categoryName);
        // The launched activity itself is not returned; next picks up the MainActivity it starts.
        Screens.launch();
        return next(MainActivity.class);
    }

    /** A course of the home page's recommended list. */
    private static Activity openFromHome(Activity main, String name) {
        // The course name also serves as the wait's label.
        Screens.waitFor(name, () -> texts(main).contains(name));
        tap(main, name);
        return next(TXCourseDetailActivity.class);
    }

    /**
     * Registers and logs in through the app's own API interfaces and keeps the session as
     * LoginPresenter does.
     */
    private static void logIn(ApiServer server, String phone) {
        LoginApi account = api().obtainRetrofitService(LoginApi.class);
        account.sendRegisterCode(phone).blockingFirst();
        account.register(phone, server.lastSmsCode(phone), "123456").blockingFirst();
        UserSession.getInstance().saveUserInfo(account.login("password", "app", "app", phone, "123456").blockingFirst());
    }

    /** Orders as OrderActivity does; only test code marks the order paid. */
    private static void buy(ApiServer server, String phone, long courseId) {
        JSONObject order = new JSONObject();
        order.put("courseId", courseId);
        // Must follow logIn for the same phone, since the order id is then looked up by that
        // phone.
        api().obtainRetrofitService(OrderApi.class).createOrder(order).blockingFirst();
        Purchases.markOrderPaid(server, server.lastOrderId(phone));
    }

    private static IRepositoryManager api() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Class<T> type) {
        // Waits for any started intent, then started checks it targets the wanted class; the
        // unchecked cast holds only because of that check.
        Screens.waitFor(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = started(type);
        if (intent == null) throw new AssertionError("no " + type.getSimpleName() + " was started");
        try {
            return (T) Screens.start(intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The next intent the app started for the app's own activity of this type (any intent when
     * null), passing over the system's permission requests; null when there is none.
     */
    private static Intent started(Class<?> type) {
        Intent intent;
        // Each pass removes an intent from the queue, so skipped permission requests are consumed
        // and a wrong target fails at once instead of staying queued.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) continue;
            // With a null type the check short-circuits, so an intent without a component, such as
            // the dial intent, is accepted without calling getComponent's result.
            if (type != null && !type.getName().equals(intent.getComponent().getClassName())) {
                throw new AssertionError("started " + intent + " instead of " + type.getSimpleName());
            }
            return intent;
        }
        return null;
    }

    private static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    /** The page the activity's pager shows, null before it has pages. */
    private static View currentPage(Activity a) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The pager keeps neighbouring pages as children too; only the page whose left edge equals
        // the scroll offset is on screen, e.g. on the second tab scrollX equals one page width,
        // which is that page's left.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) return child;
        }
        return null;
    }

    private static List<String> page(Activity a) {
        View page = currentPage(a);
        // An empty list instead of null lets contains checks return false while the pager is still
        // empty.
        return page == null ? java.util.Collections.emptyList() : Screens.texts(page);
    }

    private static int rows(Activity a) {
        View page = currentPage(a);
        // The count comes from the adapter's data, not from the laid-out views, so rows off screen
        // still count.
        return page == null ? -1 : ((BaseRecyclerViewAdapter<?>) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter()).getData().size();
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs what the click posted before the test checks the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the row, tab or button that shows the text. */
    private static void tap(Activity a, String text) {
        // Goes through the whole window, so a matching text anywhere on screen is clicked.
        Screens.click(a.getWindow().getDecorView(), text);
    }
}
