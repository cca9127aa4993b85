/*
 * Hosts a live classroom screen that shows a shared whiteboard above a tabbed pager of video, chat
 * and notice pages. initData sets up the classroom manager, reads the user and room from the
 * session and the intent, asks for permissions, builds the views and logs in. A successful login
 * joins the classroom with a board callback. The board's init event then attaches the board view,
 * and a successful join builds the tabs. Fullscreen state is one flag, which the rotate button,
 * the back key and the log view's tap handler all read or set. onDestroy detaches the board, quits
 * the classroom, logs out and tears the manager down.
 */
package com.braretia.xuedu.business.board.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.rtmp.TXLog;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.tic.core.TICClassroomOption;
import com.tencent.tic.core.TICManager;
import com.tencent.tic.core.impl.utils.SdkUtil;
import com.tencent.trtc.TRTCCloud;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.board.ui.fragment.ChatFragment;
import com.braretia.xuedu.business.board.ui.fragment.NoticeFragment;
import com.braretia.xuedu.business.board.ui.fragment.VideoFragment;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.DensityUtils;
import com.braretia.xuedu.common.view.ToastIos;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the manager's IM status listener in initData and removes itself in
 * onDestroy, so forced-offline and expired-signature events reach it only while it is alive.
 */
public class TICBoardActvity extends BaseActivity implements TICManager.TICIMStatusListener {

    static final String TAG = "TICBoardActvity";
    /**
     * Tags the permission request so onRequestPermissionsResult handles only the results of
     * requestPermissions.
     */
    static final int REQUEST_PERMISSION_CODE = 1;

    // SDKAppID issued by the Tencent Cloud console (a placeholder: the app's own goes here)
    static final int SDK_APP_ID = 1400000000;

    /**
     * Taken from the manager before login; addBoardView, removeBoardView and the image-file
     * callback read its render view and file info.
     */
    TEduBoardController boardController;

    String userId;
    String userSign;

    /**
     * Read from the intent with a default of 0; it becomes the classId for joinClassroom and is
     * passed to the notice page.
     */
    int roomId;

    String avatarUrl;
    protected TICManager ticManager;
    TextView logView;
    EditText messageInput;
    XTabLayout tabLayout;
    ViewPager viewPager;
    String roomTitle;
    FrameLayout boardLayout;

    /**
     * The pager adapter reads these two lists by index, so a title and its fragment must sit at
     * the same position; setupTabs fills them in the order video, chat, notice.
     */
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept as a field so the activity holds the callback handed to the classroom option for as
     * long as it lives.
     */
    WeakBoardCallback boardCallback;

    /**
     * Set only by onHistoryDataSynced once the board reports that its history sync is done.
     */
    boolean historySynced = false;
    String pendingText = "";
    RelativeLayout headLayout;
    RelativeLayout fullTopLayout;

    /**
     * True between the rotate button's handler and exitFullscreen; back presses and log-view taps
     * branch on it.
     */
    boolean fullScreen;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The manager is created and initialised only in the main process; every later use of
        // ticManager in this class depends on that.
        if (SdkUtil.isMainProcess(this)) {
            ticManager = TICManager.getInstance();
            ticManager.init(this, SDK_APP_ID);
        }
        // Pans the window rather than resizing it when the soft keyboard opens, so the board's
        // fixed-size layout is not squeezed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        userId = String.valueOf(UserSession.getInstance().getUserInfo().getUser_id());
        userSign = getIntent().getStringExtra("userSign");
        roomId = getIntent().getIntExtra("roomId", 0);
        avatarUrl = UserSession.getInstance().getUserInfo().getImage();
        roomTitle = getIntent().getStringExtra("title");
        // Asks for audio, camera and storage up front. The request is asynchronous, so login goes
        // ahead without waiting for the answer.
        requestPermissions();
        boardController = ticManager.getBoardController();
        initView();
        // Login has to come first, because joinClassroom is only called from the login success
        // callback.
        login();
        ticManager.addIMStatusListener(this);
    }

    /**
     * Wires up the header, fullscreen controls and log view, and sizes the board frame for
     * portrait.
     */
    private void initView() {
        headLayout = findViewById(R.id.rl_head);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        TextView roomNameView = findViewById(R.id.tv_room_name);
        roomNameView.setText(roomTitle);
        TextView fullRoomNameView = findViewById(R.id.tv_full_title);
        fullRoomNameView.setText(roomTitle);

        logView = findViewById(R.id.tv_log);
        messageInput = findViewById(R.id.et_message_input);
        logView.setMovementMethod(ScrollingMovementMethod.getInstance());
        tabLayout = findViewById(R.id.xtablayout);
        viewPager = findViewById(R.id.viewpager);
        boardLayout = findViewById(R.id.fl_board);
        fullscreenButton = findViewById(R.id.iv_fullscreen);
        fullTopLayout = findViewById(R.id.rl_full_top);

        findViewById(R.id.iv_full_back).setOnClickListener(v -> {
            exitFullscreen();
        });

        // The board frame gets a 2:1 box the width of the screen; a 1080-pixel-wide screen gives
        // 1080 by 540.
        RelativeLayout.LayoutParams boardLayoutParams = (RelativeLayout.LayoutParams) boardLayout.getLayoutParams();
        boardLayoutParams.width = DensityUtils.getScreenWidth();
        boardLayoutParams.height = (int) (DensityUtils.getScreenWidth() * 0.5f);
        boardLayout.setLayoutParams(boardLayoutParams);

        // Tapping the log view toggles the top bar while in fullscreen and the fullscreen button
        // otherwise.
        logView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fullScreen) {
                    fullTopLayout.setVisibility(fullTopLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    fullscreenButton.setVisibility(fullscreenButton.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });

        // Enters fullscreen by turning the screen to landscape, hiding the header, tabs and pager,
        // and then swapping the frame's size.
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullscreenButton.setVisibility(View.GONE);
                headLayout.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                RelativeLayout.LayoutParams boardLayoutParams = (RelativeLayout.LayoutParams) boardLayout.getLayoutParams();
                // Swaps the two screen measures, so a 1080 by 2340 reading gives a 2340-wide,
                // 1080-high board to match the landscape orientation just requested.
                boardLayoutParams.width = DensityUtils.getScreenHeight();
                boardLayoutParams.height = DensityUtils.getScreenWidth();
                boardLayout.setLayoutParams(boardLayoutParams);
                fullScreen = true;
            }
        });
    }

    /**
     * The button that enters fullscreen; initView assigns it and the log view's tap handler shows
     * and hides it in portrait.
     */
    ImageView fullscreenButton;

    private boolean hasRecordAudioPermission() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasCameraPermission() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasStoragePermission() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Collects only the permissions not yet granted and sends them in one request; if nothing is
     * missing, no dialog appears.
     */
    protected void requestPermissions() {
        // 判断系统版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 系统版本低于6.0，无需申请权限
            return;
        }

        // 没有录音权限，就动态申请权限
        List<String> permissions = new ArrayList<>();
        if (!hasRecordAudioPermission()) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!hasCameraPermission()) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (!hasStoragePermission()) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.size() < 1) {
            return;
        }
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_PERMISSION_CODE);
    }

    /**
     * While in fullscreen, back returns to portrait and the activity stays open; only a second
     * press goes to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (fullScreen) {
            exitFullscreen();
        } else super.onBackPressed();
    }

    /**
     * Reverses the fullscreen handler: portrait, header, tabs and pager shown again, top bar
     * hidden, and the frame back to a 2:1 box based on the display width.
     */
    private void exitFullscreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        headLayout.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        fullTopLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams boardLayoutParams = (RelativeLayout.LayoutParams) boardLayout.getLayoutParams();
        boardLayoutParams.width = DensityUtils.getDisplayWidth();
        boardLayoutParams.height = (int) (DensityUtils.getDisplayWidth() * 0.5f);
        boardLayout.setLayoutParams(boardLayoutParams);
        fullScreen = false;
    }

    /**
     * Runs after a successful classroom join. It stops the local camera preview and audio, then
     * builds the three pages around the manager's TRTCCloud instance.
     */
    private void setupTabs() {
        trtcCloud = ticManager.getTRTCClound();
        // With no TRTCCloud from the manager, no tabs or fragments are created and the pager stays
        // empty.
        if (trtcCloud != null) {
            trtcCloud.stopLocalPreview();
            trtcCloud.stopLocalAudio();
            // Only fragments is cleared here; tabTitles is appended to as it stands.
            fragments.clear();
            tabTitles.add("视频");
            tabTitles.add("聊天");
            tabTitles.add("公告");
            fragments.add(new VideoFragment(ticManager, userId, trtcCloud));
            fragments.add(new ChatFragment(ticManager, avatarUrl));
            fragments.add(new NoticeFragment(ticManager, roomId));
            BoardPagerAdapter mAdapter = new BoardPagerAdapter(getSupportFragmentManager());
            // A limit equal to the tab count keeps all three pages alive, so switching tabs does
            // not recreate the video or chat page.
            viewPager.setOffscreenPageLimit(tabTitles.size());
            viewPager.setAdapter(mAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // Tab taps jump to the page without a scroll animation and close the keyboard, which
            // the chat input may have opened.
            tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition(), false);
                    hideKeyboard();
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {
                }
            });
        }
    }


    /**
     * Board callback that holds the activity through a WeakReference, so the board SDK keeping
     * this object does not keep a finished activity in memory. Most events are only logged; init
     * and history-sync events are forwarded to the activity.
     */
    private static class WeakBoardCallback implements TEduBoardController.TEduBoardCallback {
        WeakReference<TICBoardActvity> activityRef;

        WeakBoardCallback(TICBoardActvity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onTEBAddBoard(List<String> list, String s) {
            TXLog.i(TAG, "onTEBAddBoard:" + s);
        }


        @Override
        public void onTEBAddImageElement(String s) {
            Log.i(TAG, "onTEBAddImageElement:" + s);

        }


        @Override
        public void onTEBAddImagesFile(String s) {
            Log.i(TAG, "onTEBAddImagesFile:" + s);
            // On an image-file add, asks the board controller for that file's info, reaching it
            // through the weakly held activity.
            activityRef.get().boardController.getFileInfo(s);
        }


        @Override
        public void onTEBAddTranscodeFile(String s) {
            TXLog.i(TAG, "onTEBAddTranscodeFile:" + s);

        }


        @Override
        public void onTEBBackgroundH5StatusChanged(String s, String s1, int i) {
            Log.i(TAG, "onTEBBackgroundH5StatusChanged:" + s + " url:" + s1 + " status:" + i);
        }


        @Override
        public void onTEBDeleteBoard(List<String> list, String s) {
            TXLog.i(TAG, "onTEBDeleteBoard:" + s + "|" + list);

        }


        @Override
        public void onTEBError(int i, String s) {
            TXLog.i(TAG, "onTEBError:" + i + "|" + s);
        }


        @Override
        public void onTEBFileUploadProgress(String s, int i, int i1, int i2, float v) {
            TXLog.i(TAG, "onTEBFileUploadProgress:" + s + " percent:" + v);
        }


        @Override
        public void onTEBFileUploadStatus(String s, int i, int i1, String s1) {
            TXLog.i(TAG, "onTEBFileUploadStatus:" + s + " status:" + i);
        }


        @Override
        public void onTEBGotoBoard(String s, String s1) {
            TXLog.i(TAG, "onTEBGotoBoard:" + s1 + "|" + s);
        }


        @Override
        public void onTEBGotoStep(int i, int i1) {
            TXLog.i(TAG, "onTEBGotoStep:" + i + "|" + i1);
        }


        /**
         * Forwards the end of history sync, and does nothing if the activity has already been
         * collected.
         */
        @Override
        public void onTEBHistroyDataSyncCompleted() {
            TICBoardActvity activity = activityRef.get();
            if (activity != null) {
                activity.onHistoryDataSynced();
            }
        }


        @Override
        public void onTEBImageStatusChanged(String s, String s1, int i) {
            TXLog.i(TAG, "onTEBImageStatusChanged:" + s + "|" + s1 + "|" + i);
        }


        /**
         * The board's render view exists only once the board reports init, so that is when it is
         * attached to the layout.
         */
        @Override
        public void onTEBInit() {
            TICBoardActvity activity = activityRef.get();
            if (activity != null) {
                activity.addBoardView();
            }
        }


        @Override
        public void onTEBRectSelected() {
            TXLog.i(TAG, "onTEBRectSelected:");
        }


        @Override
        public void onTEBRedoStatusChanged(boolean b) {
            TXLog.i(TAG, "onTEBRedoStatusChanged:canredo:" + b);
        }


        @Override
        public void onTEBRefresh() {
            TXLog.i(TAG, "onTEBRefresh:");
        }


        @Override
        public void onTEBSetBackgroundImage(String s) {
            Log.i(TAG, "onTEBSetBackgroundImage:" + s);
        }


        @Override
        public void onTEBSnapshot(String s, int i, String s1) {
            Log.i(TAG, "onTEBSnapshot:" + s + " | " + i + "|" + s1);
        }


        @Override
        public void onTEBUndoStatusChanged(boolean b) {
            TXLog.i(TAG, "onTEBUndoStatusChanged:canUndo:" + b);
        }


        @Override
        public void onTEBVideoStatusChanged(String s, int i, float v, float v1) {
            Log.i(TAG, "onTEBVideoStatusChanged:" + s + " | " + i + "|" + v);
        }


        @Override
        public void onTEBWarning(int i, String s) {
            TXLog.i(TAG, "onTEBWarning:" + i + "|" + s);
        }


        @Override
        public void onTEBDeleteFile(String s) {

        }


        @Override
        public void onTEBFileTranscodeProgress(String s, String s1, String s2, TEduBoardController.TEduBoardTranscodeFileResult teduBoardTranscodeFileResult) {

        }


        @Override
        public void onTEBH5FileStatusChanged(String s, int i) {

        }


        @Override
        public void onTEBH5PPTStatusChanged(int i, String s, String s1) {

        }


        @Override
        public void onTEBSwitchFile(String s) {

        }


        @Override
        public void onTEBSyncData(String s) {

        }


    }

    /**
     * Set in setupTabs from the manager and shared with the video page; it stays null if setupTabs
     * never runs.
     */
    TRTCCloud trtcCloud;

    /**
     * Logs in with the user id from the session and the signature from the intent. Only on success
     * does it move on to joinClassroom; a failure is just logged.
     */
    private void login() {
        ticManager.login(userId, userSign, new TICManager.TICCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                logToScreen(userId + ":登录失败, err:" + errCode + "  msg: " + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                logToScreen(userId + ":登录成功");
                joinClassroom();
            }
        });
    }

    /**
     * Runs on whatever thread delivers the board callback; logToScreen posts its UI work to the
     * main thread.
     */
    private void onHistoryDataSynced() {
        historySynced = true;
        logToScreen("历史数据同步完成");
    }

    /**
     * Hides the keyboard using the decor view's window token; before the decor view exists it does
     * nothing.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        View view = getWindow().peekDecorView();
        if (view != null) {
            IBinder binder = view.getWindowToken();
            // 隐藏键盘
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    /**
     * Returns the layout resource for the base activity to inflate, after first making the status
     * bar transparent.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        fullScreen();
        return R.layout.activity_tic_board;
    }

    /**
     * Makes the status bar transparent and clears the translucent navigation flag. It changes only
     * bar styling, not the fullScreen orientation flag.
     */
    private void fullScreen() {
        StatusBarUtil.setTransparent(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * Joins the room with the board set up with drawing and data sync both turned off. The weak
     * callback is passed in so board init and history-sync events reach this activity.
     */
    private void joinClassroom() {

        boardCallback = new WeakBoardCallback(this);

        TEduBoardController.TEduBoardInitParam initParam = new TEduBoardController.TEduBoardInitParam();
        initParam.drawEnable = false;
        initParam.dataSyncEnable = false;
        TICClassroomOption option = new TICClassroomOption();
        option.classId = roomId;
        option.boardCallback = boardCallback;
        option.boardInitPara = initParam;
        ticManager.joinClassroom(option, new TICManager.TICCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The one error code singled out here also shows a toast saying the teacher has
                // not started yet; every other code is only logged.
                if (errCode == 10015) {
                    logToScreen("课堂不存在:" + roomId + " err:" + errCode + " msg:" + errMsg);
                    Toast.makeText(TICBoardActvity.this, "老师暂未开播，请稍后再来", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    logToScreen("进入课堂失败:" + roomId + " err:" + errCode + " msg:" + errMsg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                logToScreen("进入课堂成功:" + roomId);
                // Tabs are built only after a successful join, because the pages need the
                // manager's live TRTCCloud instance.
                setupTabs();
            }
        });
    }

    /**
     * Logs out through the manager and reports the result to the log; onDestroy calls it after
     * quitClassroom.
     */
    public void logout() {
        ticManager.logout(new TICManager.TICCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                logToScreen("登出失败, err:" + errCode + " msg: " + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                logToScreen(userId + ":登出成功");
            }
        });
    }

    /**
     * Writes to logcat right away, then passes the text to appendLog on the UI thread, so callers
     * on SDK callback threads can use it safely.
     */
    protected void logToScreen(final String s) {
        Log.i(TAG, s);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appendLog(s);
            }
        });
    }

    protected void appendLog(final String s) {
    }

    /**
     * Checks each denied permission and logs it only when the system would still show a rationale
     * for it. Denials are not retried.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        // 用户拒绝了权限
                        logToScreen(permissions[i] + " 权限未申请");
                    }
                }
            }
            // The base handler is called only for this activity's own request code.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Being forced offline shows a toast, logs the reason and closes the screen, which leads on to
     * onDestroy's teardown.
     */
    @Override
    public void onTICForceOffline() {
        ToastIos.getInstance().show("您已被踢下线，请检查后重新登录");
        logToScreen("您已被踢下线，请检查后重新登录");
        finish();
    }

    /**
     * An expired signature is only logged; the user stays on the screen.
     */
    @Override
    public void onTICUserSigExpired() {
        logToScreen("用户签名已过期！");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Both outcomes call finish, so the activity closes whether or not the quit succeeds.
     */
    private void quitClassroom() {
        this.ticManager.quitClassroom(false, new TICManager.TICCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                logToScreen("quitClassroom#onError: errCode = " + errCode + "  description " + errMsg);
                finish();
            }

            @Override
            public void onSuccess(Object data) {
                logToScreen("quitClassroom#onSuccess: " + data);
                finish();
            }
        });
    }


    /**
     * Tears down in order: stop listening for IM status, detach the board view, quit the
     * classroom, log out, then release the manager if one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ticManager.removeIMStatusListener(this);
        removeBoardView();
        quitClassroom();
        logout();
        if (this.ticManager != null) {
            this.ticManager.unInit();
        }
    }

    /**
     * Does nothing if there is no board controller, or if addBoardView never ran and left
     * boardContainer null.
     */
    private void removeBoardView() {
        if (boardController == null) {
            return;
        }
        View boardView = boardController.getBoardRenderView();
        if (boardContainer != null && boardView != null) {
            boardContainer.removeView(boardView);
        }
    }

    FrameLayout boardContainer;

    /**
     * Looks up the container, stores it for removeBoardView, and fills it with the board's render
     * view before logging the board SDK version.
     */
    void addBoardView() {
        boardContainer = findViewById(R.id.board_view_container);
        View boardView = boardController.getBoardRenderView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        boardContainer.addView(boardView, params);
        String sdkName = TEduBoardController.getVersion();
        logToScreen("正在使用白板：" + sdkName);
    }

    /**
     * Pager adapter that reads the activity's title and fragment lists directly, so its page count
     * and titles follow tabTitles.
     */
    class BoardPagerAdapter extends FragmentPagerAdapter {
        public BoardPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Indexes fragments with the position from tabTitles' count, which is why the two
            // lists must stay the same length.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
