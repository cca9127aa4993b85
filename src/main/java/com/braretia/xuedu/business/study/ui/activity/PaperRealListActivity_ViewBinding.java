/*
 * Binds the four views of PaperRealListActivity to its fields by view id and clears them again on
 * unbind.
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
 * Holds the activity only between binding and unbind; a null target means the bindings were
 * cleared.
 */
public class PaperRealListActivity_ViewBinding implements Unbinder {
  private PaperRealListActivity target;

  /**
   * Binds against the window's decor view, so every view in the activity's content can be found.
   */
  @UiThread
  public PaperRealListActivity_ViewBinding(PaperRealListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the field when the id is missing or the
   * view has another type, so a layout change fails here and not later on use.
   */
  @UiThread
  public PaperRealListActivity_ViewBinding(PaperRealListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", ToolBar.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Works only once: a second call throws. Nulling the fields leaves the activity holding no views
   * after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaperRealListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_pro_name = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
