/*
 * Binds ChapterListActivity's subject label, toolbar, list and refresh layout from a view tree
 * into its fields, and unbind clears them; calling unbind twice throws.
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

public class ChapterListActivity_ViewBinding implements Unbinder {
  private ChapterListActivity target;

  @UiThread
  public ChapterListActivity_ViewBinding(ChapterListActivity target) {
    // Roots the search at the decor view, so views anywhere in the window's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterListActivity_ViewBinding(ChapterListActivity target, View source) {
    this.target = target;

    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    // The toolbar field maps to the id mToolbar; the layout must define it along with the other
    // three ids, or construction fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", ToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.tv_pro_name = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
