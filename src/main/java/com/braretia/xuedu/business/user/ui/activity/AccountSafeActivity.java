/*
 * Shows the signed-in user's username in the phone row and opens the change-password screen when
 * the password row is tapped. ButterKnife fills tvPhone and routes the ll_pwd click to
 * onViewClicked.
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
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.manager.UserSession;

/**
账户安全
 */
public class AccountSafeActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout returned here must contain tv_phone and ll_pwd, or binding fails.
        return R.layout.act_account_safe;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The text is the username from the session's user info, not a separate phone value.
        tvPhone.setText(UserSession.getInstance().getUserInfo().getUsername());
    }

    @OnClick({R.id.ll_pwd})
    public void onViewClicked(View view) {
        // Only ll_pwd is registered, so any other id falls through with no action.
        switch (view.getId()) {
            case R.id.ll_pwd:
                Navigator.openChangePwd(this);
                break;
        }
    }
}
