package com.braretia.xuedu.common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: the TextView shows the seconds left and is disabled until the count ends, then it
 * reads "重新获取" and can be tapped again.
 */
public class TextViewCountTimer extends CountDownTimer {

    private final TextView textView;

    public TextViewCountTimer(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
    }
}
