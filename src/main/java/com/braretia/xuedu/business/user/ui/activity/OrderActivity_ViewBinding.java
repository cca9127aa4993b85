/*
 * Binds the order screen's views into an OrderActivity and sends clicks on the submit button, the
 * course row and the three package pickers to its onViewClicked. The constructor fills the
 * activity's view fields by id under a root view and attaches a click forwarder to each clickable
 * view. unbind clears those fields and listeners and may be called only once.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.braretia.xuedu.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept so unbind can detach the listeners; ll_course and the three picker rows have no activity
   * field, so these are their only references here.
   */
  private View submitView;
  private View courseView;
  private View provinceView;
  private View schoolView;
  private View majorView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity activity) {
    // Searching from the decor view covers the activity's whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view has another type,
    // so every bound field is non-null once the constructor returns.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPackage = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'llPackage'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    View view;
    // tv_submit is both a field and a click target, so it is found once as a plain View, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // onViewClicked switches on the view id, so one listener body serves all five views; the
    // debouncing base ignores clicks until the re-enable task posted by the previous click has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvDiscountPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_discount_price2, "field 'tvDiscountPrice2'", TextView.class);
    target.tvPackageType = Utils.findRequiredViewAsType(source, R.id.tv_package_type, "field 'tvPackageType'", TextView.class);
    target.tvPackageProvice = Utils.findRequiredViewAsType(source, R.id.tv_package_provice, "field 'tvPackageProvice'", TextView.class);
    target.tvPackageSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_package_school_name, "field 'tvPackageSchoolName'", TextView.class);
    target.tvPackageSchool = Utils.findRequiredViewAsType(source, R.id.tv_package_school, "field 'tvPackageSchool'", TextView.class);
    target.tvPackageMajor = Utils.findRequiredViewAsType(source, R.id.tv_package_major, "field 'tvPackageMajor'", TextView.class);
    target.ivCourseRight = Utils.findRequiredViewAsType(source, R.id.iv_course_right, "field 'ivCourseRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_course, "method 'onViewClicked'");
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_package_provice, "method 'onViewClicked'");
    provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_package_school, "method 'onViewClicked'");
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_package_major, "method 'onViewClicked'");
    majorView = view;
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
    OrderActivity target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.llPackage = null;
    target.tvTotalPrice = null;
    target.tvDiscountPrice = null;
    target.tvSubmit = null;
    target.tvSalePrice = null;
    target.tvDiscountPrice2 = null;
    target.tvPackageType = null;
    target.tvPackageProvice = null;
    target.tvPackageSchoolName = null;
    target.tvPackageSchool = null;
    target.tvPackageMajor = null;
    target.ivCourseRight = null;

    // Detaching the listeners drops the references each anonymous listener holds to the activity
    // through target; after this, the activity's view fields are null and must not be used.
    submitView.setOnClickListener(null);
    submitView = null;
    courseView.setOnClickListener(null);
    courseView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
    majorView.setOnClickListener(null);
    majorView = null;
  }
}
