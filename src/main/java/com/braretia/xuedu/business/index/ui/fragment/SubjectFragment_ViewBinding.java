/*
 * Connects a SubjectFragment to its inflated layout. The constructor assigns six view fields by id
 * and routes clicks on five views to onViewClicked; unbind undoes both. The click views are kept
 * in their own fields because unbind needs them to remove the listeners after the target's fields
 * are cleared. A binding can be used only once: unbind nulls target first and throws
 * IllegalStateException if it is called again.
 */
package com.braretia.xuedu.business.index.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.braretia.xuedu.R;

public class SubjectFragment_ViewBinding implements Unbinder {
    private SubjectFragment target;

    /**
     * Held only so unbind can detach their listeners; the fragment has no fields for these views.
     */
    private View tvMoreView;
    private View llZtsjView;
    private View llMnsjView;
    private View llZjlxView;
    private View llCglxView;

    @UiThread
    public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
        this.target = target;

        // Each typed lookup fails if the id is absent under source or if the view is not of the
        // stated class. The quoted text names the field in that error.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'",
            SwipeRefreshLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.rv_teacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rv_teacher'", RecyclerView.class);
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.ll_teacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession. doClick
        // passes the clicked view on, so the fragment can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same local view variable is reused for all five lookups, so each result is saved
        // here before the next lookup overwrites it.
        tvMoreView = view;
        view = Utils.findRequiredView(source, R.id.ll_ztsj, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llZtsjView = view;
        view = Utils.findRequiredView(source, R.id.ll_mnsj, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llMnsjView = view;
        view = Utils.findRequiredView(source, R.id.ll_zjlx, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llZjlxView = view;
        view = Utils.findRequiredView(source, R.id.ll_cglx, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llCglxView = view;
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectFragment target = this.target;
        // Checking and nulling target first makes a second unbind fail at once instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.appbar = null;
        target.rv_teacher = null;
        target.xTablayout = null;
        target.viewpager = null;
        target.ll_teacher = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the fragment.
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        llZtsjView.setOnClickListener(null);
        llZtsjView = null;
        llMnsjView.setOnClickListener(null);
        llMnsjView = null;
        llZjlxView.setOnClickListener(null);
        llZjlxView = null;
        llCglxView.setOnClickListener(null);
        llCglxView = null;
    }
}
