// Stand-in for progressroundbutton: a rounded button that shows its text and, while downloading, fills with the progress.
package com.xiaochen.progressroundbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AnimDownloadProgressButton extends View {
    public static final int NORMAL = 0;
    public static final int DOWNLOADING = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mColor = 0xFF2D8CF0;
    private float mTextSize;
    private float mProgress;
    private CharSequence mCurrentText = "";
    private int mState = NORMAL;

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        // Custom XML attributes are ignored here, unlike the library, which reads its own
        // attributes for colours, radius and text size.
        super(context, attrs);
        mTextSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        setClickable(true);
    }

    /** Text size in pixels. */
    public void setTextSize(float size) {
        mTextSize = size;
        invalidate();
    }

    /** Progress from 0 to 100. */
    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        mCurrentText = text;
        invalidate();
    }

    public void setState(int state) {
        mState = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setStyle(Paint.Style.FILL);
        // Any state but DOWNLOADING, including the library's INSTALLING, is drawn here as a plain
        // filled button with no animation.
        if (mState == DOWNLOADING) {
            mPaint.setColor(0xFFD6E8FC);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * Math.max(0, Math.min(100, mProgress)) / 100f, getHeight());
            mPaint.setColor(mColor);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            canvas.restore();
        } else {
            mPaint.setColor(mColor);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float y = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
        canvas.drawText(mCurrentText.toString(), getWidth() / 2f, y, mPaint);
    }
}
