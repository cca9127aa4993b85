/*
 * Full-size state view that stacks a spinner, a grey message and an outlined button in a centred
 * vertical column. Every state change goes through show(), which sets the spinner and the message
 * and always hides the button, so setRefreshListener has to be called after setEmpty or setError
 * for the button to appear. The view starts in the loading state.
 */
package com.braretia.xuedu.common.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.utils.DensityUtils;

/**
 * 加载中 / 空数据 / 加载失败 状态页. setLoading, setEmpty and setError switch the state and hide
 * the button; setRefreshListener then shows the button with its text.
 */
public class EmptyView extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Built once in the constructor; show() and setRefreshListener only change their text,
     * visibility and click handler.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private TextView button;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Takes the touches, so the content behind it cannot be tapped.
        setClickable(true);
        progressBar = new ProgressBar(context);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(0xFF999999);
        textView.setGravity(Gravity.CENTER);
        // The 12dp top padding spaces the message from the spinner above it.
        textView.setPadding(0, DensityUtils.dp2px(12), 0, 0);
        addView(textView);
        button = new TextView(context);
        button.setTextSize(14);
        button.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
        button.setPadding(DensityUtils.dp2px(24), DensityUtils.dp2px(8), DensityUtils.dp2px(24), DensityUtils.dp2px(8));
        GradientDrawable background = new GradientDrawable();
        // The stroke width is 1 pixel, not dp, so the outline stays a hairline on every screen
        // density.
        background.setStroke(1, ContextCompat.getColor(context, R.color.colorTheme));
        background.setCornerRadius(DensityUtils.dp2px(18));
        button.setBackground(background);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dp2px(20);
        addView(button, params);
        // Starting in loading also hides the button, which has no text or listener yet.
        setLoading();
    }

    public void setLoading() {
        show(true, "加载中...");
    }

    /**
     * A null text shows "暂无数据".
     */
    public void setEmpty(String text) {
        show(false, text == null ? "暂无数据" : text);
    }

    public void setError() {
        show(false, "加载失败，请检查网络");
    }

    public void setRefreshListener(String text, OnRefreshListener listener) {
        setRefreshListener(text, true, listener);
    }

    /**
     * showLoading true switches to the loading state on a tap, before the listener runs.
     */
    public void setRefreshListener(String text, boolean showLoading, OnRefreshListener listener) {
        button.setText(text);
        button.setVisibility(VISIBLE);
        // The listener is called without a null check, so a non-null listener must be passed; each
        // call replaces the earlier click handler.
        button.setOnClickListener(v -> {
            if (showLoading) {
                setLoading();
            }
            listener.onRefresh();
        });
    }

    private void show(boolean loading, String text) {
        // GONE rather than INVISIBLE frees the spinner's space, so in the empty and error states
        // the message sits alone at the centre.
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        textView.setText(text);
        button.setVisibility(GONE);
    }
}
