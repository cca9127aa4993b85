/*
 * Binds DetailLiveListFragment's recyclerView field to R.id.recyclerView in the source view with
 * ButterKnife, throwing if that view is missing or not a RecyclerView, and nulls the field in
 * unbind.
 */
package com.braretia.xuedu.business.course.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

public class DetailLiveListFragment_ViewBinding implements Unbinder {
  private DetailLiveListFragment target;

  @UiThread
  public DetailLiveListFragment_ViewBinding(DetailLiveListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailLiveListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
