/*
 * Butter Knife binding for CoursePackageListActivity. It finds the RecyclerView and
 * SmartRefreshLayout by id in the given view, which defaults to the window's decor view, and
 * assigns them to the activity's fields, throwing if either is missing or has the wrong type.
 * unbind clears both fields and the target, and it throws if called twice.
 */
package com.braretia.xuedu.business.course.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braretia.xuedu.R;

public class CoursePackageListActivity_ViewBinding implements Unbinder {
  private CoursePackageListActivity target;

  @UiThread
  public CoursePackageListActivity_ViewBinding(CoursePackageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageListActivity_ViewBinding(CoursePackageListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
