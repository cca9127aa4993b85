/*
 * Binds SettingActivity's version text and attaches a debounced click listener to each of four
 * views. All four call the activity's single onViewClicked, which tells them apart by view id.
 * Each clickable view is kept in its own field because the activity holds no field for it, and
 * unbind must reach it to remove the listener. unbind clears everything once; a second call
 * throws.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These four are click-only views, held so unbind can remove their listeners. All four are
   * non-null from the end of the constructor until unbind.
   */
  private View llAccountSafeClick;

  private View llAboutClick;

  private View llUpdateClick;

  private View tvLogoutClick;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The search starts at the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // Every lookup is required. A layout without one of these ids fails at bind time with an
    // exception naming the method, instead of leaving a row without a handler.
    view = Utils.findRequiredView(source, R.id.ll_account_safe, "method 'onViewClicked'");
    llAccountSafeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    llAboutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
    llUpdateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutClick = view;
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
    SettingActivity target = this.target;
    // target doubles as the bound flag. Once it is null, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    // Removing the listeners matters because each anonymous listener captures the activity. A view
    // that outlives the screen would otherwise keep the activity reachable.
    llAccountSafeClick.setOnClickListener(null);
    llAccountSafeClick = null;
    llAboutClick.setOnClickListener(null);
    llAboutClick = null;
    llUpdateClick.setOnClickListener(null);
    llUpdateClick = null;
    tvLogoutClick.setOnClickListener(null);
    tvLogoutClick = null;
  }
}
