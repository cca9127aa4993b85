/*
 * Sets and later clears the recyclerView field of a DetailRecordListFragment, taking the view with
 * id recyclerView from the given root.
 */
package com.braretia.xuedu.business.course.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

public class DetailRecordListFragment_ViewBinding implements Unbinder {

  private DetailRecordListFragment target;

  @UiThread
  public DetailRecordListFragment_ViewBinding(DetailRecordListFragment target, View source) {
    this.target = target;

    // Fails with an exception when that id is absent or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailRecordListFragment target = this.target;
    // Only the first unbind succeeds, because it nulls target and later calls then throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
