/*
 * Binds an OrderListFragment's list and refresh layout from its inflated view, and clears them
 * again on unbind.
 */
package com.braretia.xuedu.business.user.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braretia.xuedu.R;

@SuppressWarnings("AlibabaAvoidNamingWithWrongStyle")
public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    @UiThread
    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if source lacks the id or the view is of
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListFragment target = this.target;
        // unbind works once: the target is nulled first, so a second call throws instead of
        // touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefresh = null;
    }
}
