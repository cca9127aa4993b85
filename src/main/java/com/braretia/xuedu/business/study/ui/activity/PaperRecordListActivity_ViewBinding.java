/*
 * Binds the list and refresh views of PaperRecordListActivity, wires the toolbar's right button to
 * onViewClicked, and undoes both on unbind.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braretia.xuedu.R;

public class PaperRecordListActivity_ViewBinding implements Unbinder {
  private PaperRecordListActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View toolbarRightView;

  /**
   * Uses the window's decor view as the root, so every view in the activity's content can be
   * found.
   */
  @UiThread
  public PaperRecordListActivity_ViewBinding(PaperRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws an IllegalStateException if any bound id is missing or has the wrong type. The click
   * view only needs to exist, not to have a set type.
   */
  @UiThread
  public PaperRecordListActivity_ViewBinding(final PaperRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    toolbarRightView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks, so a double tap does not open
    // the exam twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Works only once: a second call throws. Detaching the listener and dropping the view reference
   * frees both the activity and the button.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaperRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;

    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
