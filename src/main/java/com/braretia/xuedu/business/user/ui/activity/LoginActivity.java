/*
 * Runs the login screen: the login button is enabled only while both the phone and password fields
 * hold text, and the password can be shown or hidden. Tapping login sends the trimmed phone and
 * password to the injected LoginPresenter. The presenter answers through the LoginView callbacks,
 * which show or hide a lazily created loading dialog, show a wrong-credentials toast, and on
 * success post a LoginEvent, open the main screen and finish. Text watchers set phoneFilled and
 * pwdFilled, and each calls updateLoginButton, which reads both flags.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.user.presenter.LoginPresenter;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.view.LoadingDialog;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.entity.UserInfo;
import com.braretia.xuedu.entity.event.LoginEvent;
import com.braretia.xuedu.di.component.DaggerLoginComponent;
import com.braretia.xuedu.mvp.contract.AppContract;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements AppContract.LoginView {

  /**
   * Created on the first showLoading and reused afterwards.
   */
  LoadingDialog loadingDialog;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.iv_phone_clear)
  ImageView ivPhoneClear;
  @BindView(R.id.v_phone)
  View vPhone;
  @BindView(R.id.et_pwd)
  EditText etPwd;
  @BindView(R.id.iv_pwd_see)
  ImageView ivPwdSee;
  @BindView(R.id.v_pwd)
  View vPwd;
  @BindView(R.id.tv_forget_pwd)
  TextView tvForgetPwd;
  @BindView(R.id.tv_login)
  TextView btnLogin;
  @BindView(R.id.tv_register)
  TextView tvRegister;

  // Component setup: injects the presenter
  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the component with this activity as the LoginView, then injects mPresenter, which the
    // tv_login click uses.
    DaggerLoginComponent.builder().appComponent(appComponent).loginView(this).build().inject(this);
  }

  // Layout of this screen
  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.act_login;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // The text is nine characters long. Span 7 to 9 (end exclusive) colours only its last two
    // characters blue, so the indices must change if the text does.
    SpannableStringBuilder registerStr = new SpannableStringBuilder("没有账号？马上注册");
    registerStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textBlue)),
        7, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvRegister.setText(registerStr);

    bindInputListeners();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Clearing both fields fires the watchers, which reset the flags and put the login button back
    // in its disabled style.
    etPhone.setText("");
    etPwd.setText("");
  }

  @OnClick({R.id.iv_phone_clear, R.id.iv_pwd_see, R.id.tv_forget_pwd, R.id.tv_register, R.id.tv_login,
      R.id.toolbar_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_phone_clear:
        etPhone.setText("");
        break;
      case R.id.iv_pwd_clear:
        etPwd.setText("");
        break;
      case R.id.iv_pwd_see:
        // pwdVisible starts false, so the first tap shows the password as plain text with the
        // open-eye icon; the next tap masks it again.
        pwdVisible = !pwdVisible;
        if (pwdVisible) {
          ivPwdSee.setImageResource(R.drawable.ic_pwd_see);
          etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          ivPwdSee.setImageResource(R.drawable.ic_pwd_unsee);
          etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation method is swapped.
        etPwd.setSelection(etPwd.getText().length());
        break;
      case R.id.tv_forget_pwd:
        Navigator.openResetPwd(this);
        break;
      case R.id.toolbar_right:
      // The toolbar's right view and the register text open the same screen.
      case R.id.tv_register:
        Navigator.openRegister(this);
        break;
      case R.id.tv_login:
        // Both values are trimmed before they reach the presenter. A field holding only spaces
        // still counts as filled for the button, so it can send an empty string.
        mPresenter.login(etPhone.getText().toString().trim(), etPwd.getText().toString().trim());
        break;
    }
  }

  /**
   * Written by the text watchers and both false until a watcher fires; updateLoginButton needs
   * both true to enable login.
   */
  boolean phoneFilled;
  boolean pwdFilled;

  private void bindInputListeners() {
    // Each field's underline view turns blue while that field has focus and goes back to the
    // divider colour when it loses focus.
    etPhone.setOnFocusChangeListener(((view, hasFocus) -> {
      if (hasFocus) {
        vPhone.setBackgroundColor(getResources().getColor(R.color.textBlue));
      } else {
        vPhone.setBackgroundColor(getResources().getColor(R.color.divider));
      }
    }));

    etPwd.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        vPwd.setBackgroundColor(getResources().getColor(R.color.textBlue));
      } else {
        vPwd.setBackgroundColor(getResources().getColor(R.color.divider));
      }
    });

    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Any text shows the clear icon; an empty field hides it.
        phoneFilled = s.length() > 0;
        if (phoneFilled) {
          ivPhoneClear.setVisibility(View.VISIBLE);
        } else {
          ivPhoneClear.setVisibility(View.GONE);
        }
        updateLoginButton();
      }
    });

    etPwd.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The show/hide icon is visible only while the password field has text.
        pwdFilled = s.length() > 0;
        if (pwdFilled) {
          ivPwdSee.setVisibility(View.VISIBLE);
        } else {
          ivPwdSee.setVisibility(View.GONE);
        }
        updateLoginButton();
      }
    });
  }

  /**
   * Enabled state, background and text colour change together, so the button's look always matches
   * whether it can be tapped.
   */
  private void updateLoginButton() {
    if (phoneFilled && pwdFilled) {
      btnLogin.setEnabled(true);
      btnLogin.setBackgroundResource(R.drawable.bg_theme_r25);
      btnLogin.setTextColor(getResources().getColor(R.color.white));
    } else {
      btnLogin.setEnabled(false);
      btnLogin.setBackgroundResource(R.drawable.bg_gray_r25);
      btnLogin.setTextColor(getResources().getColor(R.color.textGray));
    }
  }

  boolean pwdVisible;


  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
  }

  @Override
  public void showLoading() {
    // The dialog and its label are set up once; later calls only show it again.
    if ((null == loadingDialog)) {
      loadingDialog = new LoadingDialog(this);
      loadingDialog.setText("正在登录...");
    }
    loadingDialog.show();
  }

  @Override
  public void showLoginLoading() {
    ToastIos.getInstance().show("用户名或密码错误");
  }

  @Override
  public void hideLoading() {
    // Does nothing if the dialog was never created or is already hidden.
    if (null != loadingDialog && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }


  @Override
  public void showLoginInfo(UserInfo userInfo) {
    // Posts a LoginEvent on the default EventBus, opens the main screen, then finishes so Back
    // does not return to the login screen.
    EventBus.getDefault().post(new LoginEvent());
    Navigator.openMain(this);
    finish();
  }


}
