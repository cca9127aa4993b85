/*
 * Generic base for popups backed by a PopupWindow, with fluent setters; T is the subclass, so each
 * setter returns the subclass type. Call order matters. The context and options are set first.
 * apply() then builds the window once by calling initAttributes, inflating the layout and calling
 * initViews, and only after that can a show method run. When dimming is enabled, each show adds a
 * black overlay to the dim target, and onDismiss, registered as the window's dismiss listener,
 * clears it.
 */
package com.braretia.xuedu.common.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

/**
 * PopupWindow base for the app's popups. A subclass sets the context in its constructor, gives
 * its layout and options in initAttributes, and finds its views in initViews; apply() runs both
 * and builds the window. While it shows, the background dim (if enabled) darkens the dim view,
 * or the whole activity when none is set.
 */
public abstract class BasePopup<T extends BasePopup<T>> implements PopupWindow.OnDismissListener {

    /**
     * yGravity of showAtAnchorView
     */
    public static final int ABOVE = 1;
    /**
     * ABOVE and LEFT share the value 1, and BELOW and RIGHT share 2, so each only means something
     * in its own parameter.
     */
    public static final int BELOW = 2;
    /**
     * xGravity of showAtAnchorView
     */
    public static final int CENTER = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    /**
     * Null until apply() runs; showAtLocation and showAtAnchorView use it directly, so apply()
     * must come first.
     */
    private PopupWindow mPopupWindow;
    private Context mContext;
    private View mContentView;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable = true;
    private int mAnimationStyle;
    private boolean isBackgroundDim;
    /**
     * 0.7 gives an overlay alpha of (int) (255 * 0.7) = 178.
     */
    private float mDimValue = 0.7f;
    private ViewGroup mDimView;

    protected BasePopup() {
    }

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.mContext = context;
        return self();
    }

    public T setContentView(@LayoutRes int layoutId, int width, int height) {
        this.mLayoutId = layoutId;
        this.mWidth = width;
        this.mHeight = height;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.mFocusAndOutsideEnable = focusAndOutsideEnable;
        return self();
    }

    public T setAnimationStyle(@StyleRes int animationStyle) {
        this.mAnimationStyle = animationStyle;
        return self();
    }

    public T setBackgroundDimEnable(boolean isDim) {
        this.isBackgroundDim = isDim;
        return self();
    }

    public T setDimValue(float dimValue) {
        this.mDimValue = dimValue;
        return self();
    }

    public T setDimView(ViewGroup dimView) {
        this.mDimView = dimView;
        return self();
    }

    public T apply() {
        if (mPopupWindow == null) {
            // initAttributes runs here, before inflation, so it is where the subclass must call
            // setContentView with its layout.
            initAttributes();
            // With a null parent, the layout's own root size attributes are ignored; the window
            // takes mWidth and mHeight instead.
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
            if (mAnimationStyle != 0) {
                mPopupWindow.setAnimationStyle(mAnimationStyle);
            }
            mPopupWindow.setFocusable(mFocusAndOutsideEnable);
            mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOnDismissListener(this);
            initViews(mContentView, self());
        }
        return self();
    }

    public T showAtLocation(View parent, int gravity, int x, int y) {
        applyDim();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return self();
    }

    /**
     * Shows the popup against the anchor: yGravity ABOVE or BELOW (else over its middle), xGravity
     * LEFT or RIGHT of it (else centred on it), then moved by x and y.
     */
    public T showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        applyDim();
        // Measured here because the window has not laid the view out yet. A positive width is
        // exact, MATCH_PARENT uses the root view's width exactly, and WRAP_CONTENT measures
        // unbounded; the height is always unbounded.
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(
                mWidth > 0 ? mWidth : (mWidth == ViewGroup.LayoutParams.MATCH_PARENT ? anchor.getRootView().getWidth() : 0),
                mWidth == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        // Example: with an anchor 200 wide and a popup 100 wide, CENTER gives (200 - 100) / 2 =
        // 50. LEFT gives -100, which puts the popup's right edge at the anchor's left edge, and
        // RIGHT gives 200.
        int xOff = xGravity == LEFT ? -width : xGravity == RIGHT ? anchor.getWidth() : (anchor.getWidth() - width) / 2;
        // Offsets count from the anchor's bottom edge. ABOVE lifts the popup by its own height
        // plus the anchor's, so its bottom meets the anchor's top; the middle case lifts it by
        // half of that, which lines up the two centres.
        int yOff = yGravity == ABOVE ? -(height + anchor.getHeight()) : yGravity == BELOW ? 0 : -(height + anchor.getHeight()) / 2;
        mPopupWindow.showAsDropDown(anchor, xOff + x, yOff + y, Gravity.NO_GRAVITY);
        return self();
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        ViewGroup dimView = getDimTarget();
        if (dimView != null) {
            // Clears every drawable in the target's overlay, not just the one applyDim added.
            dimView.getOverlay().clear();
        }
    }

    private void applyDim() {
        ViewGroup dimView = getDimTarget();
        if (dimView != null) {
            ColorDrawable dim = new ColorDrawable(Color.BLACK);
            // The bounds come from the target's size at show time and do not follow later size
            // changes.
            dim.setBounds(0, 0, dimView.getWidth(), dimView.getHeight());
            dim.setAlpha((int) (255 * mDimValue));
            dimView.getOverlay().add(dim);
        }
    }

    private ViewGroup getDimTarget() {
        if (!isBackgroundDim) {
            return null;
        }
        if (mDimView != null) {
            return mDimView;
        }
        // With no dim view set, the activity window's root view is dimmed; any other context gets
        // no dim.
        return mContext instanceof Activity ? (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView() : null;
    }
}
