// Stand-in for Tencent TIC's demo view: a row of up to six video tiles, one per key.
package com.tencent.tic.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TICVideoRootView extends LinearLayout {
    private static final int MAX_TILES = 6;
    private final Map<String, TXCloudVideoView> tiles = new HashMap<>();

    public TICVideoRootView(Context context) {
        this(context, null);
    }

    public TICVideoRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The tile for the key, made if needed; null when all tiles are taken. */
    public TXCloudVideoView onMemberEnter(String key) {
        TXCloudVideoView view = tiles.get(key);
        if (view == null && tiles.size() < MAX_TILES) {
            view = new TXCloudVideoView(getContext());
            tiles.put(key, view);
            addView(view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return view;
    }

    public void onMemberLeave(String key) {
        TXCloudVideoView view = tiles.remove(key);
        if (view != null) removeView(view);
    }
}
