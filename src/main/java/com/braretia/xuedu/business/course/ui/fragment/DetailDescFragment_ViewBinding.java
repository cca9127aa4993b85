/*
 * Binds DetailDescFragment's five view fields to the source layout. Taps on rl_teacher are routed
 * to onViewClicked through a debouncing listener. The tapped view is kept in rlTeacherView so that
 * unbind can remove the listener after clearing the fields.
 */
package com.braretia.xuedu.business.course.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.richtext.XRichText;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailDescFragment_ViewBinding implements Unbinder {
  private DetailDescFragment target;

  private View rlTeacherView;

  @UiThread
  public DetailDescFragment_ViewBinding(final DetailDescFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", XRichText.class);
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.rl_teacher, "field 'rlTeacher' and method 'onViewClicked'");
    target.rlTeacher = Utils.castView(view, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
    rlTeacherView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailDescFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.tvDesc = null;
    target.rlTeacher = null;

    // Removing the listener drops its hold on the fragment through the anonymous class.
    rlTeacherView.setOnClickListener(null);
    rlTeacherView = null;
  }
}
