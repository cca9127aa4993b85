/*
 * Binds the order detail screen's views to OrderDetailActivity. The constructor finds each
 * required view by id under source and stores it in the activity's fields, then wires the pay
 * button so a tap calls the activity's onViewClicked. unbind undoes both steps, nulling the fields
 * and removing the listener, and may run only once. The pay view is kept in payView because the
 * activity has no field for it, and unbind still needs to reach it.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Held only so unbind can remove the click listener. It is non-null from the end of the
   * constructor until unbind.
   */
  private View payView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The search starts at the window's decor view, so this must run after the content view is
    // set, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.llPayBottom = Utils.findRequiredViewAsType(source, R.id.ll_pay_bottom, "field 'llPayBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    payView = view;
    // The debouncing listener drops rapid repeat taps before it forwards the tap to onViewClicked,
    // so a double tap on pay is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target doubles as the bound flag. A second unbind finds it null and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvNo = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvPlan = null;
    target.llPayBottom = null;

    payView.setOnClickListener(null);
    payView = null;
  }
}
