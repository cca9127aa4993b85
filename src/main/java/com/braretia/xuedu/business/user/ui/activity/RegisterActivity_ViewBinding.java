/*
 * Connects RegisterActivity's view fields to views found in a root view and sends taps on eight
 * views to the activity's onViewClicked. The constructor fills the fields and attaches a click
 * listener to each clickable view. It keeps each of those views in its own field so that unbind
 * can later detach the listeners. unbind clears the activity's fields and those listeners, and it
 * may be called only once per binding.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View phoneClearView;
  private View pwdSeeView;
  private View sendCodeView;
  private View registerView;
  private View selectView;
  private View toolbarRightView;
  private View protocolView;
  private View privacyView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is used as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The description string names the field and the method. It is used in the error reported when
    // the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'ivPhoneClear' and method 'onViewClicked'");
    target.ivPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    phoneClearView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from these
    // listeners is still being handled, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vPhone = Utils.findRequiredView(source, R.id.v_phone, "field 'vPhone'");
    view = Utils.findRequiredView(source, R.id.iv_pwd_see, "field 'ivPwdSee' and method 'onViewClicked'");
    target.ivPwdSee = Utils.castView(view, R.id.iv_pwd_see, "field 'ivPwdSee'", ImageView.class);
    pwdSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vPwd = Utils.findRequiredView(source, R.id.v_pwd, "field 'vPwd'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vCode = Utils.findRequiredView(source, R.id.v_code, "field 'vCode'");
    target.llEditPwd = Utils.findRequiredViewAsType(source, R.id.ll_edit_pwd, "field 'llEditPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The toolbar button and the two link views only receive click listeners and have no matching
    // field in the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protecl, "method 'onViewClicked'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbinding.
    target.etPhone = null;
    target.etPwd = null;
    target.ivPhoneClear = null;
    target.vPhone = null;
    target.ivPwdSee = null;
    target.vPwd = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.vCode = null;
    target.llEditPwd = null;
    target.tvRegister = null;
    target.ivSelect = null;

    // Removing each listener stops the views from calling back into the activity once unbound.
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    pwdSeeView.setOnClickListener(null);
    pwdSeeView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
