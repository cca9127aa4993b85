/*
 * Binds six views of TeacherDetailActivity's layout to the activity's fields in the constructor
 * and nulls them in unbind, which may run only once. This class sets no click listeners and only
 * does field lookups.
 */
package com.braretia.xuedu.business.course.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.braretia.xuedu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity activity;

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity activity) {
    // The lookup root is the activity window's decor view, so the content view must be set before
    // binding.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity activity, View source) {
    this.activity = activity;

    // A missing id or a view of another type makes this throw, naming the field from the quoted
    // text.
    activity.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    activity.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    activity.tvStudents = Utils.findRequiredViewAsType(source, R.id.tv_students, "field 'tvStudents'", TextView.class);
    activity.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailActivity activity = this.activity;
    // activity doubles as the bound flag: a second unbind finds null and throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.xTablayout = null;
    activity.viewpager = null;
    activity.tvIntroduce = null;
    activity.tvStudents = null;
    activity.ivHead = null;
    activity.tvName = null;
  }
}
