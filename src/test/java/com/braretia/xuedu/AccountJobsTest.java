/*
 * Robolectric tests that drive the account screens end to end. Each test launches the app through
 * the splash screen into the main screen and opens the Mine tab. It then clicks by visible text,
 * types into fields by id, and waits for toasts or for activities to finish. Setup that is not
 * under test (registering, logging in, visiting and collecting courses) goes straight to the HTTP
 * server from Screens.server() as OkHttp form posts. Results are checked on screen and again by
 * calling that server directly. Each test that needs an account uses its own phone number, so its
 * registration and login don't meet another test's user.
 */
package com.braretia.xuedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.braretia.xuedu.business.index.ui.activity.MainActivity;
import com.braretia.xuedu.business.user.ui.activity.LoginActivity;
import com.braretia.xuedu.business.user.ui.activity.WebUrlActivity;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.AppUtils;
import com.braretia.xuedu.common.utils.PreferenceHelper;
import com.braretia.xuedu.entity.UserInfo;
import com.braretia.xuedu.server.StartState;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Account jobs (U1-U8, U12-U14), from the launcher against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The main screen built by the latest mineTab() call; tests pause and resume it so the Mine
     * tab shows a changed session.
     */
    private ActivityController<MainActivity> main;

    /**
     * Runs logged out. The header shows the login prompt, a gated tile leads to LoginActivity, and
     * help loads in a WebUrlActivity whose web view exposes the "native" JavaScript interface.
     */
    @Test
    public void mineTabGatesTilesBehindLoginAndOpensHelp() {
        View mine = mineTab();
        assertTrue(Screens.texts(mine).contains("一键登录,去学习"));
        Screens.click(mine, "我的收藏");
        assertTrue(Screens.next() instanceof LoginActivity);
        Screens.click(mine, "帮助中心");
        WebUrlActivity help = (WebUrlActivity) Screens.next();
        assertEquals("http://help.app.example/h5/#/about/help", shadowOf(web(help)).getLastLoadedUrl());
        assertTrue(shadowOf(web(help)).getJavascriptInterface("native") != null);
        // A link to another site opens in its own page, which is not handed the token bridge.
        shadowOf(web(help)).getWebViewClient().shouldOverrideUrlLoading(web(help), "https://news.other.example/a");
        // The activity the web view client started for the foreign link.
        Activity outside = Screens.next();
        assertEquals("https://news.other.example/a", shadowOf(web(outside)).getLastLoadedUrl());
        assertNull(shadowOf(web(outside)).getJavascriptInterface("native"));
    }

    /**
     * A wrong password must leave the user on the login screen with the error toast. The right one
     * saves a non-empty token and hands over to MainActivity.
     */
    @Test
    public void logsInWithPhoneAndPassword() {
        String phone = account("13991000002", "secret2");
        View mine = mineTab();
        Screens.click(mine, "点击登录");
        Activity login = Screens.next();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "wrong1");
        Screens.click(content(login), "登录");
        // The reply is awaited, so the toast is polled with Screens.waitFor rather than read at
        // once.
        Screens.waitFor("the wrong-password message", () -> "用户名或密码错误".equals(Screens.toast()));
        type(login, R.id.et_pwd, "secret2");
        Screens.click(content(login), "登录");
        Screens.waitFor("the login", login::isFinishing);
        assertTrue(UserSession.getInstance().getUserInfo().getAccess_token().length() > 0);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The header shows the label plus phone.substring(7), the last four digits: 13991000002
        // gives 0002.
        Screens.waitFor("the profile in the header", () -> Screens.texts(mine).contains("学员" + phone.substring(7)));
    }

    /**
     * Walks registration's checks in order. The agreement box must be ticked, a wrong code is
     * refused by the server, and only the code the server sent registers. The new password is then
     * proven by a direct token request.
     */
    @Test
    public void registersWithAnSmsCode() {
        String phone = "13991000003";
        Screens.click(mineTab(), "点击登录");
        Activity login = Screens.next();
        Screens.click(content(login), "没有账号？马上注册");
        Activity register = Screens.next();
        type(register, R.id.et_phone, phone);
        Screens.click(content(register), "获取验证码");
        Screens.waitFor("the code sent", () -> "发送验证码成功".equals(Screens.toast()));
        type(register, R.id.et_pwd, "secret3");
        // A code the server did not send, so the first register attempt that reaches the server
        // gets the wrong-code toast.
        type(register, R.id.et_code, "12345");
        Screens.click(content(register), "注册");
        // Read at once without waiting; the unticked agreement is caught before any request.
        assertEquals("请阅读并接受注册协议和隐私协议", Screens.toast());
        tap(register, R.id.iv_select);
        Screens.click(content(register), "注册");
        Screens.waitFor("the wrong-code message", () -> "验证码错误或已过期".equals(Screens.toast()));
        // lastSmsCode reads back the code the server issued for this phone, as a user would type
        // it from the SMS.
        type(register, R.id.et_code, Screens.server().lastSmsCode(phone));
        Screens.click(content(register), "注册");
        Screens.waitFor("the registration", register::isFinishing);
        assertEquals("注册成功", Screens.toast());
        assertTrue(post("auth/token", null, "grant_type", "password", "username", phone, "password", "secret3").containsKey("access_token"));
    }

    /**
     * Resets a password from the forgot-password screen. The code is required before submitting,
     * then the server's code with a new password succeeds, and the new password logs in.
     */
    @Test
    public void resetsAForgottenPassword() throws Exception {
        String phone = account("13991000004", "secret4");
        Thread.sleep(1000); // the stand-in sends a phone one code a second, and registering sent one
        Screens.click(mineTab(), "点击登录");
        Screens.click(content(Screens.next()), "忘记密码？");
        Activity reset = Screens.next();
        type(reset, R.id.et_phone, phone);
        Screens.click(content(reset), "获取验证码");
        Screens.waitFor("the code sent", () -> "发送验证码成功".equals(Screens.toast()));
        type(reset, R.id.et_pwd, "newer4");
        Screens.click(content(reset), "确定");
        // Read at once; the missing code is caught before any request.
        assertEquals("请输入验证码", Screens.toast());
        type(reset, R.id.et_code, Screens.server().lastSmsCode(phone));
        Screens.click(content(reset), "确定");
        Screens.waitFor("the reset", reset::isFinishing);
        assertEquals("密码重置成功", Screens.toast());
        assertTrue(post("auth/token", null, "grant_type", "password", "username", phone, "password", "newer4").containsKey("access_token"));
    }

    /**
     * A mismatched confirmation is caught on the screen. A wrong old password is refused by the
     * server without ending the session. A successful change clears the saved token and opens the
     * login screen, and the new password then logs in.
     */
    @Test
    public void changesThePasswordAndAWrongOneKeepsTheSession() {
        String phone = account("13991000005", "secret5");
        session(phone, "secret5");
        Screens.click(mineTab(), "设置");
        Screens.click(content(Screens.next()), "账号与安全");
        Screens.click(content(Screens.next()), "修改密码");
        Activity change = Screens.next();
        type(change, R.id.et_old_pwd, "wrong5");
        type(change, R.id.et_new_pwd, "newer5");
        type(change, R.id.et_new_pwd2, "newer6");
        Screens.click(content(change), "确定");
        assertEquals("两次输入密码不一致", Screens.toast());
        type(change, R.id.et_new_pwd2, "newer5");
        Screens.click(content(change), "确定");
        Screens.waitFor("the wrong-password message", () -> "原密码错误".equals(Screens.toast()));
        assertTrue(!change.isFinishing() && UserSession.getInstance().getUserInfo().getAccess_token() != null);
        type(change, R.id.et_old_pwd, "secret5");
        Screens.click(content(change), "确定");
        Screens.waitFor("the change", change::isFinishing);
        assertEquals("修改成功", Screens.toast());
        assertNull(UserSession.getInstance().getUserInfo().getAccess_token());
        assertTrue(Screens.next() instanceof LoginActivity);
        assertTrue(post("auth/token", null, "grant_type", "password", "username", phone, "password", "newer5").containsKey("access_token"));
    }

    @Test
    public void editsTheProfile() throws Exception {
        String phone = account("13991000006", "secret6");
        session(phone, "secret6");
        View mine = mineTab();
        Screens.click(mine, "编辑资料");
        Activity info = Screens.next();
        tap(info, R.id.tv_name);
        // The name is edited on a separate screen started for a result; the test hands that
        // screen's result back to the profile screen itself.
        Intent forName = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity edit = Screens.next();
        type(edit, R.id.et_name, "王小明");
        Screens.click(content(edit), "保存");
        shadowOf(info).receiveResult(forName, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Sex is chosen by its label; the final check expects the server to store it as 2.
        Screens.click(content(info), "女");
        tap(info, R.id.tv_city);
        // The city picker is confirmed without choosing, so the saved address is whatever it shows
        // first; the final check expects 北京市.
        Screens.click(popup(), "确定");
        tap(info, R.id.tv_edu);
        Screens.click(popup(), "本科");
        tap(info, R.id.tv_pro);
        Screens.click(popup(), "在职");
        // The picture selector hands back the picked file, compressed, as the activity's result.
        tap(info, R.id.iv_head);
        File picked = File.createTempFile("head", ".jpg");
        // The picked file holds three bytes; the test checks only that an upload address comes
        // back, not the picture.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picked.getPath());
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The activity's private formData is read by reflection until it holds an address under
        // files/, so saving happens only after the upload has answered.
        Screens.waitFor("the avatar upload", () -> String.valueOf(field(info, "formData")).contains("/files/"));
        Screens.click(content(info), "保存");
        Screens.waitFor("the profile saved", info::isFinishing);
        assertEquals("修改成功", Screens.toast());
        // The token reply carries the user's profile fields, so logging in again reads back
        // exactly what the server saved.
        JSONObject saved = post("auth/token", null, "grant_type", "password", "username", phone, "password", "secret6");
        // Expected: name, sex 2, city, education and profession, joined by single spaces in that
        // order.
        assertEquals("王小明 2 北京市 本科 在职", saved.getString("realName") + " " + saved.getIntValue("sex") + " "
                + saved.getString("address") + " " + saved.getString("education") + " " + saved.getString("profession"));
        // The image must point under the server's files path, proving it is the uploaded file's
        // address.
        assertTrue(saved.getString("image").startsWith(Screens.server().getBaseUrl() + "files/"));
        // Pausing and resuming the main screen makes the Mine header reload and show the new name.
        main.pause().resume();
        assertTrue(Screens.texts(mine).contains("王小明"));
    }

    /**
     * The user visited course 2002 and collected 2005; the history must list the visited course's
     * title and not the collected one's.
     */
    @Test
    public void browseHistoryShowsTheVisitedCourses() {
        visitAndCollect(account("13991000007", "secret7"), "secret7");
        Screens.click(mineTab(), "浏览记录");
        Activity history = Screens.next();
        Screens.waitFor("the visited course", () -> Screens.texts(content(history)).contains("大学英语词汇与语法"));
        assertTrue(!Screens.texts(content(history)).contains("高等数学真题精讲"));
    }

    /**
     * The collection lists only the collected course. Tapping its collect button must drop the row
     * on screen, and the server's collection must drop it too.
     */
    @Test
    public void collectionsShowTheCollectedCoursesAndRemoveOne() {
        String phone = account("13991000008", "secret8");
        String token = visitAndCollect(phone, "secret8");
        Screens.click(mineTab(), "我的收藏");
        Activity collected = Screens.next();
        Screens.waitFor("the collected course", () -> Screens.texts(content(collected)).contains("高等数学真题精讲"));
        assertTrue(!Screens.texts(content(collected)).contains("大学英语词汇与语法"));
        tap(row(content(collected), "高等数学真题精讲"), R.id.ll_collect);
        Screens.waitFor("the row removed", () -> !Screens.texts(content(collected)).contains("高等数学真题精讲"));
        // Reads the collection straight from the server with the session token; page 1 of type 2
        // must report a total of 0.
        assertEquals(0, get("user/collect/list?courseType=2&current=1", token).getJSONObject("data").getIntValue("total"));
    }

    /**
     * Publishes a release one version above the installed one so the update check shows its
     * dialog, then logs out. The header must return to the login prompt and the saved token must
     * be gone.
     */
    @Test
    public void settingsCheckForUpdatesAndLogOut() {
        session(account("13991000012", "secret12"), "secret12");
        View mine = mineTab();
        Screens.click(mine, "设置");
        Activity settings = Screens.next();
        // release returns a Runnable that withdraws the release; it runs in finally, so a failed
        // wait still leaves no pending update for later tests.
        Runnable undo = StartState.release(Screens.server(), AppUtils.getVersionCode() + 1, "0", new byte[1]);
        try {
            Screens.click(content(settings), "检查更新");
            Screens.waitFor("the update dialog", () -> Screens.dialog() != null && Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("版本更新啦"));
            Screens.dialog().dismiss();
        } finally {
            undo.run();
        }
        Screens.click(content(settings), "退出登录");
        // Checked without waiting: logging out finishes the settings screen at once.
        assertTrue(settings.isFinishing());
        assertNull(UserSession.getInstance().getUserInfo().getAccess_token());
        main.pause().resume();
        assertTrue(Screens.texts(mine).contains("一键登录,去学习"));
    }

    /**
     * With a session set, the about page reached from settings must show the version text.
     */
    @Test
    public void aboutShowsTheVersion() {
        session(account("13991000013", "secret13"), "secret13");
        Screens.click(mineTab(), "设置");
        Screens.click(content(Screens.next()), "关于我们");
        assertTrue(Screens.texts(content(Screens.next())).contains("当前版本 V1.0"));
    }

    /**
     * Logged out, the two links on the register screen each open a web page loading the agreement
     * or the privacy page.
     */
    @Test
    public void opensTheAgreementAndPrivacyPages() {
        Screens.click(mineTab(), "点击登录");
        Screens.click(content(Screens.next()), "注册");
        Activity register = Screens.next();
        Screens.click(content(register), "《用户协议》");
        assertEquals("http://ke.study-portal.example/h5/#/about/agreement", shadowOf(web(Screens.next())).getLastLoadedUrl());
        Screens.click(content(register), "《隐私政策》");
        assertEquals("http://ke.study-portal.example/h5/#/about/privacy", shadowOf(web(Screens.next())).getLastLoadedUrl());
    }

    // ---- helpers ----

    /**
     * Launches the app as after its first run (the prefs and category set as the consent and
     * category screens set them), then opens the Mine tab.
     */
    private View mineTab() {
        PreferenceHelper.getInstance().putBoolean("first_privacy", false);
        PreferenceHelper.getInstance().putBoolean("first", false);
        UserSession.getInstance().saveCategory(102L, "单招");
        Screens.server();
        Activity splash = Screens.launch();
        // The splash starts the main screen later, so the test polls until it has started an
        // activity.
        Screens.waitFor("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // The main screen is built from the splash's own intent, so it receives whatever extras
        // the splash passed.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // The storage permission request of the main screen stays unanswered.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        View root = main.get().findViewById(android.R.id.content);
        Screens.click(root, "我的");
        // rl_help sits in the Mine page; its root view is the window root that tests search by
        // text.
        return main.get().findViewById(R.id.rl_help).getRootView();
    }

    /** A user registered earlier (SMS code and register over the server's API); returns the phone. */
    private static String account(String phone, String password) {
        // The code issued by the first post is read back and sent with the registration, as a user
        // would type it.
        post("sms/register", null, "mobile", phone);
        post("user/register", null, "mobile", phone, "code", Screens.server().lastSmsCode(phone), "password", password);
        return phone;
    }

    /** Logs in; the user has visited the recorded course 2002 and collected 2005 (from their detail screens). */
    private static String visitAndCollect(String phone, String password) {
        session(phone, password);
        String token = UserSession.getInstance().getUserInfo().getAccess_token();
        // Both calls go straight to the API with the session token, not through the detail
        // screens, with course ids as form fields.
        post("course/browse", token, "courseId", "2002");
        post("course/collect", token, "courseId", "2005");
        return token;
    }

    /** Logs in as LoginPresenter does: the token reply saved as the session. */
    private static void session(String phone, String password) {
        // The token reply is parsed into UserInfo and saved, so the app the test launches starts
        // logged in.
        JSONObject reply = post("auth/token", null, "grant_type", "password", "username", phone, "password", password);
        UserSession.getInstance().saveUserInfo(JSON.toJavaObject(reply, UserInfo.class));
    }

    /**
     * GET of a path under the server's base URL, bearer token added when given, reply parsed as
     * JSON.
     */
    private static JSONObject get(String path, String token) {
        return call(new Request.Builder().url(Screens.server().getBaseUrl() + path), token);
    }

    private static JSONObject post(String path, String token, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        // Arguments alternate name and value: ("mobile", phone) adds mobile=phone. An odd count
        // throws ArrayIndexOutOfBoundsException at form[i + 1].
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        return call(new Request.Builder().url(Screens.server().getBaseUrl() + path).post(body.build()), token);
    }

    private static JSONObject call(Request.Builder request, String token) {
        // The Authorization header is added only for a non-null token; sign-up and login calls
        // pass null.
        if (token != null) request.header("Authorization", "Bearer " + token);
        // Runs synchronously on a fresh client and parses the body whatever the HTTP status. The
        // try-with-resources closes the response, and an I/O failure becomes an AssertionError
        // that fails the test.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The content of the popup window showing last. */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The row of a list that shows this text. */
    private static View row(View view, String text) {
        // Depth-first search: inside a RecyclerView each direct child is a row matched by its own
        // texts, elsewhere the search descends. The result is null when no row matches or when
        // view is not a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View found = view instanceof RecyclerView ? (Screens.texts(child).contains(text) ? child : null) : row(child, text);
            if (found != null) return found;
        }
        return null;
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only on the object's own runtime class, so an inherited field
            // is not found and ends in AssertionError.
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Taps the view with this id (an icon, or a field that shows no text yet). */
    private static void tap(Object where, int id) {
        // The search root may be an activity or a view. After the click the main looper is idled,
        // so posted work such as opening a popup runs before the test goes on.
        View view = where instanceof Activity ? ((Activity) where).findViewById(id) : ((View) where).findViewById(id);
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, replacing any earlier input, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static android.webkit.WebView web(Activity activity) {
        // The web view is found as the first child of web_container rather than by an id of its
        // own.
        return (android.webkit.WebView) ((ViewGroup) activity.findViewById(R.id.web_container)).getChildAt(0);
    }
}
