/*
 * Binds a SubjectChildFragment's refresh layout and course list to views found under a given root
 * view, and clears them again on unbind. unbind works once: it nulls target and throws if it is
 * called again.
 */
package com.braretia.xuedu.business.index.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braretia.xuedu.R;

public class SubjectChildFragment_ViewBinding implements Unbinder {
    private SubjectChildFragment target;

    @UiThread
    public SubjectChildFragment_ViewBinding(SubjectChildFragment target, View source) {
        this.target = target;

        // The view with id swipeRefresh must be a SmartRefreshLayout, or the typed lookup fails.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'",
            SmartRefreshLayout.class);
        target.rv_course = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rv_course'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv_course = null;
    }
}
