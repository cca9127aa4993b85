/*
 * Binds SelectBuyCategoryActivity's two flow layouts and its empty view to the layout, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * fails if a view id is missing or its type differs.
 */
package com.braretia.xuedu.business.index.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.EmptyView;

public class SelectBuyCategoryActivity_ViewBinding implements Unbinder {
  private SelectBuyCategoryActivity target;

  @UiThread
  public SelectBuyCategoryActivity_ViewBinding(SelectBuyCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBuyCategoryActivity_ViewBinding(SelectBuyCategoryActivity target, View source) {
    this.target = target;

    target.flowlayout1 = Utils.findRequiredViewAsType(source, R.id.flowlayout1, "field 'flowlayout1'", FlowLayout.class);
    target.flowlayout2 = Utils.findRequiredViewAsType(source, R.id.flowlayout2, "field 'flowlayout2'", FlowLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBuyCategoryActivity target = this.target;
    // target is nulled first so that a repeated unbind is reported instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayout1 = null;
    target.flowlayout2 = null;
    target.emptyView = null;
  }
}
