// Stand-in for Tencent's SuperPlayer kit: a black box showing the title of what "plays"; no video is
// decoded. It keeps the play state (1 playing, 0 none) and the play mode (1 window,
// 2 fullscreen, 3 float), and tells the callback when the mode changes.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperPlayerView extends FrameLayout {
    public static final int PLAYSTATE_NONE = 0;
    public static final int PLAYSTATE_PLAYING = 1;
    public static final int PLAYMODE_WINDOW = 1;
    public static final int PLAYMODE_FULLSCREEN = 2;
    public static final int PLAYMODE_FLOAT = 3;

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    private final TextView titleView;
    private OnSuperPlayerViewCallback callback;
    private int playState = PLAYSTATE_NONE;
    private int playMode = PLAYMODE_WINDOW;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    /**
     * The url is ignored and the state turns to playing at once, where the kit plays the model's
     * url.
     */
    public void playWithModel(SuperPlayerModel model) {
        titleView.setText(model.title);
        playState = PLAYSTATE_PLAYING;
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void requestPlayMode(int mode) {
        int old = playMode;
        if (mode == old) return;
        playMode = mode;
        if (callback == null) return;
        if (old == PLAYMODE_FULLSCREEN) callback.onStopFullScreenPlay();
        if (mode == PLAYMODE_FULLSCREEN) callback.onStartFullScreenPlay();
        else if (mode == PLAYMODE_FLOAT) callback.onStartFloatWindowPlay();
    }

    /** Host paused; the play state is kept for onResume. */
    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Empty here; in the kit this stops playback and frees the player.
     */
    public void release() {
    }

    public void resetPlayer() {
        titleView.setText(null);
        playState = PLAYSTATE_NONE;
        playMode = PLAYMODE_WINDOW;
    }
}
