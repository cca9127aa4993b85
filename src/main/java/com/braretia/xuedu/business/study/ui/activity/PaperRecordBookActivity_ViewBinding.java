/*
 * Binds the four views of PaperRecordBookActivity to its fields by view id and clears them again
 * on unbind.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.ToolBar;

/**
 * Keeps the activity until unbind; after that the field is null and marks the bindings as cleared.
 */
public class PaperRecordBookActivity_ViewBinding implements Unbinder {
  private PaperRecordBookActivity target;

  /**
   * Uses the window's decor view as the root, so every view in the activity's content can be
   * found.
   */
  @UiThread
  public PaperRecordBookActivity_ViewBinding(PaperRecordBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws an IllegalStateException naming the field, so
   * the layout and the fields must agree.
   */
  @UiThread
  public PaperRecordBookActivity_ViewBinding(PaperRecordBookActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", ToolBar.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Works only once: a second call throws. The fields are set to null so the activity no longer
   * holds views after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaperRecordBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_pro_name = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
