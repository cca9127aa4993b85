/*
 * Binds TeacherListActivity's RecyclerView and SmartRefreshLayout fields from the layout when
 * constructed, and nulls both in unbind.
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

public class TeacherListActivity_ViewBinding implements Unbinder {
  private TeacherListActivity activity;

  @UiThread
  public TeacherListActivity_ViewBinding(TeacherListActivity activity) {
    // Looks views up under the window's decor view, so the activity's layout must be set first.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TeacherListActivity_ViewBinding(TeacherListActivity activity, View source) {
    this.activity = activity;

    // Both lookups are required: a missing id or a wrong view type throws with the quoted field
    // name.
    activity.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListActivity activity = this.activity;
    // A second unbind finds activity already null and throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.rvTeacher = null;
    activity.refreshLayout = null;
  }
}
