/*
 * Lets the signed-in user edit their profile. initData fills the views from the session UserInfo
 * and seeds formData with the editable fields. Click handlers and popups then update both the
 * views and formData, and onActivityResult applies results from the name editor and the picture
 * selector. Commit sends all of formData to the presenter. finishView copies it back into the
 * session UserInfo and closes the screen.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.user.presenter.AccountPresenter;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.entity.UserInfo;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.di.component.DaggerAccountInfoComponent;
import com.braretia.xuedu.ui.popup.CityPickerPopup;
import com.braretia.xuedu.ui.popup.ListPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户信息管理页面
 */
public class AccountInfoActivity extends BaseActivity<AccountPresenter> implements AppContract.SettingsView {


    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_cb_man)
    ImageView ivCbMan;
    @BindView(R.id.iv_cb_women)
    ImageView ivCbWomen;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.tv_pro)
    TextView tvPro;
    @BindView(R.id.tv_college)
    TextView tvCollege;

    /**
     * The single store of pending edits. Any edit path that skips it changes only the screen and
     * is neither submitted nor written back.
     */
    JSONObject formData = new JSONObject();
    /**
     * Remembers the last choice in each list popup so it can be reselected when the popup reopens.
     * The value -1 means nothing has been chosen on this screen yet.
     */
    int professionIndex = -1;
    int educationIndex = -1;
    /**
     * Request code for the name editor. onActivityResult must read it as this.requestCode because
     * its parameter has the same name.
     */
    final int requestCode = 100;

    /**
     * Treats the given string as the new avatar path. It stores the path in formData so the next
     * commit sends it, and loads it into the head image with the default placeholder.
     */
    @Override
    public void showMessage(String path) {
        formData.put("image", path);
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                .loadImage(this, ImageConfigImpl.builder()
                        .url(path)
                        .placeholder(R.mipmap.img_default_head)
                        .imageView(ivHead)
                        .build());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // UserInfo is read without a null check, so the session must already hold a user when this
        // screen opens.
        UserInfo info = UserSession.getInstance().getUserInfo();

        // Sex code 2 ticks the women box and 1 ticks the men box. Any other value leaves both
        // images as the layout set them.
        if (info.getSex() == 2) {
            ivCbWomen.setImageResource(R.drawable.ic_check_yes);
            ivCbMan.setImageResource(R.drawable.ic_check_no);
        } else if (info.getSex() == 1) {
            ivCbWomen.setImageResource(R.drawable.ic_check_no);
            ivCbMan.setImageResource(R.drawable.ic_check_yes);
        }

        tvPhone.setText(info.getUsername());
        tvName.setText(info.getRealName());
        tvCity.setText(info.getAddress());
        tvEdu.setText(info.getEducation());
        tvPro.setText(info.getProfession());
        tvCollege.setText(info.getCollegeName());

        //初始化头像
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder()
                .url(info.getImage())
                .placeholder(R.mipmap.img_default_head)
                .imageView(ivHead)
                .build());

        //保存需要修改的信息
        formData.put("image", info.getImage());
        // Seeding every editable field means a commit still sends values the user never touched.
        formData.put("realName", info.getRealName());
        formData.put("sex", info.getSex());
        formData.put("address", info.getAddress());
        formData.put("education", info.getEducation());
        formData.put("profession", info.getProfession());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_account_info;
    }


    @Override
    public void finishView() {
        // getIntValue gives 0 when "sex" is absent, but initData always seeds it, so the seeded or
        // chosen code is written back.
        UserSession.getInstance().getUserInfo().setSex(formData.getIntValue("sex"));
        UserSession.getInstance().getUserInfo().setAddress(formData.getString("address"));
        UserSession.getInstance().getUserInfo().setEducation(formData.getString("education"));
        UserSession.getInstance().getUserInfo().setProfession(formData.getString("profession"));
        UserSession.getInstance().getUserInfo().setImage(formData.getString("image"));
        UserSession.getInstance().getUserInfo().setRealName(formData.getString("realName"));
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity into the component and injects mPresenter, which the commit and
        // avatar paths depend on.
        DaggerAccountInfoComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);

    }


    @OnClick({R.id.iv_head, R.id.tv_name, R.id.ll_sex_women, R.id.ll_sex_man, R.id.tv_city, R.id.tv_edu, R.id.tv_pro, R.id.tv_college, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                //打开图片选择器
                Navigator.openPictureSelector(this, 1);
                break;
            case R.id.tv_name:
                //打开编辑姓名
                Navigator.openEditName(this, requestCode);
                break;
            case R.id.ll_sex_women:
                //选择女
                ivCbWomen.setImageResource(R.drawable.ic_check_yes);
                ivCbMan.setImageResource(R.drawable.ic_check_no);
                // Uses the same codes that initData reads: 2 for women, 1 for men.
                formData.put("sex", 2);
                break;
            case R.id.ll_sex_man:
                //选择男
                ivCbWomen.setImageResource(R.drawable.ic_check_no);
                ivCbMan.setImageResource(R.drawable.ic_check_yes);
                formData.put("sex", 1);
                break;
            case R.id.tv_city:
                //城市选择器
                CityPickerPopup cityPicker = CityPickerPopup.newInstance(this).apply();
                // The label and formData are only updated when a city is picked; closing the popup
                // changes neither.
                cityPicker.setListener(new CityPickerPopup.OnCityPickedListener() {
                    @Override
                    public void onCityPicked(String cityName) {
                        tvCity.setText(cityName);
                        formData.put("address", cityName);
                    }
                });
                cityPicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_pro:
                //职业选择
                List<String> list = new ArrayList<>();
                list.add("学生");
                list.add("在职");
                list.add("经商");
                list.add("其他");

                ListPopup listPopup = ListPopup.newInstance(this).apply();
                listPopup.setItems(list);
                listPopup.setSelectedPosition(professionIndex);
                // Closes the popup first, then records the position and writes the chosen text to
                // both the label and formData.
                listPopup.setItemListener(position -> {
                    listPopup.dismiss();
                    professionIndex = position;
                    tvPro.setText(list.get(position));
                    formData.put("profession", list.get(position));
                });

                listPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_edu:
                //学历选择器

                List<String> eduList = new ArrayList<>();
                eduList.add("初中");
                eduList.add("高中");
                eduList.add("中专");
                eduList.add("大专");
                eduList.add("本科");
                eduList.add("研究生");
                eduList.add("博士");

                ListPopup educationPopup = ListPopup.newInstance(this).apply();
                educationPopup.setItems(eduList);
                // Passes the last chosen education position, or -1 before any choice on this
                // screen.
                educationPopup.setSelectedPosition(educationIndex);
                educationPopup.setItemListener(position -> {
                    educationPopup.dismiss();
                    educationIndex = position;
                    tvEdu.setText(eduList.get(position));
                    formData.put("education", eduList.get(position));
                });

                educationPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_college:
                break;
            case R.id.tv_commit:
                //保存修改
                mPresenter.updateAccount(formData);
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so formData keeps its previous values.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                //编辑姓名
                String newName = data.getStringExtra("name");
                tvName.setText(newName);
                formData.put("realName", newName);
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // Only the first picked image is used. The compressed path is preferred, and the
                // real path is the fallback when there is no compressed file.
                if (images.size() > 0) {
                    if (images.get(0).getCompressPath() == null) {
                        mPresenter.uploadAvatar(images.get(0).getRealPath());
                    } else {
                        mPresenter.uploadAvatar(images.get(0).getCompressPath());
                    }
                }
            }
        }
    }




}
