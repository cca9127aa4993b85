/*
 * Binds BaseQuestionActivity's toolbar, pager, collect icon and label, commit button and empty
 * view from a view tree into the activity's fields, and unbind clears them again. The one-argument
 * constructor searches the window's decor view, and unbind may run only once per binding.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.EmptyView;
import com.braretia.xuedu.common.view.NoScrollViewPager;
import com.braretia.xuedu.common.view.ToolBar;

public class BaseQuestionActivity_ViewBinding implements Unbinder {
  private BaseQuestionActivity target;

  @UiThread
  public BaseQuestionActivity_ViewBinding(BaseQuestionActivity target) {
    // The decor view holds the whole window content, so every id is searched across the full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseQuestionActivity_ViewBinding(BaseQuestionActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type, so the layout must contain all six.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'toolbar'", ToolBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseQuestionActivity target = this.target;
    // A second call throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewpager = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.tvCommit = null;
    target.empty_view = null;
  }
}
