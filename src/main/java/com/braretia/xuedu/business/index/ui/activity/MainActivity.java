/*
 * Hosts the app's three main tabs in a pager linked to a bottom bar, and checks for app updates.
 * initData builds the fragments, the adapter and the bar link, then requests external storage
 * permission. Only when permission is granted does the presenter run checkUpdate, and its result
 * comes back through showUpdateInfo. An event-bus subscriber switches tabs on request. Leaving the
 * app takes two back presses within one second.
 */
package com.braretia.xuedu.business.index.ui.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.index.ui.fragment.IndexFragment;
import com.braretia.xuedu.business.study.ui.fragment.StudyMainFragment;
import com.braretia.xuedu.business.user.presenter.SettingPresenter;
import com.braretia.xuedu.business.user.ui.fragment.MineFragment;
import com.braretia.xuedu.common.manager.UpdateManager;
import com.braretia.xuedu.common.view.BottomBarLayout;
import com.braretia.xuedu.common.view.NoScrollViewPager;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.entity.UpdateInfo;
import com.braretia.xuedu.entity.event.IndexTabSeclect;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.di.component.MainSettingComponentImpl;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<SettingPresenter> implements AppContract.UpdateView {
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.bbl)
    BottomBarLayout bbl;
    /**
     * Tab order here is the page index used by setCurrentItem and by IndexTabSeclect events: 0
     * IndexFragment, 1 StudyMainFragment, 2 MineFragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the whole process when this screen is finished, not when a configuration change
        // such as a rotation builds it again.
        if (isFinishing()) {
            System.exit(0);
        }
    }

    @Override
    public void showUpdateInfo(UpdateInfo updateInfo) {
        // Reached through the presenter's callback after checkUpdate, which initData triggers only
        // once storage permission is granted.
        UpdateManager.getInstance().checkUpdate(this, false, updateInfo);
    }

    /**
     * Runs on the main thread because it touches the pager; passing false switches pages without
     * the smooth-scroll animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(IndexTabSeclect event) {
        viewpager.setCurrentItem(event.getTab(), false);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        return R.layout.act_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fragments.add(IndexFragment.newInstance());
        fragments.add(StudyMainFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        MainPagerAdapter pageAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pageAdapter);
        // A limit equal to the page count, here 3, keeps every tab's fragment alive, so switching
        // tabs does not rebuild one.
        viewpager.setOffscreenPageLimit(fragments.size());
        bbl.setViewPager(viewpager);

        // Both kinds of denial are ignored, so the update check simply never runs. The
        // RxErrorHandler built inline swallows response errors from the permission request.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mPresenter.checkUpdate();
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermission) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermission) {

            }
        }, new RxPermissions(this), RxErrorHandler.builder().with(this)
                .responseErrorListener((context, t) -> {
                })
                .build());
    }

    @Override
    public void showMessage(@NonNull String message) {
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

    class MainPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = null;

        public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        /**
         * POSITION_NONE marks every page as stale on notifyDataSetChanged, making the pager
         * rebuild all positions.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Time of the last press that showed the exit hint. Starting at 0 guarantees the first press
     * shows the hint.
     */
    private long lastBackPressTime = 0L;

    /**
     * 两次back退出app
     */
    @Override
    public void onBackPressed() {
        long timeMillis = System.currentTimeMillis();
        // Example: presses at 10000 ms and 10600 ms. The first shows the hint and records 10000.
        // The second is 600 ms later, which is not over 1000, so the app exits. A second press at
        // 11200 ms would show the hint again instead.
        if ((timeMillis - lastBackPressTime) > 1000) {
            ToastIos.getInstance().show("再按一次退出APP");
            lastBackPressTime = timeMillis;
        } else {
            com.jess.arms.integration.AppManager.getAppManager().appExit();
        }
    }
}
