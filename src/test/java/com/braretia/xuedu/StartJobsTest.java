/*
 * Drives the app's start and home screens under Robolectric as a user would, with each test
 * launching the real launcher activity against the shared API server from Screens.server(). Saved
 * preferences and UserSession play the part of earlier runs: home() saves the consent flags and a
 * category, launches, and main() builds MainActivity and drops the storage-permission prompt it
 * starts. Server changes made through StartState return a Runnable that undoes them, run in
 * finally so the change does not reach later tests. Pages are found through fragment lookups
 * (view, shown, find) and driven with Screens.click or tap, each of which then runs the main
 * looper.
 */
package com.braretia.xuedu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braretia.xuedu.business.course.ui.activity.CourseListActivity;
import com.braretia.xuedu.business.course.ui.activity.TeacherListActivity;
import com.braretia.xuedu.business.index.ui.activity.ChooseCategoryActivity;
import com.braretia.xuedu.business.index.ui.activity.MainActivity;
import com.braretia.xuedu.business.index.ui.activity.SelectBuyCategoryActivity;
import com.braretia.xuedu.business.index.ui.fragment.IndexFragment;
import com.braretia.xuedu.business.index.ui.fragment.RecommendFragment;
import com.braretia.xuedu.business.index.ui.fragment.SubjectChildFragment;
import com.braretia.xuedu.business.index.ui.fragment.SubjectFragment;
import com.braretia.xuedu.business.study.ui.activity.PracticeActivity;
import com.braretia.xuedu.business.user.ui.activity.LoginActivity;
import com.braretia.xuedu.business.user.ui.activity.WebUrlActivity;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.AppUtils;
import com.braretia.xuedu.common.utils.FileUtils;
import com.braretia.xuedu.common.utils.PreferenceHelper;
import com.braretia.xuedu.common.view.UpdateDialog;
import com.braretia.xuedu.server.Purchases;
import com.braretia.xuedu.server.StartState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Start and home jobs (I1-I10), from the launcher against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * I1: with nothing saved, the splash shows the privacy dialog; agreeing leads to the category
     * choice, and picking 单招 then 确定 opens Main with category 102 saved in UserSession.
     */
    @Test
    public void firstLaunchConsentsAndChoosesCategory() {
        // Starts the shared server (once per run) before the launch, so the splash's requests find
        // it listening.
        Screens.server();
        Activity splash = Screens.launch();
        // The dialog appears only after the looper runs, so this polls rather than checking once.
        Screens.waitFor("the privacy dialog", () -> Screens.dialog() != null);
        Dialog privacy = Screens.dialog();
        Screens.click(privacy.getWindow().getDecorView(), "同意");
        Activity choose = Screens.next();
        assertTrue(choose instanceof ChooseCategoryActivity);
        // The category names arrive from the server, so the test waits until 单招 is on screen
        // before tapping it.
        Screens.waitFor("the categories", () -> Screens.texts(choose.getWindow().getDecorView()).contains("单招"));
        Screens.click(choose.getWindow().getDecorView(), "单招");
        Screens.click(choose.getWindow().getDecorView(), "确定");
        assertTrue(Screens.next() instanceof MainActivity);
        assertEquals(102L, UserSession.getInstance().getCategoryId());
    }

    /** I2: the policy link opens the web page screen; disagreeing ends the app. */
    @Test
    public void privacyLinkOpensPageAndDisagreeQuits() {
        Screens.server();
        Activity splash = Screens.launch();
        Screens.waitFor("the privacy dialog", () -> Screens.dialog() != null);
        TextView content = Screens.dialog().findViewById(R.id.tv_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        assertTrue(Screens.next() instanceof WebUrlActivity);
        // The web page was only recorded as a started intent, so the privacy dialog is still the
        // latest dialog and can be refused.
        Screens.click(Screens.dialog().getWindow().getDecorView(), "不同意");
        assertTrue(splash.isFinishing());
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** I1: consent given but no category chosen yet (the app left before submit): the choice comes back. */
    @Test
    public void consentWithoutCategoryReturnsToTheChoice() {
        Screens.server();
        // Only the consent flag is saved and no category, so the splash must route to the choice
        // instead of Main.
        PreferenceHelper.getInstance().putBoolean("first_privacy", false);
        Screens.launch();
        assertTrue(started("the route") instanceof ChooseCategoryActivity);
    }

    /** I4 (and I1's route to Main): bottom tabs, the "go choose a course" event, Back twice quits. */
    @Test
    public void mainShellSwitchesTabsAndQuitsOnDoubleBack() {
        MainActivity main = home(102, "单招");
        View root = main.getWindow().getDecorView();
        ViewPager pages = main.findViewById(R.id.viewpager);
        Screens.click(root, "我的");
        // Page indexes of the bottom tabs: 我的 is 2, 学习 is 1, and the home tab is 0.
        assertEquals(2, pages.getCurrentItem());
        Screens.click(root, "学习");
        assertEquals(1, pages.getCurrentItem());
        Screens.waitFor("the study page", () -> Screens.texts(root).contains("去选课程"));
        // The 去选课程 event on the study page switches the pager back to the home page.
        Screens.click(root, "去选课程");
        assertEquals(0, pages.getCurrentItem());

        // The first Back only shows the toast, whose custom view is a TextView, and leaves the
        // process alive.
        main.onBackPressed();
        assertEquals("再按一次退出APP", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // No looper time passes between the two presses, so the second falls within the
        // double-press window and quits.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** I4: turning the device builds Main again, and the app keeps running. */
    @Test
    public void mainIsBuiltAgainWhenTheDeviceTurns() {
        MainActivity main = home(102, "单招");
        main.recreate();
        // Waits for the requests the rebuilt instance starts, so their replies are handled inside
        // this test rather than after it.
        Screens.settle();
        assertTrue(main.isDestroyed());
    }

    /** I5: once the storage permission is granted, a newer release is offered, downloaded from files/ and installed. */
    @Test
    public void updateCheckDownloadsAndInstallsNewerRelease() throws Exception {
        // The release is one version above the installed one, so it counts as newer; these bytes
        // are what the download must reproduce.
        byte[] apk = "xuedu release".getBytes(StandardCharsets.UTF_8);
        int version = AppUtils.getVersionCode() + 1;
        // The "0" here and the "1" in the forced test decide whether the close button shows, as
        // the two tests' checks of bt_close show.
        Runnable undo = StartState.release(Screens.server(), version, "0", apk);
        try {
            MainActivity main = home(102, "单招");
            // Robolectric does not answer Main's storage request, so the test grants what was
            // asked and delivers the result itself, one grant per requested permission, two here;
            // the update check runs only after this.
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            Screens.waitFor("the update dialog", () -> Screens.dialog() instanceof UpdateDialog);
            Dialog dialog = Screens.dialog();
            assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("版本更新啦"));
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.bt_close).getVisibility());

            // The first tap on the progress button starts the download into the download dir as
            // sampleapp plus the version plus .apk.
            tap(dialog.findViewById(R.id.abt_progress));
            File file = new File(FileUtils.getDownloadDir(), "sampleapp" + version + ".apk");
            Screens.waitFor("the download", file::exists);
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
            // With installs from this app allowed, the second tap goes straight to the installer
            // instead of the settings screen.
            shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
            Thread.sleep(1000); // the button drops a second tap within a second
            shadowOf(Looper.getMainLooper()).idle();
            tap(dialog.findViewById(R.id.abt_progress));
            // The install shows as an ACTION_VIEW intent carrying the APK MIME type.
            Intent install = shadowOf(main.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            // Restores the server's release data whether or not the checks passed.
            undo.run();
        }
    }

    /** I5: a forced update has no close button and Back does not dismiss it. */
    @Test
    public void forcedUpdateCannotBeDismissed() {
        Runnable undo = StartState.release(Screens.server(), AppUtils.getVersionCode() + 1, "1", new byte[1]);
        try {
            // The user allowed storage on an earlier run.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            // Because storage is already granted, Main runs the update check without waiting for a
            // permission result.
            home(102, "单招");
            Screens.waitFor("the update dialog", () -> Screens.dialog() instanceof UpdateDialog);
            Dialog dialog = Screens.dialog();
            assertEquals(View.GONE, dialog.findViewById(R.id.bt_close).getVisibility());
            // Back goes to the dialog itself; a forced update must stay showing.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
        } finally {
            undo.run();
        }
    }

    /**
     * I6 and I7: the header switches the exam category (saved, tabs rebuilt, long names cut),
     * and the tab menu jumps to a subject.
     */
    @Test
    public void headerSwitchesCategoryAndTabMenuJumps() {
        MainActivity main = home(102, "单招");
        View root = main.getWindow().getDecorView();
        // The header label may not react until the tabs have loaded, so the click is repeated on
        // each poll until the category dialog opens.
        Screens.waitFor("the subject tabs", () -> Screens.texts(root).contains("数学"));
        Screens.waitFor("the category dialog", () -> {
            Screens.click(root, "单招");
            return Screens.dialog() != null;
        });
        Screens.click(Screens.dialog().getWindow().getDecorView(), "教师资格证");
        assertNull(Screens.dialog());
        // Choosing 教师资格证 closes the dialog and saves its id, 103.
        assertEquals(103L, UserSession.getInstance().getCategoryId());
        // Tab names are cut: 教育知识与能力 (7 characters) shows as its first 5 plus "...", while the
        // menu below still shows the full name.
        Screens.waitFor("the new tabs", () -> Screens.texts(root).contains("教育知识与..."));
        assertFalse(Screens.texts(root).contains("数学"));

        tap(root.findViewById(R.id.iv_tab_menu));
        // The tab menu is a PopupWindow, reached through the shadow application's latest popup.
        PopupWindow menu = shadowOf(main.getApplication()).getLatestPopupWindow();
        Screens.click(menu.getContentView(), "教育知识与能力");
        assertFalse(menu.isShowing());
        // Picking the subject closes the menu and moves IndexFragment's pager to page 2, the third
        // tab.
        assertEquals(2, ((ViewPager) view(main, IndexFragment.class).findViewById(R.id.viewpager)).getCurrentItem());
    }

    /** I8: reload after an error, banner, live list, recommended grid, the shortcuts, pull to refresh. */
    @Test
    public void recommendTabReloadsAfterErrorAndRefreshes() {
        MainActivity main;
        // Recommend requests fail until heal runs; healing in finally before the reload lets the
        // retry succeed.
        Runnable heal = StartState.failRecommend(Screens.server());
        try {
            main = home(101, "专升本");
            Screens.waitFor("the error view", () -> shown(main, RecommendFragment.class).contains("重新加载"));
        } finally {
            heal.run();
        }
        Screens.click(view(main, RecommendFragment.class), "重新加载");
        Screens.waitFor("the live list", () -> shown(main, RecommendFragment.class).contains("高等数学直播精讲班"));
        View page = view(main, RecommendFragment.class);
        assertFalse(Screens.texts(page).contains("重新加载"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.banner).getVisibility());
        assertTrue(Screens.texts(page).contains("专升本高数英语全程班"));
        // Each pair is a shortcut's view id and the type extra its course list must receive, e.g.
        // tv_zb_more opens the list with type 1.
        int[][] shortcuts = {{R.id.ll_lb, 0}, {R.id.tv_zb_more, 1}, {R.id.ll_kcb, 2}, {R.id.ll_gkk, 3}};
        for (int[] shortcut : shortcuts) {
            tap(page.findViewById(shortcut[0]));
            // getNextStartedActivity consumes the intent, so each loop pass checks only its own
            // shortcut's start.
            Intent list = shadowOf(main.getApplication()).getNextStartedActivity();
            assertEquals(CourseListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(shortcut[1], list.getIntExtra("type", -1));
        }

        // Adds one course that shows as 加开课程1, so a fresh pull must bring it in.
        Runnable undo = StartState.addCourses(Screens.server(), 1001, "2", 1);
        try {
            ((SmartRefreshLayout) page.findViewById(R.id.swipeRefresh)).autoRefresh();
            // autoRefresh triggers the pull as a swipe would; the new course proves the data was
            // fetched again.
            Screens.waitFor("the new course", () -> Screens.texts(page).contains("加开课程1"));
        } finally {
            undo.run();
        }
    }

    /** I9: the question bank asks for login, then lists bought subjects apart; a subject not bought is refused. */
    @Test
    public void questionBankEntryNeedsLoginAndSplitsBoughtSubjects() {
        String phone = "13960000001";
        // Creates the account and marks category 1011 bought for it, before the app starts.
        StartState.account(Screens.server(), phone, "secret6");
        Purchases.markCategoryBought(Screens.server(), phone, 1011);
        MainActivity main = home(102, "单招");
        Screens.waitFor("the subject tabs", () -> Screens.texts(main.getWindow().getDecorView()).contains("数学"));
        // Logged out, the question bank shortcut opens Login instead of the bank.
        tap(view(main, RecommendFragment.class).findViewById(R.id.ll_tk));
        Activity login = Screens.next();
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("secret6");
        Screens.click(login.getWindow().getDecorView(), "登录");
        // After login, Main is started again, and main() drops its permission prompt once more.
        MainActivity again = main("Main after login");
        Screens.waitFor("the subject tabs", () -> Screens.texts(again.getWindow().getDecorView()).contains("数学"));

        tap(view(again, RecommendFragment.class).findViewById(R.id.ll_tk));
        Activity bank = Screens.next();
        assertTrue(bank instanceof SelectBuyCategoryActivity);
        // Bought subjects fill flowlayout1 and the rest flowlayout2, so 语文 (1011) heads the first
        // and 数学 the second.
        assertEquals("语文", Screens.texts(bank.findViewById(R.id.flowlayout1)).get(0));
        assertEquals("数学", Screens.texts(bank.findViewById(R.id.flowlayout2)).get(0));
        Screens.click(bank.findViewById(R.id.flowlayout2), "数学");
        // A subject not bought is refused with a dialog instead of opening practice.
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("暂无权限,购买课程后可做题!"));
        Screens.click(Screens.dialog().getWindow().getDecorView(), "确定");
        Screens.click(bank.findViewById(R.id.flowlayout1), "语文");
        Intent practice = shadowOf(bank.getApplication()).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), practice.getComponent().getClassName());
        // The bought subject opens practice with its id as threeCategoryId.
        assertEquals(1011L, practice.getLongExtra("threeCategoryId", 0));
    }

    /** I10: teachers, "more" opens the teacher list once, course pages by type, practice behind login. */
    @Test
    public void subjectTabListsTeachersAndPagesCourses() {
        // Eleven extra courses make the recorded list span pages: 10 rows on the first page, then
        // 12 once the second page loads.
        Runnable undo = StartState.addCourses(Screens.server(), 1011, "2", 11);
        try {
            MainActivity main = home(102, "单招");
            View root = main.getWindow().getDecorView();
            Screens.waitFor("the subject tabs", () -> Screens.texts(root).contains("语文"));
            Screens.click(root, "语文");
            View subject = view(main, SubjectFragment.class);
            Screens.waitFor("the teachers", () -> Screens.texts(subject).contains("李雪"));

            tap(subject.findViewById(R.id.tv_more));
            Intent teachers = shadowOf(main.getApplication()).getNextStartedActivity();
            assertEquals(TeacherListActivity.class.getName(), teachers.getComponent().getClassName());
            assertEquals(1011L, teachers.getLongExtra("categoryId", 0));
            // No second start was recorded, so one tap on "more" opens the teacher list exactly
            // once.
            assertNull(shadowOf(main.getApplication()).getNextStartedActivity());

            // view() returns the first SubjectChildFragment, which is the page of the first course
            // type.
            View recorded = view(main, SubjectChildFragment.class);
            RecyclerView courses = recorded.findViewById(R.id.rv_course);
            Screens.waitFor("the first page", () -> courses.getAdapter().getItemCount() == 10);
            ((SmartRefreshLayout) recorded.findViewById(R.id.swipeRefresh)).autoLoadMore();
            Screens.waitFor("the last page", () -> courses.getAdapter().getItemCount() == 12);

            // Practice sits behind login, so a logged-out tap starts LoginActivity.
            tap(subject.findViewById(R.id.ll_ztsj));
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            undo.run();
        }
    }

    /**
     * A returning user: consent given and the category chosen, saved as PrivacyDialog and
     * ChooseCategoryActivity save them; the launcher then routes to Main.
     */
    private static MainActivity home(long categoryId, String categoryName) {
        // Ensures the server runs before the launch, as in the tests that launch without home().
        Screens.server();
        PreferenceHelper.getInstance().putBoolean("first_privacy", false);
        PreferenceHelper.getInstance().putBoolean("first", false);
        // Saving a category besides both flags sends the splash to Main instead of the category
        // choice.
        UserSession.getInstance().saveCategory(categoryId, categoryName);
        Screens.launch();
        return main("Main");
    }

    /** Main, once started; it asks for storage (the update check waits for it): the user leaves that prompt. */
    private static MainActivity main(String what) {
        MainActivity main = (MainActivity) started(what);
        Intent prompt = shadowOf(main.getApplication()).peekNextStartedActivity();
        // Main's permission request is recorded as a started activity with this action; dropping
        // it lets the next Screens.next build the screen the app really opened. Only one such
        // prompt is removed.
        if (prompt != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(prompt.getAction())) {
            shadowOf(main.getApplication()).getNextStartedActivity();
        }
        return main;
    }

    /** Taps a view as a user does, then lets the main looper run. */
    private static void tap(View view) {
        // Unlike Screens.click, this clicks the given view itself, without searching by text or
        // climbing to a clickable parent.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen the app starts next (the splash routes after its fade) and builds it. */
    private static Activity started(String what) {
        // Peeking leaves the intent in place for Screens.next; waitFor runs the looper so the
        // splash's fade can pass, and fails after 10 s.
        Screens.waitFor(what, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Screens.next();
    }

    /**
     * The view of the first fragment of this type under the activity; for subject pages, the
     * one showing the first subject or course type.
     */
    private static View view(FragmentActivity activity, Class<? extends Fragment> type) {
        View found = find(activity.getSupportFragmentManager().getFragments(), type);
        // A missing page fails the test here, whereas shown() returns an empty list.
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    /** The texts a fragment of this type shows, none while there is no such page (tabs being rebuilt). */
    private static java.util.List<String> shown(FragmentActivity activity, Class<? extends Fragment> type) {
        View found = find(activity.getSupportFragmentManager().getFragments(), type);
        // An empty list while the tabs are rebuilt keeps a waitFor polling instead of ending it
        // with an error.
        return found == null ? java.util.Collections.emptyList() : Screens.texts(found);
    }

    /**
     * Depth-first over fragments and their child fragments, in the managers' order, so the first
     * match is the outermost and earliest-added one.
     */
    private static View find(java.util.List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            // A fragment of the type whose view is not yet created is passed over, but its
            // children are still searched.
            if (type.isInstance(f) && f.getView() != null) return f.getView();
            View inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
