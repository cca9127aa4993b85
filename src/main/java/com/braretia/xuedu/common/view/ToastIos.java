package com.braretia.xuedu.common.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.braretia.xuedu.common.utils.AppUtils;
import com.braretia.xuedu.common.utils.DensityUtils;

/**
 * iOS 风格的居中提示: white text on a dark rounded box in the middle of the screen. Uses the
 * application context, so callers pass none; a new message replaces the one showing.
 */
public class ToastIos {

    private static ToastIos instance;
    private Toast toast;

    public static synchronized ToastIos getInstance() {
        if (instance == null) {
            instance = new ToastIos();
        }
        return instance;
    }

    public void show(String message) {
        if (toast != null) {
            toast.cancel();
        }
        TextView textView = new TextView(AppUtils.getContext());
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(DensityUtils.dp2px(20), DensityUtils.dp2px(12), DensityUtils.dp2px(20), DensityUtils.dp2px(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(DensityUtils.dp2px(8));
        textView.setBackground(background);
        toast = new Toast(AppUtils.getContext());
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
