/*
 * Shows the order summary for one course, lets the user pick a course package when the course type
 * is "4", and drives order creation and payment through OrderPresenter. initData reads the course
 * from Intent extras and fills the price views; for type "4" the package types it requests arrive
 * in showPackageTypes, which sets the province, college and major indices. Submit either queries
 * an order plan (type "4") or creates the order directly. Then showPlanCoupon creates the order,
 * showOrderCreated opens the PayPopup, and the chosen channel continues in showPayParams (WeChat)
 * or payWithAlipay. The Alipay result comes back as a WxPayResult event, which getEvent handles by
 * finishing.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.user.presenter.OrderPresenter;
import com.braretia.xuedu.di.component.DaggerOrderComponent;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;
import com.braretia.xuedu.ui.popup.ListPopup;
import com.braretia.xuedu.ui.popup.PayPopup;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.utils.ClickUtils;
import com.braretia.xuedu.common.utils.PriceFormatter;
import com.braretia.xuedu.common.view.LoadingDialog;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.entity.CoursePackageType;
import com.braretia.xuedu.entity.event.OrderEvent;
import com.braretia.xuedu.entity.event.WxPayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单页面
 */
public class OrderActivity extends BaseActivity<OrderPresenter> implements CoursePackageContract.CoursePackageView{


    @BindView(R.id.iv_img)
    RoundedImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_package_major)
    TextView tvPackageMajor;
    @BindView(R.id.ll_package)
    LinearLayout llPackage;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_discount_price2)
    TextView tvDiscountPrice2;
    @BindView(R.id.tv_package_type)
    TextView tvPackageType;
    @BindView(R.id.tv_package_provice)
    TextView tvPackageProvice;
    @BindView(R.id.tv_package_school_name)
    TextView tvPackageSchoolName;
    @BindView(R.id.tv_package_school)
    TextView tvPackageSchool;
    @BindView(R.id.iv_course_right)
    ImageView ivCourseRight;

    /**
     * Created lazily on the first showLoading and reused after that.
     */
    LoadingDialog loadingDialog;
    PayPopup popup;
    IWXAPI wxApi;

    /**
     * Filled from Intent extras in initData; missing long and int extras default to 0.
     */
    long courseId;
    String courseType,courseName,totalPrice,realPrice,coverPath,couponTitle;
    int planType;
    long couponPrice = 0,stageId;

    //选择的课程包信息
    List<CoursePackageType> provinces; //所有省份的课程包
    /**
     * colleges always belongs to the selected province and majors to the selected college, so each
     * list is replaced whenever its parent selection changes.
     */
    List<CoursePackageType.College> colleges; //指定省份的课程学校
    List<CoursePackageType.Major> majors; //指定课程包的所有专业

    /**
     * -1 means nothing is selected, and submit refuses a type "4" order while any index is -1; a
     * valid index points into the current provinces, colleges or majors list.
     */
    int provinceIndex = -1,collegeIndex = -1,majorIndex = -1; //省份、大学、专业的Index

    //订单id
    long orderId;
    //支付宝返回码
    final int payResultWhat = 101;
    /**
     * Built with the no-arg constructor while the activity is constructed on the main thread, so
     * handleMessage runs there and may call finish. It turns the Alipay result map into a
     * WxPayResult in which only resultStatus "9000" counts as success.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler  =  new  Handler(){
        @Override
        public  void  handleMessage(Message msg) {
            if(msg.what == payResultWhat) {
                HashMap<String, String> result = (HashMap<String, String>) msg.obj;
                EventBus.getDefault().post(new WxPayResult("9000".equals(result.get("resultStatus"))));
                finish();
            }
        }
    };
    /**
     * Set by payWithAlipay to the background thread that runs the blocking Alipay call.
     */
    Thread payThread;




    /**
     * Only course type "4" shows the package row. planType 1 gets the 学历/学校 labels and any other
     * value gets 资格证/名称. The package types then requested for courseId fill the selectors in
     * showPackageTypes.
     */
    private void showPackageSection(){
        if ("4".equals(courseType)){
            ivCourseRight.setVisibility(View.VISIBLE);
            llPackage.setVisibility(View.VISIBLE);

            if (planType == 1){
                tvPackageType.setText("学历");
                tvPackageSchoolName.setText("学校");
            }else {
                tvPackageType.setText("资格证");
                tvPackageSchoolName.setText("名称");
            }

            mPresenter.loadCoursePackageTypes(courseId);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void showOrderCreated(long orderId,String orderNo,String price) {

        // Saved first so getEvent can open this order's detail after a failed payment.
        this.orderId = orderId;

        EventBus.getDefault().post(new OrderEvent()); //通知更新订单状态

        // Free orders are recognised by the exact string "0.0"; any other spelling, such as
        // "0.00", falls through to the payment popup.
        if ("0.0".equals(price)){
            ToastIos.getInstance().show("该课程金额为0，已报名成功");
            return;
        }

        popup = PayPopup.newInstance(this,price).apply();
        popup.setListener(new PayPopup.OnPayListener() {
            @Override
            public void onSubmit(int index) {


                // Index 1 selects WeChat Pay; every other index goes to Alipay.
                if (index == 1){
                    mPresenter.payByWechat(orderId,courseName);
                }else {
                    mPresenter.payByAlipay(orderId,courseName);
                }

            }
            @Override
            public void onClose() {

            }
        });
        popup.showAtLocation(tvSubmit, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Uses the coupon passed in rather than the couponPrice and couponTitle fields, which this
     * class never changes from 0 and null.
     */
    @Override
    public void showPlanCoupon(long couponPrice,String couponTitle) {

        mPresenter.createOrder(courseId,courseType,couponPrice,couponTitle,stageId);
    }

    /**
     * 支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(WxPayResult result){


        // On failure it opens the detail of the order saved in showOrderCreated; in both cases the
        // activity finishes.
        if (!result.isSuccess()){
            Navigator.openOrderDetail(this,orderId);
        }
        finish();

    }

    @Override
    public void showPayParams(JSONObject json) {

        // Registers the app with the WeChat API and copies the prepay fields from json into a
        // PayReq. timestamp is read as a long and sent as its decimal text, so 42 becomes "42" and
        // a missing value becomes "0". packageValue is always the fixed "Sign=WXPay".
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");

        PayReq request = new PayReq();
        request.appId = json.getString("appid");
        request.partnerId = json.getString("partnerid");
        request.prepayId= json.getString("prepayid");
        request.nonceStr= json.getString("noncestr");
        request.timeStamp= json.getLongValue("timestamp")+ "";
        request.packageValue = "Sign=WXPay";
        request.sign= json.getString("sign");

        // sendReq hands the request to WeChat and returns without waiting for the payment outcome.
        wxApi.sendReq(request);
    }

    @Override
    public void payWithAlipay(String orderString) {


        // payV2 blocks until the user leaves the Alipay flow, so it must not run on the main
        // thread. orderString is the order string passed to it, and true shows Alipay'orderString loading UI.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String,String> result = alipay.payV2(orderString,true);

            // The result map returns to the main thread through payHandler, tagged with
            // payResultWhat so that handleMessage recognises it.
            Message msg = new Message();
            msg.what = payResultWhat;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };

        // 在子线程中调用支付宝
        payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showPackageTypes(List<CoursePackageType> data) {
        // Null or empty data leaves every index at -1, so a type "4" submit keeps showing the
        // choose-package toast. Otherwise the first province is selected, along with its first
        // college and that college's first major when they exist.
        if (data != null && data.size() > 0){

            provinces = data;

            colleges = provinces.get(0).getColleges();

            tvPackageProvice.setText(provinces.get(0).getName());
            provinceIndex = 0;

            if (colleges.size() > 0){
                tvPackageSchool.setText(colleges.get(0).getName());
                collegeIndex = 0;
                majors = colleges.get(0).getMajors();
            }

            // majors is only set when the first province has colleges; otherwise it keeps its
            // earlier value, which is null on the first call.
            if (majors != null && majors.size() > 0){
                tvPackageMajor.setText(majors.get(0).getName());
                majorIndex = 0;
            }

        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        courseType = getIntent().getStringExtra("type");
        courseId = getIntent().getLongExtra("courseId",0);
        courseName = getIntent().getStringExtra("courseName");
        totalPrice = getIntent().getStringExtra("totalPrice");
        realPrice = getIntent().getStringExtra("realPrice");
        coverPath = getIntent().getStringExtra("coverPah");
        planType = getIntent().getIntExtra("planType",0);
        stageId = getIntent().getLongExtra("stageId",0);

        // Loads the cover into ivImg through the app's image loader, showing img_course_default
        // until the image arrives.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                .loadImage(this, ImageConfigImpl.builder().url(coverPath).imageView(ivImg).placeholder(R.mipmap.img_course_default).build());
        tvPrice.setText("￥" + PriceFormatter.format(realPrice));
        tvTotalPrice.setText("￥" + PriceFormatter.format(totalPrice));
        // The saving is the total price minus the real price, both parsed as doubles, so both
        // extras must be numeric strings or parseDouble throws. For example, "199" and "99" give
        // "100.0" for PriceFormatter.
        tvSalePrice.setText("-￥" + PriceFormatter.format(Double.parseDouble(totalPrice) - Double.parseDouble(realPrice) + ""));
        tvDiscountPrice.setText("￥" + PriceFormatter.format(realPrice));
        tvDiscountPrice2.setText("￥" + PriceFormatter.format(realPrice));
        tvName.setText(courseName);

        // Runs last so that courseType, courseId and planType are already read.
        showPackageSection();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Injects mPresenter, with this activity given to the order component as its view.
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .orderView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }



    @Override
    public void onBackPressed() {
        // Back is ignored entirely while the payment popup is showing.
        if (popup == null || !popup.isShowing()){
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popup != null && popup.isShowing()){
            popup.dismiss();
        }
    }

    @Override
    public void hideLoading() {

        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.tv_submit,R.id.ll_course,R.id.ll_package_provice,R.id.ll_package_school,R.id.ll_package_major})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_submit:

                // Drops a submit that ClickUtils.isFastClick reports as too soon after the
                // previous one, on top of the binding's own debouncing.
                if (ClickUtils.isFastClick()){
                    return;
                }

                if ("4".equals(courseType)){

                    // The indices are checked rather than the label texts, because the labels can
                    // still show an earlier choice after a province with no colleges resets the
                    // indices to -1.
                    if (provinceIndex == -1 || collegeIndex == -1 || majorIndex == -1){
                        ToastIos.getInstance().show("请选择课程包");
                        return;
                    }
                    // Sends the selected province, college and major ids; the order itself is only
                    // created when the plan answer reaches showPlanCoupon.
                    mPresenter.queryOrderPlan(courseId,
                            planType,
                            provinces.get(provinceIndex).getId(),
                            colleges.get(collegeIndex).getId(),
                            colleges.get(collegeIndex).getId(),
                            majors.get(majorIndex).getId());

                }else {
                    // Other course types skip the plan query and create the order with couponPrice
                    // 0 and a null couponTitle.
                    mPresenter.createOrder(courseId,courseType,couponPrice,couponTitle,stageId);
                }


                break;
            case R.id.ll_course:
                //支付弹框显示时不响应
                if (popup != null && popup.isShowing()){
                    return;
                }

                // Only type "4" courses open the package list; for other types the tap does
                // nothing.
                if ("4".equals(courseType)){
                    Navigator.openCoursePackageList(this,courseId,stageId);
                }

                break;
            case R.id.ll_package_provice:
                // provinces comes only from showPackageTypes; until it holds data, the picker
                // shows a toast instead of opening.
                if (provinces == null || provinces.size() == 0){
                    ToastIos.getInstance().show("暂无省份数据");
                    return;
                }
                List<String> provinceNames = new ArrayList<>();
                for (CoursePackageType course : provinces) {
                    provinceNames.add(course.getName());
                }
                ListPopup provincePopup = ListPopup.newInstance(this).apply();
                provincePopup.setItems(provinceNames);
                provincePopup.setSelectedPosition(provinceIndex);
                // Picking a province rebuilds the dependent choices. colleges becomes that
                // province's list, both lower indices reset to -1 and majors to null, and then the
                // first college and its first major are selected if they exist.
                provincePopup.setItemListener(index -> {
                    provincePopup.dismiss();

                    provinceIndex = index; //记录选中省份的位置

                    tvPackageProvice.setText(provinceNames.get(index));

                    colleges = provinces.get(index).getColleges();
                    collegeIndex = -1;
                    majorIndex = -1;
                    majors = null;

                    if (colleges.size() > 0){
                        majors = colleges.get(0).getMajors();
                        tvPackageSchool.setText(colleges.get(0).getName());
                        collegeIndex = 0;
                    }

                    if (majors != null && majors.size() > 0){
                        tvPackageMajor.setText(majors.get(0).getName());
                        majorIndex = 0;
                    }
                });
                provincePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.ll_package_school:
                // colleges is null until package types have loaded, so the school picker cannot
                // open before then.
                if (colleges == null){
                    return;
                }
                List<String> schoolNames = new ArrayList<>();
                for (CoursePackageType.College course : colleges) {
                    schoolNames.add(course.getName());
                }
                ListPopup schoolPopup = ListPopup.newInstance(this).apply();
                schoolPopup.setItems(schoolNames);
                schoolPopup.setSelectedPosition(collegeIndex);
                schoolPopup.setItemListener(index -> {
                    schoolPopup.dismiss();

                    collegeIndex = index;

                    tvPackageSchool.setText(schoolNames.get(index));

                    // Changing the college replaces majors and resets majorIndex, then selects
                    // that college's first major when it has one.
                    majors = colleges.get(index).getMajors();
                    majorIndex = -1;
                    if (majors.size() > 0){
                        tvPackageMajor.setText(majors.get(0).getName());
                        majorIndex = 0;
                    }
                });
                schoolPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_package_major:

                // majors is null before loading and after picking a province with no colleges, so
                // the major picker stays closed in those cases.
                if (majors == null){
                    return;
                }
                List<String> names = new ArrayList<>();
                for (CoursePackageType.Major major : majors) {
                    names.add(major.getName());
                }
                ListPopup majorPopup = ListPopup.newInstance(this).apply();
                majorPopup.setItems(names);
                majorPopup.setSelectedPosition(majorIndex);
                majorPopup.setItemListener(index -> {
                    majorPopup.dismiss();

                    // Only the major index changes; the province and college choices are kept.
                    majorIndex = index;

                    tvPackageMajor.setText(names.get(index));
                });
                majorPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }
}
