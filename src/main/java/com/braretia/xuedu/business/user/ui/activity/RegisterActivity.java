/*
 * Runs a phone-number registration screen with a password, an SMS code and an agreement checkbox.
 * Text watchers on the three fields set the flags phoneValid, pwdFilled and codeFilled, and
 * updateRegisterButton combines them to enable or grey out the register button. Taps arrive in
 * onViewClicked, which validates the input before calling the presenter's sendVerifyCode or
 * register. The presenter answers through the RegisterView callbacks: showCodeSent starts the
 * resend countdown, showRegistered closes the screen, and showLoading and hideLoading share one
 * reused dialog.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.LogUtils;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.user.presenter.RegisterPresenter;
import com.braretia.xuedu.di.component.RegisterComponentImpl;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.utils.ClickUtils;
import com.braretia.xuedu.common.view.LoadingDialog;
import com.braretia.xuedu.common.view.TextViewCountTimer;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.mvp.contract.AppContract;

public class RegisterActivity extends BaseActivity<RegisterPresenter>
        implements AppContract.RegisterView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.v_phone)
    View vPhone;
    @BindView(R.id.iv_pwd_see)
    ImageView ivPwdSee;
    @BindView(R.id.v_pwd)
    View vPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.v_code)
    View vCode;
    @BindView(R.id.ll_edit_pwd)
    LinearLayout llEditPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_select)
    ImageView ivSelect;

    /**
     * These three flags are written only by the text watchers and read only by
     * updateRegisterButton, so each one reflects the last edit of its own field.
     */
    boolean phoneValid;
    boolean pwdFilled;
    boolean codeFilled;
    /**
     * pwdVisible and agreementChecked are flipped by taps, and each tap also swaps an icon to
     * match.
     */
    boolean pwdVisible;
    boolean agreementChecked;

    LoadingDialog loadingDialog;
    /**
     * A new instance is created each time showCodeSent runs, once the previous one is cancelled.
     * onDestroy cancels the one held last.
     */
    TextViewCountTimer countTimer;

    private void initListeners() {
        // Each field tints its own underline view blue while it has focus and returns it to the
        // divider colour when focus leaves.
        etPhone.setOnFocusChangeListener(
                ((view, hasFocus) -> {
                    if (hasFocus) {
                        vPhone.setBackgroundColor(getResources().getColor(R.color.textBlue));
                    } else {
                        vPhone.setBackgroundColor(getResources().getColor(R.color.divider));
                    }
                }));
        etPwd.setOnFocusChangeListener(
                ((view, hasFocus) -> {
                    if (hasFocus) {
                        vPwd.setBackgroundColor(getResources().getColor(R.color.textBlue));
                    } else {
                        vPwd.setBackgroundColor(getResources().getColor(R.color.divider));
                    }
                }));
        etCode.setOnFocusChangeListener(
                ((view, hasFocus) -> {
                    if (hasFocus) {
                        vCode.setBackgroundColor(getResources().getColor(R.color.textBlue));
                    } else {
                        vCode.setBackgroundColor(getResources().getColor(R.color.divider));
                    }
                }));
        etPhone.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {

                        if (s.length() > 0) {
                            ivPhoneClear.setVisibility(View.VISIBLE);
                        } else {
                            ivPhoneClear.setVisibility(View.GONE);
                        }

                        // The rule is at least 11 characters and a leading "1". For example,
                        // "13800000000" passes, while "1380" and "23800000000" fail. Because the
                        // test is >=, a 12-character entry starting with 1 also passes. The same
                        // rule enables tvSendCode here and is checked again when it is tapped.
                        if (s.length() >= 11 && etPhone.getText().toString().startsWith("1")) {
                            phoneValid = true;
                            tvSendCode.setEnabled(true);
                            tvSendCode.setBackgroundResource(R.drawable.gradient_theme_r25);
                            tvSendCode.setTextColor(getResources().getColor(R.color.colorTheme));
                        } else {
                            phoneValid = false;
                            tvSendCode.setEnabled(false);
                            tvSendCode.setBackgroundResource(R.drawable.gradient_gray_r25);
                            tvSendCode.setTextColor(getResources().getColor(R.color.textGrayer));
                        }

                        // Every watcher ends with this call, so the register button tracks the
                        // latest state of all three fields whichever one changed.
                        updateRegisterButton();
                    }
                });

        etPwd.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Any non-empty text counts as filled. The six-character minimum is
                        // enforced only when the register button is tapped.
                        pwdFilled = s.length() > 0;

                        if (pwdFilled) {
                            ivPwdSee.setVisibility(View.VISIBLE);
                        } else {
                            ivPwdSee.setVisibility(View.GONE);
                        }

                        updateRegisterButton();
                    }
                });

        etCode.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        codeFilled = s.length() > 0;

                        updateRegisterButton();
                    }
                });
    }

    /**
     * The button is enabled only when all three flags are true. The agreement checkbox is not part
     * of this test; it is checked when the button is tapped.
     */
    private void updateRegisterButton() {

        if (phoneValid && pwdFilled && codeFilled) {
            tvRegister.setEnabled(true);
            tvRegister.setBackgroundResource(R.drawable.bg_theme_r25);
            tvRegister.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvRegister.setEnabled(false);
            tvRegister.setBackgroundResource(R.drawable.bg_gray_r25);
            tvRegister.setTextColor(getResources().getColor(R.color.textGray));
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_register;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, and injecting into this
        // activity supplies the presenter that onViewClicked calls.
        RegisterComponentImpl
                .newBuilder()
                .appComponent(appComponent)
                .registerView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Only the listeners are wired here. updateRegisterButton first runs after a text change,
        // so until then the buttons keep their appearance from the layout.
        initListeners();
    }

    @Override
    public void showRegistered() {
        ToastIos.getInstance().show("注册成功");
        // After a successful registration the toast is shown and the activity finishes, returning
        // to whatever screen launched it.
        finish();
    }

    @Override
    public void showHomeLoading() {
    }

    @Override
    public void showCodeSent() {

        ToastIos.getInstance().show("发送验证码成功");
        if (countTimer != null) {
            countTimer.cancel();
        }
        // The timer runs for 60000 ms with a 1000 ms interval, about 60 ticks, and is handed
        // tvSendCode to drive while it counts.
        countTimer = new TextViewCountTimer(this, 60000L, 1000L, tvSendCode);

        countTimer.start();
    }

    @Override
    public void showLoading() {
        // The dialog is created on the first call and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The isShowing check makes hideLoading a no-op when no dialog has been created or it is
        // already dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {

            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {}


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling here stops the countdown from updating tvSendCode after the activity is
        // destroyed.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    @OnClick({
            R.id.iv_phone_clear,
            R.id.iv_pwd_see,
            R.id.tv_send_code,
            R.id.tv_register,
            R.id.iv_select,
            R.id.toolbar_right,
            R.id.tv_protecl,
            R.id.tv_privacy
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_phone_clear:

                etPhone.setText("");

                break;
            case R.id.iv_pwd_see:

                // HideReturnsTransformationMethod shows the password as plain text, and
                // PasswordTransformationMethod masks it again.
                pwdVisible = !pwdVisible;
                if (pwdVisible) {
                    ivPwdSee.setImageResource(R.drawable.ic_pwd_see);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivPwdSee.setImageResource(R.drawable.ic_pwd_unsee);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // This moves the cursor back to the end of the text after the display mode
                // changes.
                etPwd.setSelection(etPwd.getText().length());

                break;
            case R.id.iv_select:

                agreementChecked = !agreementChecked;
                if (agreementChecked) {
                    ivSelect.setImageResource(R.drawable.ic_check_yes);
                } else {
                    ivSelect.setImageResource(R.drawable.ic_check_no);
                }

                break;
            case R.id.tv_send_code:

                // An empty phone number is ignored silently, while a non-empty invalid one shows a
                // toast. This repeats the watcher's 11-character, leading-"1" rule.
                if (etPhone.getText().length() == 0) {

                    return;
                }
                if (etPhone.getText().length() < 11 || !etPhone.getText().toString().startsWith("1")) {
                    ToastIos.getInstance().show("请输入正确的手机号码");
                    return;
                }

                // The fast-click guard runs only after validation passes, so only valid repeated
                // taps are filtered.
                if (ClickUtils.isFastClick()) {

                    return;
                }

                LogUtils.debugInfo("devuser sendCode");
                // The number is trimmed before it is sent, although the checks above ran on the
                // untrimmed text.
                mPresenter.sendVerifyCode(etPhone.getText().toString().trim());

                break;
            case R.id.tv_register:

                // The checks run in order: the agreement must be accepted, then the trimmed
                // password must be at least six characters. For example, "  abc12 " trims to
                // "abc12", which has length 5 and is rejected.
                if (!agreementChecked) {
                    ToastIos.getInstance().show("请阅读并接受注册协议和隐私协议");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                String code = etCode.getText().toString().trim();

                if (pwd.length() < 6) {

                    ToastIos.getInstance().show(getResources().getString(R.string.hint_pwd));
                    return;
                }

                // The presenter takes the arguments in the order phone, code, password; the code
                // itself is not checked here beyond the button having been enabled.
                mPresenter.register(phone, code, pwd);

                break;
            case R.id.toolbar_right:

                Navigator.openLogin(this);

                break;
            case R.id.tv_protecl:

                    // The agreement and privacy links open the fixed pages in a web view screen
                    // through Navigator.
                    Navigator.openWebUrl(this, "http://ke.study-portal.example/h5/#/about/agreement");

                break;
            case R.id.tv_privacy:
                Navigator.openWebUrl(this, "http://ke.study-portal.example/h5/#/about/privacy");

                break;
            default:
                break;
        }
    }
}
