/*
 * Settings screen. It shows the installed version name, opens the account-safety and about screens
 * through Navigator, starts an update check, and logs out. The presenter answers the update check
 * through showUpdateInfo, which passes the result to UpdateManager. Log-out tells the presenter,
 * clears the local user and closes the screen, in that order.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.user.presenter.SettingPresenter;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.manager.UpdateManager;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.AppUtils;
import com.braretia.xuedu.di.component.MainSettingComponentImpl;
import com.braretia.xuedu.entity.UpdateInfo;
import com.braretia.xuedu.mvp.contract.AppContract;

/**
 * 设置: account safety, about, update check and log out.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements AppContract.UpdateView {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_setting;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainSettingComponentImpl
                .newBuilder()
                .appComponent(appComponent)
                .settingView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // current_version is a format string that takes the version name as its argument. AppUtils
        // returns "" when the package info cannot be read.
        tvVersion.setText(getString(R.string.current_version, AppUtils.getVersionName()));
    }

    @Override
    public void showUpdateInfo(UpdateInfo info) {
        // Runs only when the presenter replies to a check started by the ll_update tap. This
        // activity is passed as UpdateManager's context.
        UpdateManager.getInstance().checkUpdate(this, true, info);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @OnClick({R.id.ll_account_safe, R.id.ll_about, R.id.ll_update, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_account_safe:
                Navigator.openAccountSafe(this);
                break;
            case R.id.ll_about:
                Navigator.openAbout(this);
                break;
            case R.id.ll_update:
                mPresenter.checkUpdate();
                break;
            case R.id.tv_logout:
                // The Mine tab shows the logged-out header again once this screen closes.
                mPresenter.logout();
                // The local session is cleared right away, without waiting for the presenter's
                // logout request to finish.
                UserSession.getInstance().clearUser();
                finish();
                break;
        }
    }
}
