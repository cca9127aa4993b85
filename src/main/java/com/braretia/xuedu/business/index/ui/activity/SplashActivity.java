/*
 * Fades in the splash layout and, when the fade ends, routes by two preference flags. The privacy
 * dialog comes first until it is accepted. Category choice follows until ChooseCategoryActivity
 * clears "first". Otherwise the main screen opens. Each branch finishes the splash once it
 * navigates.
 */
package com.braretia.xuedu.business.index.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.utils.PreferenceHelper;
import com.braretia.xuedu.index.ui.dialog.PrivacyDialog;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.coordinator)
    ConstraintLayout coordinator;

    /**
     * Fade length in milliseconds, which is also how long the splash waits before routing.
     */
    public static final int SPLASH_DURATION_MS = 1500;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Alpha runs from 0.3 to 1.0, so the layout starts partly visible rather than blank.
        AlphaAnimation animation = new AlphaAnimation((float) 0.3, 1.0f);
        animation.setDuration(SPLASH_DURATION_MS);
        coordinator.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // 第一次启动显示隐私政策
                if (PreferenceHelper.getInstance().getBoolean("first_privacy", true)) {
                    PrivacyDialog.builder()
                            .setContext(SplashActivity.this)
                            .setListener(view -> {
                                PreferenceHelper.getInstance().putBoolean("first_privacy", false);
                                Navigator.openChooseCategory(SplashActivity.this);
                                finish();
                            })
                            .build()
                            .show();
                } else if (PreferenceHelper.getInstance().getBoolean("first", true)) {
                    // 第一次启动显示考试类型选择
                    Navigator.openChooseCategory(SplashActivity.this);
                    finish();
                } else {
                    Navigator.openMain(SplashActivity.this);
                    finish();
                }

            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        return R.layout.act_splash;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
