/*
 * Connects IndexFragment's annotated view fields and its click handler to views in the inflated
 * layout, and disconnects them again. The constructor looks up each required id, casts the view to
 * the field's type and stores it on the fragment. tv_major, tv_search and iv_tab_menu each get a
 * debouncing listener that forwards to onViewClicked. unbind clears those fields and listeners and
 * may run only once per binding.
 */
package com.braretia.xuedu.business.index.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.braretia.xuedu.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the binding as released.
   */
  private IndexFragment target;

  private View tvMajorView;

  /**
   * tv_search and iv_tab_menu have no field on the fragment, so these references are the only
   * handles unbind has for removing their listeners.
   */
  private View tvSearchView;

  private View tabMenuView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // tv_major is both a field and a click source. It is fetched once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_major, "field 'tv_major' and method 'onViewClicked'");
    target.tv_major = Utils.castView(view, R.id.tv_major, "field 'tv_major'", TextView.class);
    tvMajorView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open two
    // dialogs or popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tab_menu, "method 'onViewClicked'");
    tabMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind call fails here instead of calling setOnClickListener on view references
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.rl_tab = null;
    target.xTablayout = null;
    target.viewpager = null;
    target.tv_major = null;

    tvMajorView.setOnClickListener(null);
    tvMajorView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tabMenuView.setOnClickListener(null);
    tabMenuView = null;
  }
}
