// Stand-in for Tencent TIC's demo helper: watches a fragment's window and reports when the soft keyboard shows or hides.
package com.tencent.tic.util;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

public class KeyboardStatusDetector {
    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean keyboardVisible);
    }

    private KeyboardVisibilityListener mVisibilityListener;
    private boolean mVisible;

    public KeyboardStatusDetector registerFragment(Fragment fragment) {
        View view = fragment.getView();
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            view.getWindowVisibleDisplayFrame(frame);
            int height = view.getRootView().getHeight();
            boolean visible = height - frame.bottom > height / 4;
            if (visible != mVisible) {
                mVisible = visible;
                if (mVisibilityListener != null) mVisibilityListener.onVisibilityChanged(visible);
            }
        });
        return this;
    }

    public void setmVisibilityListener(KeyboardVisibilityListener listener) {
        mVisibilityListener = listener;
    }
}
