/*
 * Binds AccountSafeActivity to its layout. It finds tv_phone into the activity's field and sends
 * debounced clicks on ll_pwd to onViewClicked, keeping that view here so unbind can remove its
 * listener. unbind clears both and may run only once.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View llPwdClick;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Looks views up under the window's decor view, so both ids must already be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity activity, View view) {
    this.target = activity;

    View view_1;
    activity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view_1 = Utils.findRequiredView(view, R.id.ll_pwd, "method 'onViewClicked'");
    llPwdClick = view_1;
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
    AccountSafeActivity target = this.target;
    // A null target means unbind already ran, and running it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    llPwdClick.setOnClickListener(null);
    llPwdClick = null;
  }
}
