/*
 * Modal spinner box. The constructor builds a centred vertical layout holding a spinner and a
 * white caption, and setText only swaps the caption, so the same dialog can be reused with
 * different messages.
 */
package com.braretia.xuedu.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.braretia.xuedu.common.utils.DensityUtils;

/**
 * 加载中对话框: a spinner over a short text on a dark rounded box. Touches outside do not close
 * it; back does.
 */
public class LoadingDialog extends Dialog {

    private TextView textView;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(20);
        layout.setPadding(padding, padding, padding, padding);
        // The 120dp minimum keeps the box from shrinking to the spinner's width when the caption
        // is short.
        layout.setMinimumWidth(DensityUtils.dp2px(120));
        GradientDrawable background = new GradientDrawable();
        // Black at alpha 0xCC (204 of 255, about 80%), so the content behind shows faintly.
        background.setColor(0xCC000000);
        background.setCornerRadius(DensityUtils.dp2px(8));
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setPadding(0, DensityUtils.dp2px(10), 0, 0);
        layout.addView(textView);
        setContentView(layout);
        // Clearing the window background leaves only the rounded box visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    /**
     * Works before or while the dialog is showing.
     */
    public void setText(String text) {
        textView.setText(text);
    }
}
