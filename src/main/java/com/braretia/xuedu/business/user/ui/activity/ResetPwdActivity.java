/*
 * Resets a forgotten password in three server steps, each driven by a presenter callback. A
 * send-code tap leads to showCodeSent, which starts a 60-second countdown on the button. Submit
 * validates the input and asks the presenter to verify the code, then showCodeVerified requests
 * the reset and showPasswordReset closes the screen. mPresenter comes from the component built in
 * setupActivityComponent. A single loading dialog is created lazily and reused across requests.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.user.presenter.ResetPwdPresenter;
import com.braretia.xuedu.common.utils.ClickUtils;
import com.braretia.xuedu.common.view.LoadingDialog;
import com.braretia.xuedu.common.view.TextViewCountTimer;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.di.component.ResetPwdComponentImpl;
import com.braretia.xuedu.mvp.contract.AppContract;

/**
 * 忘记密码: phone, SMS code and new password. Submitting verifies the code first and then sets the
 * new password.
 */
public class ResetPwdActivity extends BaseActivity<ResetPwdPresenter> implements AppContract.ResetPwdView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    /**
     * Created on the first showLoading and reused after that. hideLoading does nothing if the
     * dialog was never made or is already closed.
     */
    LoadingDialog loadingDialog;
    TextViewCountTimer countTimer;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_reset_pwd;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ResetPwdComponentImpl
                .newBuilder()
                .appComponent(appComponent)
                .resetPwdView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Only length and the first character are checked. For example, "13800000000" passes and
     * "23800000000" fails. On failure it shows the toast itself, so callers only need to return.
     */
    private boolean checkPhone(String phone) {
        if (phone.length() < 11 || !phone.startsWith("1")) {
            ToastIos.getInstance().show("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @OnClick({R.id.tv_send_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_code:
                // checkPhone runs first, so an invalid number shows its toast without starting the
                // fast-click window. A valid tap within 1000 ms of the last accepted click is
                // ignored.
                if (!checkPhone(phone) || ClickUtils.isFastClick()) {
                    return;
                }
                mPresenter.sendSmsCode(phone);
                break;
            case R.id.tv_submit:
                if (!checkPhone(phone)) {
                    return;
                }
                if (etCode.getText().toString().trim().length() == 0) {
                    ToastIos.getInstance().show("请输入验证码");
                    return;
                }
                // The length is counted after trim. "abc12" (5 characters) is refused, and leading
                // or trailing spaces do not count toward the 6.
                if (etPwd.getText().toString().trim().length() < 6) {
                    ToastIos.getInstance().show(getResources().getString(R.string.hint_pwd));
                    return;
                }
                // Only the code is checked here. The new password is sent later, from
                // showCodeVerified.
                mPresenter.verifyCode(phone, etCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showCodeSent() {
        ToastIos.getInstance().show("发送验证码成功");
        // 60000 ms in total, ticking every 1000 ms, which gives 60 one-second steps shown on
        // tvSendCode.
        countTimer = new TextViewCountTimer(this, 60000L, 1000L, tvSendCode);
        countTimer.start();
    }

    @Override
    public void showCodeVerified() {
        // The fields are read again at this point, so any edits made while verification was
        // pending are what get sent.
        mPresenter.resetPassword(etPhone.getText().toString().trim(), etPwd.getText().toString().trim());
    }

    @Override
    public void showPasswordReset() {
        ToastIos.getInstance().show("密码重置成功");
        finish();
    }

    @Override
    public void showRequestFailed() {

    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvSendCode after the activity is destroyed.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }
}
