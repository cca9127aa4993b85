/*
 * Shows the account header and five square shortcut tiles on the user tab. setData runs on every
 * onResume, decides the logged-in state from the stored access token, and draws either the profile
 * from UserSession or a login prompt. initData and LoginEvent ask the presenter for a fresh
 * profile, which showUserInfo draws and merges back into the session. The loggedIn field,
 * refreshed by setData, gates every tile except help and sends logged-out users to login.
 */
package com.braretia.xuedu.business.user.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.user.presenter.UserInfoPresenter;
import com.braretia.xuedu.di.component.UserInfoComponentImpl;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.DensityUtils;
import com.braretia.xuedu.entity.UserInfo;
import com.braretia.xuedu.entity.event.LoginEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc ${我的}
 * <p>
 */

public class MineFragment extends BaseFragment<UserInfoPresenter> implements AppContract.UserInfoView {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.rl_browse)
    RelativeLayout rlBrowse;
    @BindView(R.id.rl_system)
    RelativeLayout rlSystem;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;

    /**
     * Gives the view equal width and height in pixels by editing its existing layout params, so
     * the view must already have params from the inflated layout.
     */
    private void setSquareSize(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = width;
        view.setLayoutParams(params);
    }

    /**
     * Set only in setData; read by onViewClicked.
     */
    boolean loggedIn;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    /**
     * Fills the name, the edit label, the gender icon and the avatar. Sex 2 puts the woman
     * drawable to the right of the name, 1 puts the man drawable there, and any other value clears
     * it. The avatar loads through the app's image loader, with the default head image as
     * placeholder.
     */
    private void showProfileHeader(UserInfo userInfo){
        tvName.setText(userInfo.getRealName());
        tvEdit.setText("编辑资料");
        if (userInfo.getSex() == 2) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_woman, 0);
        } else if (userInfo.getSex() == 1) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_man, 0);
        } else {
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext());
        appComponent.imageLoader().loadImage(getContext(),
                ImageConfigImpl.builder()
                        .url(userInfo.getImage())
                        .placeholder(R.mipmap.img_default_head)
                        .imageView(ivHead)
                        .build());
    }

    /**
     * Draws the fetched profile, then copies name, image, education, address, profession and sex
     * into the stored session user and saves it. The token is not touched here, so the logged-in
     * state is kept. A null argument changes nothing.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (userInfo!=null){
            showProfileHeader(userInfo);
            UserInfo info = UserSession.getInstance().getUserInfo();
            info.setRealName(userInfo.getRealName());
            info.setImage(userInfo.getImage());
            info.setEducation(userInfo.getEducation());
            info.setAddress(userInfo.getAddress());
            info.setProfession(userInfo.getProfession());
            info.setSex(userInfo.getSex());
            UserSession.getInstance().saveUserInfo(info);
        }
    }

    @Override
    public void setData(@Nullable Object data) {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // A null or empty token counts as logged out, matching the TextUtils.isEmpty test in
        // initData.
        loggedIn = !TextUtils.isEmpty(userInfo.getAccess_token());
        if (loggedIn) {
            showProfileHeader(userInfo);
        }else {
            // Logged-out state: prompt text, no gender icon and the default avatar.
            tvName.setText("一键登录,去学习");
            tvEdit.setText("点击登录");
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ivHead.setImageResource(R.mipmap.img_default_head);
        }
    }

    /**
     * After a login, fetch the profile again; the subscription runs on the main thread, where the
     * resulting view updates must happen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(LoginEvent event) {
        mPresenter.loadUserInfo();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Three tiles per row: the screen width minus 60dp, split three ways with integer
        // division. If dp2px(60) gives 180 on a 1080-pixel-wide screen, each tile is (1080 - 180)
        // / 3 = 300 px square.
        int width = (Resources.getSystem().getDisplayMetrics().widthPixels - DensityUtils.dp2px(60.0F)) / 3;
        setSquareSize(rlCollect,width);
        setSquareSize(rlOrder,width);
        setSquareSize(rlBrowse,width);
        setSquareSize(rlSystem,width);
        setSquareSize(rlHelp,width);

        // Only a non-empty token triggers a profile request; logged-out users keep the prompt that
        // setData draws.
        String accessToken = UserSession.getInstance().getUserInfo().getAccess_token();
        if (!TextUtils.isEmpty(accessToken)){
            mPresenter.loadUserInfo();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        UserInfoComponentImpl.newBuilder()
                .appComponent(appComponent)
                .userInfoView(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_mine, container, false);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Redraws from the session on each resume, so a change saved to the session while the fragment
     * was hidden is shown, and loggedIn is current before the next click.
     */
    @Override
    public void onResume() {
        super.onResume();
        setData(null);
    }

    /**
     * Every tile except help checks loggedIn and opens the login screen instead when it is false;
     * help opens a web page for anyone.
     */
    @OnClick({R.id.tv_edit, R.id.rl_collect, R.id.rl_order, R.id.rl_browse, R.id.rl_system,R.id.rl_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                if (loggedIn){
                    Navigator.openAccountInfo(getContext());
                }else {
                    Navigator.openLogin(getContext());
                }
                break;
            case R.id.rl_collect:
                if (loggedIn){
                    Navigator.openCollectList(getContext());
                }else {
                    Navigator.openLogin(getContext());
                }
                break;
            case R.id.rl_order:
                if (loggedIn){
                    Navigator.openOrderList(getContext());
                }else {
                    Navigator.openLogin(getContext());
                }
                break;
            case R.id.rl_system:
                if (loggedIn){
                    Navigator.openSetting(getContext());
                }else {
                    Navigator.openLogin(getContext());
                }
                break;
            case R.id.rl_browse:
                if (loggedIn){
                    Navigator.openBrowseList(getContext());
                }else {
                    Navigator.openLogin(getContext());
                }
                break;
            case R.id.rl_help:
                Navigator.openWebUrl(getContext(),"http://help.app.example/h5/#/about/help");
                break;
        }
    }
}
