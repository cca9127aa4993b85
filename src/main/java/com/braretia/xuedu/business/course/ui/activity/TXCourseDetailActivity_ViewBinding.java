/*
 * Finds the views of TXCourseDetailActivity's layout and stores them in the activity's fields, and
 * sends clicks on four views (tv_enroll, ll_consult, ll_collect, toolbar_share) to the activity's
 * one onViewClicked method. The constructor does all lookups and listener wiring at once, and
 * unbind later nulls the same fields and removes the four listeners. The binding works only once:
 * after unbind the target is null and a second unbind throws.
 */
package com.braretia.xuedu.business.course.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.EmptyView;

/**
 * 课程详情  腾讯云视频播放器
 */
public class TXCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that it has already
   * run.
   */
  private TXCourseDetailActivity target;

  /**
   * The four click targets are kept here, apart from the activity's fields, so unbind can remove
   * their listeners. Three of them have no activity field at all.
   */
  private View viewTvEnroll;

  private View viewLlConsult;

  private View viewLlCollect;

  private View viewToolbarShare;

  @UiThread
  public TXCourseDetailActivity_ViewBinding(TXCourseDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXCourseDetailActivity_ViewBinding(final TXCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type.
    // The quoted text only names the member in that error.
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    // tv_enroll is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_enroll, "field 'tv_enroll' and method 'onViewClicked'");
    target.tv_enroll = Utils.castView(view, R.id.tv_enroll, "field 'tv_enroll'", TextView.class);
    viewTvEnroll = view;
    // Every listener calls the same onViewClicked with the clicked view, so the activity must tell
    // the four sources apart by that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.superPlayerView = Utils.findRequiredViewAsType(source, R.id.superPlayerView, "field 'superPlayerView'", SuperPlayerView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDprice = Utils.findRequiredViewAsType(source, R.id.tv_course_dprice, "field 'tvCourseDprice'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // Click-only views: each is found and given a listener, but never stored in the activity.
    view = Utils.findRequiredView(source, R.id.ll_consult, "method 'onViewClicked'");
    viewLlConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_share, "method 'onViewClicked'");
    viewToolbarShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TXCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so once this line has run a repeat call fails at the check above.
    this.target = null;

    target.rl_head = null;
    target.iv_collect = null;
    target.tv_collect = null;
    target.tv_enroll = null;
    target.superPlayerView = null;
    target.flVideo = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.tvCourseName = null;
    target.tvCourseDprice = null;
    target.tvCoursePrice = null;
    target.xTablayout = null;
    target.viewpager = null;
    target.emptyView = null;
    target.ll_bottom = null;
    target.fl_content = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity as target.
    viewTvEnroll.setOnClickListener(null);
    viewTvEnroll = null;
    viewLlConsult.setOnClickListener(null);
    viewLlConsult = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewToolbarShare.setOnClickListener(null);
    viewToolbarShare = null;
  }
}
