/*
 * Binds MineFragment's header views and five tiles by id, and wires the edit label and each tile
 * to onViewClicked. The clickable views are also kept in fields of this class, so unbind can
 * remove their listeners after it clears the fragment's fields. The binding is one-shot: after
 * unbind the target is null and any further unbind throws.
 */
package com.braretia.xuedu.business.user.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Views that hold click listeners are kept here because unbind nulls the fragment's fields
   * before it detaches the listeners.
   */
  private View tvEditView;

  private View rlCollectView;

  private View rlOrderView;

  private View rlBrowseView;

  private View rlSystemView;

  private View rlHelpView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found first, then cast to the field type, stored, and given
    // a listener.
    View view;
    // Lookups throw when the id is missing from source or the view has another type; the
    // description string is used in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // DebouncingOnClickListener drops a second click that arrives within the same short window.
    // Every handler passes the clicked view, and onViewClicked switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTag is bound but gets no click listener.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
    target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_browse, "field 'rlBrowse' and method 'onViewClicked'");
    target.rlBrowse = Utils.castView(view, R.id.rl_browse, "field 'rlBrowse'", RelativeLayout.class);
    rlBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system, "field 'rlSystem' and method 'onViewClicked'");
    target.rlSystem = Utils.castView(view, R.id.rl_system, "field 'rlSystem'", RelativeLayout.class);
    rlSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    rlHelpView = view;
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
    MineFragment target = this.target;
    // Guards against a second unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvEdit = null;
    target.tvTag = null;
    target.rlCollect = null;
    target.rlOrder = null;
    target.rlBrowse = null;
    target.rlSystem = null;
    target.rlHelp = null;

    // Detaching the listeners releases the anonymous handlers, which hold the fragment as target.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlBrowseView.setOnClickListener(null);
    rlBrowseView = null;
    rlSystemView.setOnClickListener(null);
    rlSystemView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
  }
}
