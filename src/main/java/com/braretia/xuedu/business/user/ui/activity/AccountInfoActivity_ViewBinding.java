/*
 * Connects an AccountInfoActivity to its layout. The two-argument constructor looks up each
 * required view under a root view, stores the ones the activity keeps as fields, and routes clicks
 * from nine views to the activity's single onViewClicked handler, which tells them apart by view
 * id. Views that only need a listener are kept in this object's own fields so unbind can detach
 * them later. unbind must run once, and it clears the activity's view fields and every listener
 * set here.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the bindings as cleared, which is how a
   * second unbind is detected.
   */
  private AccountInfoActivity target;

  /**
   * Each click field keeps a view whose listener the constructor set, including the three views
   * with no activity field, so unbind can remove the listener without a second lookup.
   */
  private View tvNameClick;
  private View tvCityClick;
  private View tvEduClick;
  private View tvProClick;
  private View tvCollegeClick;
  private View llSexWomenClick;
  private View llSexManClick;
  private View ivHeadClick;
  private View tvCommitClick;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // Uses the window's decor view as the root, so every id looked up below must already be
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity activity, View view) {
    this.target = activity;

    View view_1;
    // findRequiredView throws IllegalStateException with this description if the id is absent.
    // castView then checks the type, so a layout where iv_head is not a CircleImageView fails here
    // rather than at first use.
    view_1 = Utils.findRequiredView(view, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    activity.ivHead = Utils.castView(view_1, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadClick = view_1;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // reset has been posted back to the main thread, so a fast double tap calls onViewClicked
    // once.
    view_1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // tv_phone only needs a field, so one typed lookup replaces the find-and-cast pair and no
    // listener is attached.
    activity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view_1 = Utils.findRequiredView(view, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    activity.tvName = Utils.castView(view_1, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClick = view_1;
    view_1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // The two check images get fields but no listener here.
    activity.ivCbWomen = Utils.findRequiredViewAsType(view, R.id.iv_cb_women, "field 'ivCbWomen'", ImageView.class);
    activity.ivCbMan = Utils.findRequiredViewAsType(view, R.id.iv_cb_man, "field 'ivCbMan'", ImageView.class);
    view_1 = Utils.findRequiredView(view, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    activity.tvCity = Utils.castView(view_1, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityClick = view_1;
    view_1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view_1 = Utils.findRequiredView(view, R.id.tv_edu, "field 'tvEdu' and method 'onViewClicked'");
    activity.tvEdu = Utils.castView(view_1, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    tvEduClick = view_1;
    view_1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view_1 = Utils.findRequiredView(view, R.id.tv_pro, "field 'tvPro' and method 'onViewClicked'");
    activity.tvPro = Utils.castView(view_1, R.id.tv_pro, "field 'tvPro'", TextView.class);
    tvProClick = view_1;
    view_1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view_1 = Utils.findRequiredView(view, R.id.tv_college, "field 'tvCollege' and method 'onViewClicked'");
    activity.tvCollege = Utils.castView(view_1, R.id.tv_college, "field 'tvCollege'", TextView.class);
    tvCollegeClick = view_1;
    view_1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // This view has no activity field, only a listener, so the description string names just the
    // method.
    view_1 = Utils.findRequiredView(view, R.id.ll_sex_women, "method 'onViewClicked'");
    llSexWomenClick = view_1;
    view_1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view_1 = Utils.findRequiredView(view, R.id.ll_sex_man, "method 'onViewClicked'");
    llSexManClick = view_1;
    view_1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // tv_commit is likewise click-only. All nine listeners share one handler, so onViewClicked
    // must switch on the id of the view it receives.
    view_1 = Utils.findRequiredView(view, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitClick = view_1;
    view_1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound view tree.
    target.ivHead = null;
    target.tvPhone = null;
    target.tvName = null;
    target.ivCbWomen = null;
    target.ivCbMan = null;
    target.tvCity = null;
    target.tvEdu = null;
    target.tvPro = null;
    target.tvCollege = null;

    // Each listener holds the activity, so removing it breaks the link from view to activity
    // before the click field itself is cleared.
    ivHeadClick.setOnClickListener(null);
    ivHeadClick = null;
    tvNameClick.setOnClickListener(null);
    tvNameClick = null;
    tvCityClick.setOnClickListener(null);
    tvCityClick = null;
    tvEduClick.setOnClickListener(null);
    tvEduClick = null;
    tvProClick.setOnClickListener(null);
    tvProClick = null;
    tvCollegeClick.setOnClickListener(null);
    tvCollegeClick = null;
    llSexWomenClick.setOnClickListener(null);
    llSexWomenClick = null;
    llSexManClick.setOnClickListener(null);
    llSexManClick = null;
    tvCommitClick.setOnClickListener(null);
    tvCommitClick = null;
  }
}
