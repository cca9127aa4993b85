/*
 * Binds the top bar, tab strip and view pager of a StudyMainFragment's layout to its fields and
 * clears them on unbind. A lookup throws when an id is missing or the view has another type, and
 * unbind throws if it is called a second time.
 */
package com.braretia.xuedu.business.study.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.braretia.xuedu.R;

public class StudyMainFragment_ViewBinding implements Unbinder {
  private StudyMainFragment target;

  @UiThread
  public StudyMainFragment_ViewBinding(StudyMainFragment target, View source) {
    this.target = target;

    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.tb_study_main, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_study_main, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.ll_top = null;
    target.xTablayout = null;
    target.viewPager = null;
  }
}
