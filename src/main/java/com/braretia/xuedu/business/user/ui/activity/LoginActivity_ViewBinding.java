/*
 * Wires the login screen's views into a LoginActivity and sends clicks on six of them to its
 * single onViewClicked method. The constructor looks up each view by id under a root view, stores
 * it in the activity's field or only here, and attaches a click forwarder. unbind reverses both
 * steps and may run at most once, after the constructor.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These six views are kept only so unbind can detach their listeners; toolbar_right has no
   * activity field, so toolbarRightView is its only reference here.
   */
  private View loginView;
  private View phoneClearView;
  private View pwdSeeView;
  private View registerView;
  private View forgetPwdView;
  private View toolbarRightView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity activity) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent under source or the view has another type, so
    // a layout without et_phone fails here rather than later through a null field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.tv_login, "field 'btnLogin'", TextView.class);
    loginView = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id; the
    // debouncing base ignores further clicks until the re-enable task it posts on a click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'ivPhoneClear' and method 'onViewClicked'");
    target.ivPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vPhone = Utils.findRequiredView(source, R.id.v_phone, "field 'vPhone'");
    view = Utils.findRequiredView(source, R.id.iv_pwd_see, "field 'ivPwdSee' and method 'onViewClicked'");
    target.ivPwdSee = Utils.castView(view, R.id.iv_pwd_see, "field 'ivPwdSee'", ImageView.class);
    pwdSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vPwd = Utils.findRequiredView(source, R.id.v_pwd, "field 'vPwd'");
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar_right is bound for its click only, so it is found as a plain View with no cast or
    // field assignment.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    toolbarRightView = view;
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
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.ivPhoneClear = null;
    target.vPhone = null;
    target.ivPwdSee = null;
    target.vPwd = null;
    target.tvRegister = null;
    target.tvForgetPwd = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity
    // through target.
    loginView.setOnClickListener(null);
    loginView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    pwdSeeView.setOnClickListener(null);
    pwdSeeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
