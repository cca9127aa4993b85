/*
 * Drives the app from its launcher into a bought live lesson's classroom and into the course
 * detail's share popup, while a TICManager created in the test plays the teacher in the same
 * process. signUpAndBuy and openCourse prepare the account, preferences and category before the
 * launcher starts. enterLiveLesson turns the detail's tap into a TICBoardActvity built from the
 * intent the app started, and leave finishes it through the back button and then runs the rest of
 * its lifecycle. The user session is a singleton shared across tests, so logOut clears it after
 * each one.
 */
package com.braretia.xuedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.braretia.xuedu.business.board.ui.activity.TICBoardActvity;
import com.braretia.xuedu.business.course.ui.activity.TXCourseDetailActivity;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.PreferenceHelper;
import com.braretia.xuedu.network.service.LoginApi;
import com.braretia.xuedu.network.service.OrderApi;
import com.braretia.xuedu.server.ApiServer;
import com.braretia.xuedu.server.Purchases;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.tic.app.view.TICVideoRootView;
import com.tencent.tic.core.TICClassroomOption;
import com.tencent.tic.core.TICManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Live classroom and sharing jobs (B1-B2), from the launcher against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomJobsTest {

    /**
     * Used both by createClassroom and by option(), so the teacher creates and joins the same
     * room.
     */
    private static final int ROOM = 880101;

    /**
     * JUnit runs this even when a test fails, so a logged-in user never reaches the next test's
     * launcher.
     */
    @After
    public void logOut() {
        // The session is a process singleton that outlives the test's preferences.
        UserSession.getInstance().clearUser();
    }

    /** B1: a bought live lesson opens the class once the teacher has opened it; video, chat, notice, board, quit. */
    @Test
    public void liveLessonOpensClassroom() {
        // The server is kept so signUpAndBuy can read back the SMS code and order id it recorded
        // for this phone.
        ApiServer server = Screens.server();
        // Runs before openCourse, so the home page and detail load with the buyer's session and a
        // paid order already in place.
        signUpAndBuy(server, "13910000001", 2006);
        Activity detail = openCourse("教资综合素质直播课");

        // The teacher has not opened the class yet: the classroom says so.
        ActivityController<TICBoardActvity> early = enterLiveLesson(detail);
        // This first entry happens before any teacher exists, so the toast is the only expected
        // result; it is left at once so the later entry builds a fresh classroom.
        Screens.waitFor("the not-started toast", () -> "老师暂未开播，请稍后再来".equals(ShadowToast.getTextOfLatestToast()));
        leave(early);

        // The teacher's listener is attached before the student ever joins, so the later quit is
        // recorded in quits.
        TICManager teacher = new TICManager();
        List<String> quits = new ArrayList<>();
        teacher.addEventListener(new MemberEvents(quits));
        teacher.init(RuntimeEnvironment.getApplication(), 1);
        teacher.login("t303", "sig-t303", null);
        teacher.createClassroom(ROOM, 0, null);

        ActivityController<TICBoardActvity> entered = enterLiveLesson(detail);
        TICBoardActvity room = entered.get();
        View root = room.getWindow().getDecorView();
        Screens.waitFor("the tabs", () -> Screens.texts(root).contains("公告"));
        ViewGroup board = room.findViewById(R.id.board_view_container);
        // The board container hosts exactly one view, and it is disabled for the student.
        assertEquals(1, board.getChildCount());
        assertFalse("students don't draw", board.getChildAt(0).isEnabled());
        Screens.waitFor("the notice", () -> "直播进行中，请保持网络畅通。".equals(((TextView) room.findViewById(R.id.tv_notice)).getText().toString()));

        // The teacher joins only after the student is inside, so the tile count goes from 0 to 1
        // while the test watches.
        teacher.joinClassroom(option(), null);
        TICVideoRootView video = room.findViewById(R.id.trtc_root_view);
        Screens.waitFor("the teacher's tile", () -> video.getChildCount() == 1);
        teacher.sendGroupTextMessage("同学们好", null);
        teacher.sendGroupTextMessage("开始上课", null);
        Screens.waitFor("the teacher's text", () -> Screens.texts(root).containsAll(Arrays.asList("同学们好", "开始上课")));
        // The 老师 label in the chat list shows the two texts are rendered as the teacher's.
        assertTrue(Screens.texts(room.findViewById(R.id.rv_chat)).contains("老师"));

        // The input hint opens a dialog; et_msg and the 发送 button are looked up in that dialog's
        // window, not the activity's.
        Screens.click(root, "说点什么...");
        ((EditText) Screens.dialog().findViewById(R.id.et_msg)).setText("老师好");
        Screens.click(Screens.dialog().getWindow().getDecorView(), "发送");
        Screens.waitFor("the own text", () -> Screens.texts(room.findViewById(R.id.rv_chat)).contains("老师好"));

        // After the full lifecycle run by leave(), the teacher's listener must have received
        // exactly one quitting user.
        leave(entered);
        Screens.waitFor("the student to leave", () -> quits.size() == 1);

        // Back in class, the chat history holds the texts in the order they were sent.
        RecyclerView chat = enterLiveLesson(detail).get().findViewById(R.id.rv_chat);
        // Expected order: the teacher's two texts first, then the student's own.
        List<String> sent = Arrays.asList("同学们好", "开始上课", "老师好");
        Screens.waitFor("the history", () -> chat.getAdapter().getItemCount() == sent.size());
        List<String> history = new ArrayList<>();
        // RecyclerView binds only rows near the visible area, so each position is scrolled to and
        // the main looper idled before its view holder is read; without that,
        // findViewHolderForAdapterPosition can return null.
        for (int i = 0; i < sent.size(); i++) {
            chat.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            history.add(((TextView) chat.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_msg)).getText().toString());
        }
        // List equality checks content and order together.
        assertEquals(sent, history);
    }

    /** B2: each of the four targets goes through the share service, which opens no app here. */
    @Test
    public void shareCourseToEachTarget() {
        // The return value is unused; the call is made for its setup, and no account is created in
        // this test.
        Screens.server();
        Activity detail = openCourse("教资综合素质直播课");
        Screens.waitFor("the detail", () -> Screens.texts(detail.getWindow().getDecorView()).contains("目录"));
        detail.findViewById(R.id.toolbar_share).performClick();
        // The share button shows a PopupWindow, not an activity, so it is found through the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // All four clicks go to the same popup instance obtained above, in this id order.
        for (int id : new int[]{R.id.ll_weixin, R.id.ll_pyq, R.id.ll_qq, R.id.ll_qzone}) {
            popup.getContentView().findViewById(id).performClick();
        }
        List<String> errors = new ArrayList<>();
        // Only entries starting with onError: are kept; the expected string needs one per target,
        // in the click order of the ids above.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MVPArms")) {
            if (item.msg.startsWith("onError:")) errors.add(item.msg);
        }
        assertEquals("[onError:WEIXIN, onError:WEIXIN_CIRCLE, onError:QQ, onError:QZONE]", errors.toString());
    }

    /**
     * Registers and logs in through the app's own API interfaces (sms/register, user/register,
     * auth/token) and keeps the session as LoginPresenter does; orders the course as OrderActivity
     * does, and only test code marks the order paid.
     */
    private static void signUpAndBuy(ApiServer server, String phone, long courseId) {
        // Services come from the app's own component, so requests go through the same Retrofit
        // setup the screens use.
        IRepositoryManager api = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager();
        LoginApi account = api.obtainRetrofitService(LoginApi.class);
        account.sendRegisterCode(phone).blockingFirst();
        // The code the server recorded for this phone is fed back, so registration needs no SMS.
        account.register(phone, server.lastSmsCode(phone), "123456").blockingFirst();
        // blockingFirst waits for the login response; saving it makes the screens opened later
        // start logged in.
        UserSession.getInstance().saveUserInfo(account.login("password", "app", "app", phone, "123456").blockingFirst());
        JSONObject order = new JSONObject();
        order.put("courseId", courseId);
        order.put("courseType", "1");
        api.obtainRetrofitService(OrderApi.class).createOrder(order).blockingFirst();
        // The order just created for this phone is looked up by that phone and marked paid on the
        // server.
        Purchases.markOrderPaid(server, server.lastOrderId(phone));
    }

    /**
     * From the launcher to a live course of the home page. Consent and the category choice are
     * set as SplashActivity and ChooseCategoryActivity leave them (教师资格证).
     */
    private static Activity openCourse(String name) {
        // Preferences and the category are set before Screens.launch so the first screen already
        // sees them.
        PreferenceHelper.getInstance().putBoolean("first_privacy", false);
        PreferenceHelper.getInstance().putBoolean("first", false);
        UserSession.getInstance().saveCategory(103, "教师资格证");
        Activity splash = Screens.launch();
        // The splash finishing is the sign it has routed; Screens.next then picks up the activity
        // it started.
        Screens.waitFor("the splash to route", splash::isFinishing);
        Activity main = Screens.next();
        Screens.waitFor("the live course", () -> Screens.texts(main.getWindow().getDecorView()).contains(name));
        Screens.click(main.getWindow().getDecorView(), name);
        Activity detail = Screens.next();
        assertTrue(detail instanceof TXCourseDetailActivity);
        return detail;
    }

    /** Taps the live lesson in the detail's 目录 tab and opens the classroom it asks for. */
    private static ActivityController<TICBoardActvity> enterLiveLesson(Activity detail) {
        Screens.waitFor("the live lesson", () -> Screens.texts(detail.getWindow().getDecorView()).contains("职业理念"));
        Screens.click(detail.getWindow().getDecorView(), "职业理念");
        // The classroom is not launched by itself; the started intent is taken off the queue and
        // setup() builds the activity from it, running create, start and resume.
        Screens.waitFor("the classroom to open", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TICBoardActvity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TICBoardActvity.class, intent).setup();
    }

    /** The classroom's back button, then what the system does with a finishing activity. */
    private static void leave(ActivityController<TICBoardActvity> classroom) {
        // The back button must finish the activity; Robolectric does not destroy a finishing
        // activity on its own, so pause, stop and destroy are run here.
        classroom.get().findViewById(R.id.rl_back).performClick();
        assertTrue(classroom.get().isFinishing());
        classroom.pause().stop().destroy();
    }

    /**
     * Only classId is set, to the same room the teacher created.
     */
    private static TICClassroomOption option() {
        TICClassroomOption option = new TICClassroomOption();
        option.classId = ROOM;
        return option;
    }

    /** The teacher's side: who leaves the class. */
    private static class MemberEvents implements TICManager.TICEventListener {
        /**
         * The test's own list; only onTICMemberQuit writes to it, and every other callback is
         * ignored.
         */
        final List<String> quits;

        MemberEvents(List<String> quits) {
            this.quits = quits;
        }

        /**
         * Each quitting user id is appended, so one student leaving once gives a size of 1.
         */
        @Override public void onTICMemberQuit(List<String> users) { quits.addAll(users); }
        @Override public void onTICUserVideoAvailable(String userId, boolean available) { }
        @Override public void onTICUserSubStreamAvailable(String userId, boolean available) { }
        @Override public void onTICUserAudioAvailable(String userId, boolean available) { }
        @Override public void onTICMemberJoin(List<String> users) { }
        @Override public void onTICVideoDisconnect(int errCode, String errMsg) { }
        @Override public void onTICClassroomDestroy() { }
        @Override public void onTICSendOfflineRecordInfo(int code, String msg) { }
    }
}
