/*
 * Finds the RecyclerView and the SmartRefreshLayout of QuestionCollectListActivity and writes them
 * into its fields. unbind sets those fields back to null. A second unbind throws, because the
 * target is already null.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braretia.xuedu.R;

public class QuestionCollectListActivity_ViewBinding implements Unbinder {
    private QuestionCollectListActivity target;

    @UiThread
    public QuestionCollectListActivity_ViewBinding(QuestionCollectListActivity target) {
        // The window's decor view is the root searched for both ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionCollectListActivity_ViewBinding(QuestionCollectListActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type fails here, and the error names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionCollectListActivity target = this.target;
        if (target == null) {
            // The target is null after the first unbind, so calling unbind again throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.swipeRefresh = null;
    }
}
