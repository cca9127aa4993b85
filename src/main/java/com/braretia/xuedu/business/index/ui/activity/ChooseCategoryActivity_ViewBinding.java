/*
 * Connects ChooseCategoryActivity's view fields to its layout and routes submit taps to
 * onViewClicked; unbind reverses both. The one-argument constructor binds against the window's
 * decor view. The submit view is kept so its listener can be removed later.
 */
package com.braretia.xuedu.business.index.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

public class ChooseCategoryActivity_ViewBinding implements Unbinder {
  private ChooseCategoryActivity target;

  /**
   * Holds the submit view so unbind can detach its click listener.
   */
  private View view2131297080;

  @UiThread
  public ChooseCategoryActivity_ViewBinding(ChooseCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCategoryActivity_ViewBinding(final ChooseCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297080 = view;
    // The debouncing listener drops taps that arrive in quick succession, so onViewClicked, which
    // finishes the activity, is not run twice for one double tap.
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
    ChooseCategoryActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSubmit = null;

    view2131297080.setOnClickListener(null);
    view2131297080 = null;
  }
}
