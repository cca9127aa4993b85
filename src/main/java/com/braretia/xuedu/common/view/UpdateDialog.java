/*
 * Shows a non-cancelable app-update dialog with an HTML description, a tip line, a close button
 * and an animated progress button. The caller pushes progress with setProgress and then redraws it
 * with setProgressText, and it reacts to the dialog through three listeners: start,
 * end-of-download and close. Clicks on the progress button are routed by the stored progress value
 * and the one-time isStart flag. Calling isforceUpdate(true) hides the close button, so the dialog
 * can then only be left through the caller's own handling.
 */
package com.braretia.xuedu.common.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.utils.ClickUtils;
import com.braretia.xuedu.common.utils.DensityUtils;

/**
 * 功能:更新dialog
 */
@SuppressLint("ValidFragment")
public class UpdateDialog extends Dialog implements View.OnClickListener {
    Context mContext;

    private AnimDownloadProgressButton abt_progress;
    private ImageView bt_close;
    /**
     * Holds the last value passed to setProgress; 0 and 100 select the start and end actions in
     * the click handler.
     */
    int mProgress = 0;
    private TextView tv_content;
    CloseclickListener mCloseclickListener;
    boolean isforceUpdate = false;
    /**
     * Set by the first click that passes the fast-click check, and never reset in this class.
     */
    boolean isStart = false;
    private TextView tv_tip;
    StartProgressListener mStartProgressListner;
    EndDownclickListener mEndDownclickListener;

    public interface StartProgressListener {
        void onStartProgress();
    }

    public interface CloseclickListener {
        void onClose();
    }

    public interface EndDownclickListener {
        void onEndDown();
    }

    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        mContext = context;
        initView();

    }

    private void initView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update, null);
        bt_close = view.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(this);
        abt_progress = view.findViewById(R.id.abt_progress);
        tv_content = view.findViewById(R.id.tv_content);
        tv_tip = view.findViewById(R.id.tv_tip);
        // The back key and outside touches do not close the dialog, so the close button is the
        // only built-in way out.
        setCancelable(false);
        abt_progress.setTextSize(DensityUtils.dp2px(12.0F));
        abt_progress.setProgress(0.0F);
        abt_progress.setCurrentText("立即更新");
        abt_progress.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()){
                return;
            }
            // Once the caller has set progress to 100, each accepted click calls the end listener,
            // even after isStart is already true.
            if (mProgress == 100){
                if (mEndDownclickListener != null){
                    mEndDownclickListener.onEndDown();
                }
            }
            // Start fires at most once. For example, the first click at progress 0 sets isStart
            // and calls onStartProgress, and later clicks at progress 0 do nothing.
            if (!isStart){
                isStart = true;
                if (mProgress == 0){
                    if (mStartProgressListner != null){
                        mStartProgressListner.onStartProgress();
                    }
                }
            }
        });
        // During construction isforceUpdate is still false, so the close button starts out visible
        // until isforceUpdate(true) hides it.
        if (isforceUpdate){
            bt_close.setVisibility(View.GONE);
        }else {
            bt_close.setVisibility(View.VISIBLE);
        }
        setContentView(view);
    }


    public void isforceUpdate(boolean isforceUpdate){
        this.isforceUpdate = isforceUpdate;
        if (isforceUpdate){
            bt_close.setVisibility(View.GONE);
        }else {
            bt_close.setVisibility(View.VISIBLE);
        }
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_close:
                // The close listener must already be set, because it is called without a null
                // check before the dialog is dismissed.
                mCloseclickListener.onClose();
                dismiss();
                break;
        }
    }

    public void setCloseclickListener(CloseclickListener closeclickListener) {
        mCloseclickListener = closeclickListener;
    }

    public void setEndDownclickListener(EndDownclickListener endDownclickListener) {
        mEndDownclickListener = endDownclickListener;
    }

    public void setProgress(int progress) {
        // This only stores the value; nothing is redrawn until setProgressText, and the click
        // handler compares against it.
        mProgress = progress;
    }

    /**
     * 设置进度文字并刷新进度
     * @param progressText 进度文字
     */
    public void setProgressText(String progressText) {
        // For example, setProgress(45) followed by setProgressText("45%") moves the bar to 45 and
        // shows that text.
        abt_progress.setProgress(mProgress);
        abt_progress.setCurrentText(progressText);
        abt_progress.postInvalidate();
    }

    public void setStartProgressListner(StartProgressListener startProgressListner) {
        mStartProgressListner = startProgressListner;
    }

    /**
     * 设置下载状态
     */
    public void setStateDownload(){
        abt_progress.setState(1);
    }

    /**
     * 设置进度条下面的提示文字
     * @param tipText 内容
     */
    public void setTip(String tipText){
        tv_tip.setText(tipText);
    }

    /**
     * 设置dialog的内容
     * @param text 内容
     */
    public void setTvcontent(String text) {
        // The text is parsed as HTML, so markup such as line breaks or bold tags is rendered
        // instead of being shown literally.
        tv_content.setText(Html.fromHtml(text));
    }


}
