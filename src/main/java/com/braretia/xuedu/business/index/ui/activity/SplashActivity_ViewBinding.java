/*
 * Binds SplashActivity's root ConstraintLayout, the view the fade runs on, and clears it on
 * unbind.
 */
package com.braretia.xuedu.business.index.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Fails if the layout has no coordinator view or that view is not a ConstraintLayout.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
  }
}
