/*
 * Wires the password-change screen's views into the fields of a ChangePwdActivity and routes
 * clicks from its three clear icons and its reset text to the activity's onViewClicked. The
 * constructor looks up every view under a source root, keeps the four clickable views in its own
 * fields, and attaches debounced listeners to them. unbind later nulls the activity's fields and
 * detaches those listeners. It can run only once, because a second call finds target already null
 * and throws.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners even after the
   * activity's own fields have been cleared.
   */
  private View viewIvOldPwdClear;

  private View viewIvNewPwdClear;

  private View viewIvNewPwdClear2;

  private View viewTvReset;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    // Lookup and cast are separate steps here because the same view is both stored in a field and
    // given a listener. The description string names both for the error raised if the id is
    // missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.iv_old_pwd_clear, "field 'ivOldPwdClear' and method 'onViewClicked'");
    target.ivOldPwdClear = Utils.castView(view, R.id.iv_old_pwd_clear, "field 'ivOldPwdClear'", ImageView.class);
    viewIvOldPwdClear = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap on a clear icon
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vOldPwd = Utils.findRequiredView(source, R.id.v_old_pwd, "field 'vOldPwd'");
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_pwd_clear, "field 'ivNewPwdClear' and method 'onViewClicked'");
    target.ivNewPwdClear = Utils.castView(view, R.id.iv_new_pwd_clear, "field 'ivNewPwdClear'", ImageView.class);
    viewIvNewPwdClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vNewPwd = Utils.findRequiredView(source, R.id.v_new_pwd, "field 'vNewPwd'");
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_pwd_clear2, "field 'ivNewPwdClear2' and method 'onViewClicked'");
    target.ivNewPwdClear2 = Utils.castView(view, R.id.iv_new_pwd_clear2, "field 'ivNewPwdClear2'", ImageView.class);
    viewIvNewPwdClear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vNewPwd2 = Utils.findRequiredView(source, R.id.v_new_pwd2, "field 'vNewPwd2'");
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewTvReset = view;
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
    ChangePwdActivity target = this.target;
    // Clearing target first makes unbind single-use: a repeat call throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etOldPwd = null;
    target.ivOldPwdClear = null;
    target.vOldPwd = null;
    target.etNewPwd = null;
    target.ivNewPwdClear = null;
    target.vNewPwd = null;
    target.etNewPwd2 = null;
    target.ivNewPwdClear2 = null;
    target.vNewPwd2 = null;
    target.tvReset = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity through target.
    viewIvOldPwdClear.setOnClickListener(null);
    viewIvOldPwdClear = null;
    viewIvNewPwdClear.setOnClickListener(null);
    viewIvNewPwdClear = null;
    viewIvNewPwdClear2.setOnClickListener(null);
    viewIvNewPwdClear2 = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
  }
}
