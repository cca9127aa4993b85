/*
 * Lets the signed-in user change the password by entering the old one and the new one twice. Text
 * watchers keep one filled flag per field and call updateResetButton after each edit, so the
 * confirm button is enabled only while all three fields hold text, and focus listeners recolor
 * each field's underline. Tapping confirm checks the new values locally and then asks the injected
 * ChangePwdPresenter to change the password. hideLoading, called through the view contract, shows
 * a success toast, logs the user out and opens login.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.jess.arms.integration.AppManager;
import com.braretia.xuedu.R;
import com.braretia.xuedu.di.component.DaggerChangePwdComponent;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.business.user.presenter.ChangePwdPresenter;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.view.TextViewCountTimer;
import com.braretia.xuedu.common.view.ToastIos;

public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements AppContract.BaseLoadView {
    @BindView(R.id.iv_old_pwd_clear)
    ImageView ivOldPwdClear;

    @BindView(R.id.iv_new_pwd_clear)
    ImageView ivNewPwdClear;
    @BindView(R.id.iv_new_pwd_clear2)
    ImageView ivNewPwdClear2;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.v_old_pwd)
    View vOldPwd;
    @BindView(R.id.v_new_pwd)
    View vNewPwd;
    @BindView(R.id.v_new_pwd2)
    View vNewPwd2;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd2)
    EditText etNewPwd2;
    @BindView(R.id.tv_reset)
    TextView tvReset;// 确认修改 进入条件 和 按钮样式

    TextViewCountTimer countTimer;

    /**
     * Each flag is true while its field has at least one character, spaces included. All three
     * start false, and updateResetButton is not called until the first edit, so the button's
     * initial state comes from the layout.
     */
    boolean oldPwdFilled;
    boolean newPwdFilled;
    boolean confirmPwdFilled;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_change_pwd;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity as the base load view and injects its dependencies, including the
        // mPresenter used on confirm.
        DaggerChangePwdComponent.builder()
                .appComponent(appComponent)
                .baseLoadView(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPhone.setText(UserSession.getInstance().getUserInfo().getUsername());

        bindFocusListeners();
    }


    private void bindFocusListeners() {
        // A focused field gets a blue underline and an unfocused one gets the divider color, so at
        // most one underline is blue at a time.
        etOldPwd.setOnFocusChangeListener((v,hasFocus) ->{
            if (hasFocus) {
                vOldPwd.setBackgroundColor(getResources().getColor(R.color.textBlue));
            } else {
                vOldPwd.setBackgroundColor(getResources().getColor(R.color.divider));
            }
        });
        etNewPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                vNewPwd.setBackgroundColor(getResources().getColor(R.color.textBlue));
            } else {
                vNewPwd.setBackgroundColor(getResources().getColor(R.color.divider));
            }
        });
        etNewPwd2.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                vNewPwd2.setBackgroundColor(getResources().getColor(R.color.textBlue));
            } else {
                vNewPwd2.setBackgroundColor(getResources().getColor(R.color.divider));
            }
        });

        etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured before trimming, so a field holding only spaces counts as
                // filled here even though onViewClicked trims it away.
                oldPwdFilled = s.length() > 0;

                if (oldPwdFilled) {
                    ivOldPwdClear.setVisibility(View.VISIBLE);
                } else {
                    ivOldPwdClear.setVisibility(View.GONE);
                }

                // Runs on every edit, including the setText("") from a clear icon. That edit sets
                // the flag false, hides the icon and disables the button.
                updateResetButton();
            }
        });
        etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newPwdFilled = s.length() > 0;

                if(newPwdFilled) {
                    ivNewPwdClear.setVisibility(View.VISIBLE);
                } else {
                    ivNewPwdClear.setVisibility(View.GONE);
                }

                updateResetButton();
            }
        });
        etNewPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmPwdFilled = s.length() > 0;

                if(confirmPwdFilled) {
                    ivNewPwdClear2.setVisibility(View.VISIBLE);
                } else {
                    ivNewPwdClear2.setVisibility(View.GONE);
                }

                updateResetButton();
            }
        });
    }

    // 按钮进入和禁用样式
    private void updateResetButton() {
        // All three fields must be filled. For example, old "a", new "b" and an empty confirm
        // field keep the button disabled with the gray style.
        if(oldPwdFilled && newPwdFilled && confirmPwdFilled) {
            tvReset.setEnabled(true);
            tvReset.setBackgroundResource(R.drawable.bg_theme_r25);
            tvReset.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvReset.setEnabled(false);
            tvReset.setBackgroundResource(R.drawable.bg_gray_r25);
            tvReset.setTextColor(getResources().getColor(R.color.textGray));
        }
    }


    @OnClick({R.id.iv_old_pwd_clear, R.id.iv_new_pwd_clear, R.id.iv_new_pwd_clear2, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_old_pwd_clear:
                etOldPwd.setText("");
                break;
            case R.id.iv_new_pwd_clear:
                etNewPwd.setText("");
                break;
            case R.id.iv_new_pwd_clear2:
                etNewPwd2.setText("");
                break;
            case R.id.tv_reset:
                // Values are trimmed before they are compared, so " abc123" and "abc123 " match as
                // the same new password.
                String oldPwd = etOldPwd.getText().toString().trim();
                String newPwd = etNewPwd.getText().toString().trim();
                String newPwd2 = etNewPwd2.getText().toString().trim();

                // The mismatch check comes before the length check. "abc12" against "abc13" shows
                // the mismatch toast, while "abc12" typed twice passes here and then fails the
                // six-character minimum below.
                if(!newPwd.equals(newPwd2)) {
                    ToastIos.getInstance().show("两次输入密码不一致");
                    return;
                }
                // Length is taken from the trimmed value, so "abc" padded with spaces counts as 3
                // and is rejected.
                if(newPwd.length() < 6) {
                    ToastIos.getInstance().show(getResources().getString(R.string.hint_pwd));
                    return;
                }
                // The presenter receives the username, the new password and then the old password,
                // in that order.
                mPresenter.changePassword(UserSession.getInstance().getUserInfo().getUsername(), newPwd, oldPwd);
                break;
        }
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // 成功之后强制退出到登录界面
        ToastIos.getInstance().show("修改成功");
        // The session is cleared first. killAll then closes every activity AppManager tracks, so
        // the login screen opened next is the only screen left, and finish also ends this one.
        UserSession.getInstance().clearUser();
        AppManager.getAppManager().killAll();
        Navigator.openLogin(this);
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }
}
