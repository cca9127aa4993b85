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
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.braretia.xuedu.business.index.ui.activity.MainActivity;
import com.braretia.xuedu.business.user.ui.activity.LoginActivity;
import com.braretia.xuedu.business.user.ui.activity.OrderActivity;
import com.braretia.xuedu.business.user.ui.activity.OrderDetailActivity;
import com.braretia.xuedu.business.user.ui.activity.OrderListActivity;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.PreferenceHelper;
import com.braretia.xuedu.server.ApiServer;
import com.braretia.xuedu.server.Purchases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Order and payment jobs (U9-U11), from the launcher against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private final ApiServer server = Screens.server();

    // U11: a package with its picks (province, school, major); Alipay answers unpaid, so the
    // order detail opens with the order unpaid.
    @Test
    public void buyPackageAndPayByAlipayLeavesItUnpaid() throws Exception {
        String phone = "13992000001";
        Activity order = buy(loggedInMain(phone), "专升本高数英语全程班");
        Screens.waitFor("the package picks", () -> texts(order).contains("计算机科学与技术"));
        assertTrue(texts(order).containsAll(Arrays.asList("四川", "成都大学", "￥999.00", "-￥300.00")));
        order.findViewById(R.id.ll_package_school).performClick();
        Screens.waitFor("the schools", () -> window("西华大学") != null);
        clickRow(window("西华大学"), "西华大学");
        assertTrue(texts(order).contains("汉语言文学"));
        Screens.click(order.getWindow().getDecorView(), "提交订单");
        Screens.waitFor("the pay sheet", () -> window("确认支付") != null);
        assertTrue(Screens.texts(window("确认支付")).contains("￥699.00"));
        Screens.click(window("确认支付"), "确认支付");
        Screens.waitFor("the order screen to close", order::isFinishing);
        assertEquals("alipay", server.payAsked(server.lastOrderId(phone)));
        Activity detail = next();
        assertTrue(detail instanceof OrderDetailActivity);
        Screens.waitFor("the plan", () -> texts(detail).contains("四川 西华大学 汉语言文学"));
        assertTrue(texts(detail).containsAll(Arrays.asList("待付款", "专升本高数英语全程班", "￥699.00", "去支付")));
    }

    // U11: WeChat pay goes to the OpenSDK, which finds no WeChat app: the order screen stays and
    // the order unpaid. Once the course is bought, ordering it again shows the server's refusal.
    @Test
    public void payByWechatFindsNoWechatAndBoughtCourseIsRefused() throws Exception {
        String phone = "13992000002";
        Activity order = buy(loggedInMain(phone), "大学英语词汇与语法");
        Screens.click(order.getWindow().getDecorView(), "提交订单");
        Screens.waitFor("the pay sheet", () -> window("确认支付") != null);
        clickRow(window("确认支付"), "微信支付");
        Screens.click(window("确认支付"), "确认支付");
        long id = server.lastOrderId(phone);
        Screens.waitFor("the WeChat pay parameters", () -> "wechat".equals(server.payAsked(id)));
        Screens.waitFor("the reply handed to the OpenSDK", () -> Screens.dialog() == null); // loading closes first
        assertFalse(order.isFinishing());
        Purchases.markOrderPaid(server, id);
        Thread.sleep(1000); // the submit button takes one tap a second (ClickUtils, wall clock)
        Screens.click(order.getWindow().getDecorView(), "提交订单");
        Screens.waitFor("the refusal", () -> "您已购买该课程".equals(Screens.toast()));
        assertEquals(id, server.lastOrderId(phone));
    }

    // U9: the tabs list orders by status; paying from the list asks Alipay and leaves the order
    // unpaid; closing the pay sheet offers cancelling with a reason, which closes the order.
    @Test
    public void orderListByStatusPaysAndCancels() throws Exception {
        String phone = "13992000003";
        Activity main = loggedInMain(phone);
        long unpaid = createOrder(2002);
        Purchases.markOrderPaid(server, createOrder(2001));
        Activity list = orderList(main);
        Screens.waitFor("the orders", () -> tab(list, "").contains("高等数学直播精讲班") && tab(list, "1").contains("已付款")
                && tab(list, "0").contains("待付款"));
        assertTrue(tab(list, "").containsAll(Arrays.asList("大学英语词汇与语法", "待付款", "已付款", "￥69.00")));
        assertEquals(Arrays.asList("大学英语词汇与语法"), names(tab(list, "0")));
        assertEquals(Arrays.asList("高等数学直播精讲班"), names(tab(list, "1")));
        Screens.click(tabView(list, "0"), "去支付");
        Screens.click(window("确认支付"), "确认支付");
        Screens.waitFor("the Alipay order string", () -> "alipay".equals(server.payAsked(unpaid)));
        Thread.sleep(1000); // the pay button takes one tap a second (ClickUtils, wall clock)
        Screens.click(tabView(list, "0"), "去支付");
        window("确认支付").findViewById(R.id.iv_close).performClick();
        View reasons = Screens.dialog().getWindow().getDecorView();
        Screens.click(reasons, "重复下单");
        Screens.click(reasons, "确定");
        Screens.waitFor("the closed order on every page", () -> names(tab(list, "9")).contains("大学英语词汇与语法")
                && tab(list, "0").contains("暂无数据") && tab(list, "").contains("已关闭"));
    }

    // U10: a row of the order list opens its detail.
    @Test
    public void orderRowOpensDetail() throws Exception {
        Activity main = loggedInMain("13992000004");
        Purchases.markOrderPaid(server, createOrder(2001));
        Activity list = orderList(main);
        Screens.waitFor("the order", () -> tab(list, "").contains("高等数学直播精讲班"));
        clickRow(tabView(list, ""), "高等数学直播精讲班");
        Activity detail = next();
        Screens.waitFor("the detail", () -> texts(detail).contains("已付款"));
        assertTrue(texts(detail).containsAll(Arrays.asList("高等数学直播精讲班", "￥99.00")));
        assertFalse(texts(detail).contains("去支付"));
    }

    // U9: an order paid meanwhile can't be cancelled from a stale list: the server's refusal shows.
    @Test
    public void cancellingAnOrderPaidMeanwhileShowsTheRefusal() throws Exception {
        Activity main = loggedInMain("13992000005");
        long id = createOrder(2002);
        Activity list = orderList(main);
        Screens.waitFor("the order", () -> tab(list, "0").contains("大学英语词汇与语法"));
        Purchases.markOrderPaid(server, id);
        Screens.click(tabView(list, "0"), "去支付");
        window("确认支付").findViewById(R.id.iv_close).performClick();
        Screens.click(Screens.dialog().getWindow().getDecorView(), "确定");
        Screens.waitFor("the refusal", () -> "订单状态不可取消".equals(Screens.toast()));
    }

    /**
     * A user of this phone, registered on the server as from another install, logged in through
     * the Mine tab's order tile. The privacy consent and the category choice (专升本) are set as
     * SplashActivity and ChooseCategoryActivity save them (PreferenceHelper, UserSession).
     */
    private Activity loggedInMain(String phone) throws IOException {
        post("sms/register", new FormBody.Builder().add("mobile", phone).build());
        post("user/register", new FormBody.Builder().add("mobile", phone).add("code", server.lastSmsCode(phone))
                .add("password", "123456").build());
        PreferenceHelper.getInstance().putBoolean("first_privacy", false);
        PreferenceHelper.getInstance().putBoolean("first", false);
        UserSession.getInstance().saveCategory(101, "专升本");
        Screens.launch();
        Activity main = next();
        assertTrue(main instanceof MainActivity);
        Screens.click(main.getWindow().getDecorView(), "我的");
        main.findViewById(R.id.rl_order).performClick();
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        Screens.click(login.getWindow().getDecorView(), "登录");
        Screens.waitFor("the login", login::isFinishing);
        return next();
    }

    /** Home tab, the course's row, its detail's buy button: the order screen. */
    private static Activity buy(Activity main, String course) {
        Screens.click(main.getWindow().getDecorView(), "首页");
        Screens.waitFor("the course", () -> texts(main).contains(course));
        clickRow(main.getWindow().getDecorView(), course);
        Activity detail = next();
        Screens.waitFor("the course detail", () -> texts(detail).containsAll(Arrays.asList(course, "立即报名")));
        Screens.click(detail.getWindow().getDecorView(), "立即报名");
        Activity order = next();
        assertTrue(order instanceof OrderActivity);
        return order;
    }

    /** The activity the app last started, past the main screen's permission request. */
    private static Activity next() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null && intent.getComponent() == null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Screens.next();
    }

    /** Mine tab, 我的订单. */
    private static Activity orderList(Activity main) {
        Screens.click(main.getWindow().getDecorView(), "我的");
        main.findViewById(R.id.rl_order).performClick();
        Activity list = next();
        assertTrue(list instanceof OrderListActivity);
        return list;
    }

    /** The page of the order list for one status ("" all, "0" unpaid, "1" paid, "9" closed). */
    private static View tabView(Activity list, String status) {
        for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (status.equals(f.getArguments().getString("type"))) return f.getView();
        }
        throw new AssertionError("no tab " + status);
    }

    private static List<String> tab(Activity list, String status) {
        return Screens.texts(tabView(list, status));
    }

    /** The goods names of a page's rows. */
    private static List<String> names(List<String> texts) {
        List<String> names = new ArrayList<>();
        for (int i = 1; i < texts.size(); i++) {
            if (texts.get(i - 1).startsWith("订单号:")) names.add(texts.get(i + 1));
        }
        return names;
    }

    private static List<String> texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /** The root of the shown window (popup, dialog, activity) that shows this text, or null. */
    private static View window(String text) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.isShown() && Screens.texts(root).contains(text)) return root;
        }
        return null;
    }

    /** Taps the row (the nearest clickable view around the text), as a user taps a list row. */
    private static void clickRow(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An order the logged-in user makes from another install (the app's session token). */
    private long createOrder(long courseId) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"courseId\":" + courseId + "}");
        return post("order/create", body).getJSONObject("data").getLongValue("orderId");
    }

    private JSONObject post(String path, RequestBody body) throws IOException {
        Request.Builder request = new Request.Builder().url(server.getBaseUrl() + path).post(body);
        String token = UserSession.getInstance().getUserInfo().getAccess_token();
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JSONObject reply = JSON.parseObject(response.body().string());
            assertEquals(reply.getString("msg"), 200, reply.getIntValue("code"));
            return reply;
        }
    }
}
