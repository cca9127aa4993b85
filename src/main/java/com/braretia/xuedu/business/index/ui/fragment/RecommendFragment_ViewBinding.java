/*
 * Connects RecommendFragment's seven view fields and its five clickable entries to the inflated
 * layout, and undoes that in unbind. The constructor resolves each required id and throws if a
 * view is missing or has the wrong type, then assigns the field on the fragment. The five entry
 * views get debouncing listeners that all forward to onViewClicked, which switches on the view id.
 * unbind nulls the fields, removes the listeners and throws if it is called a second time.
 */
package com.braretia.xuedu.business.index.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.EmptyView;
import com.youth.banner.Banner;

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: it is set in the constructor and cleared at the start of
   * unbind.
   */
  private RecommendFragment target;

  /**
   * These five views are click-only and have no field on the fragment, so unbind needs these
   * references to remove their listeners.
   */
  private View gkkView;

  private View kcbView;

  private View lbView;

  private View tkView;

  private View zbMoreView;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    // If any of these ids is missing from the layout, construction throws, and the message names
    // the affected field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    // ll_gkk, ll_kcb, ll_lb, ll_tk and tv_zb_more are fetched as plain Views, since no cast is
    // needed for listeners only.
    view = Utils.findRequiredView(source, R.id.ll_gkk, "method 'onViewClicked'");
    gkkView = view;
    // Each listener captures the final target, so clicks keep reaching the fragment until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kcb, "method 'onViewClicked'");
    kcbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lb, "method 'onViewClicked'");
    lbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tk, "method 'onViewClicked'");
    tkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zb_more, "method 'onViewClicked'");
    zbMoreView = view;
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
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so any later unbind call stops at the null check above.
    this.target = null;

    target.refreshLayout = null;
    target.banner = null;
    target.rv_live = null;
    target.rv_recommend = null;
    target.emptyView = null;
    target.llLive = null;
    target.llRecommend = null;

    // Removing the listeners drops their reference to the fragment, which each anonymous listener
    // holds through the captured target.
    gkkView.setOnClickListener(null);
    gkkView = null;
    kcbView.setOnClickListener(null);
    kcbView = null;
    lbView.setOnClickListener(null);
    lbView = null;
    tkView.setOnClickListener(null);
    tkView = null;
    zbMoreView.setOnClickListener(null);
    zbMoreView = null;
  }
}
