/*
 * Shows one order and lets an unpaid one be paid. initData loads the detail through
 * OrderListPresenter. showOrderDetail fills the views and, when the order has a plan, loads that
 * plan too. Paying asks the presenter for WeChat params or an Alipay order string. A WeChat result
 * arrives as a WxPayResult event, while the Alipay result comes back through payHandler. Both
 * paths call reload, which refreshes the detail and posts OrderEvent.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.annotation.SuppressLint;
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.user.presenter.OrderListPresenter;
import com.braretia.xuedu.common.utils.PriceFormatter;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.di.component.DaggerOrderListComponent;
import com.braretia.xuedu.entity.CoursePackagePlan;
import com.braretia.xuedu.entity.OrderDetail;
import com.braretia.xuedu.entity.event.OrderEvent;
import com.braretia.xuedu.entity.event.WxPayResult;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;
import com.braretia.xuedu.ui.popup.PayPopup;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情 for the "orderId" extra. An unpaid order can be paid; a payment result reloads the
 * detail and tells the order lists through OrderEvent.
 */
public class OrderDetailActivity extends BaseActivity<OrderListPresenter> implements CoursePackageContract.OrderView {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.ll_pay_bottom)
    LinearLayout llPayBottom;

    /**
     * Defaults to 0 when the intent has no "orderId" extra, and that 0 is still sent to the
     * server.
     */
    long orderId;
    /**
     * Null until the first detail load succeeds; the pay click does nothing before then.
     */
    OrderDetail detail;
    PayPopup payPopup;

    /**
     * Tags messages from the Alipay thread so the handler can tell them apart.
     */
    final int payMessageWhat = 101;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == payMessageWhat) {
                // Reloads after every Alipay attempt. The result map in msg.obj is not read, so a
                // cancelled payment also refreshes.
                reload();
            }
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_order_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderListComponent.builder()
                .appComponent(appComponent)
                .orderDetailView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orderId = getIntent().getLongExtra("orderId", 0);
        mPresenter.loadOrderDetail(orderId);
    }

    private void reload() {
        // The event is posted before the reload, so other order lists refresh even if this detail
        // request fails.
        EventBus.getDefault().post(new OrderEvent());
        mPresenter.loadOrderDetail(orderId);
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        detail = orderDetail;
        // The image is loaded through the app's shared Glide loader, with the default course image
        // as placeholder while it loads or if there is no url.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                .loadImage(this, ImageConfigImpl.builder().url(orderDetail.getGoodsImage()).imageView(ivImg).placeholder(R.mipmap.img_course_default).build());
        tvName.setText(orderDetail.getGoodsName());
        tvNo.setText("订单号:" + orderDetail.getOrderNo());
        tvTime.setText(orderDetail.getCreateTime());
        tvPrice.setText("￥" + PriceFormatter.format(orderDetail.getTotalAmount()));
        // The status codes map as follows: "0" is unpaid, "1" is paid and "9" is closed. Any other
        // value leaves the label blank.
        if ("0".equals(orderDetail.getOrderStatus())) {
            tvStatus.setText("待付款");
        } else if ("1".equals(orderDetail.getOrderStatus())) {
            tvStatus.setText("已付款");
        } else if ("9".equals(orderDetail.getOrderStatus())) {
            tvStatus.setText("已关闭");
        } else {
            tvStatus.setText("");
        }
        // The pay bar appears only for status "0", so paid and closed orders cannot start a
        // payment from here.
        llPayBottom.setVisibility("0".equals(orderDetail.getOrderStatus()) ? View.VISIBLE : View.GONE);
        // A plan id of 0 means the order has no plan, and tvPlan then keeps its layout visibility.
        if (orderDetail.getPlanId() != 0) {
            mPresenter.loadPlanInfo(orderDetail.getPlanId());
        }
    }

    @Override
    public void showPlanInfo(CoursePackagePlan plan) {
        tvPlan.setVisibility(View.VISIBLE);
        tvPlan.setText(plan.getProvinceName() + " " + plan.getCollegesName() + " " + plan.getSubjectName());
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked(View view) {
        if (detail == null) {
            return;
        }
        // The popup is kept in a field so onDestroy can dismiss it.
        payPopup = PayPopup.newInstance(this, PriceFormatter.formatPrice(detail.getTotalAmount())).apply();
        payPopup.setListener(new PayPopup.OnPayListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onSubmit(int type) {
                // Type 1 is WeChat Pay, anything else Alipay.
                if (type == 1) {
                    mPresenter.payByWechat(orderId, detail.getGoodsName());
                } else {
                    mPresenter.payByAlipay(orderId, detail.getGoodsName());
                }
            }
        });
        payPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showOrderCancelled(long orderId) {

    }

    @Override
    public void setNoMore(boolean noMore) {

    }

    @Override
    public void showOrderPayParams(JSONObject result) {
        // The WeChat API object is created and registered on each payment; the reply is reported
        // as a WxPayResult event, not returned here.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = result.getString("appid");
        request.partnerId = result.getString("partnerid");
        request.prepayId = result.getString("prepayid");
        // WeChat's app payment uses the fixed package value "Sign=WXPay"; the other fields come
        // from the server reply.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = result.getString("noncestr");
        // The timestamp is read as a number and sent as a string; if the key is missing it becomes
        // "0".
        request.timeStamp = result.getLongValue("timestamp") + "";
        request.sign = result.getString("sign");
        api.sendReq(request);
    }

    /**
     * Receives the Alipay order string; payV2 blocks, so it runs on its own thread.
     */
    @Override
    public void payWithAlipay(String orderString) {
        new Thread(() -> {
            // The second argument true makes the Alipay SDK show its own loading UI while payV2
            // blocks this thread.
            Map<String, String> result = new PayTask(this).payV2(orderString, true);
            Message msg = new Message();
            msg.what = payMessageWhat;
            msg.obj = result;
            payHandler.sendMessage(msg);
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(WxPayResult wxPayResult) {
        // Failed or cancelled WeChat payments leave the screen as it is.
        if (wxPayResult.isSuccess()) {
            reload();
        }
    }

    @Override
    public void showOrderMessage(String message) {
        ToastIos.getInstance().show(message);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed here so its window does not outlive the activity.
        if (payPopup != null && payPopup.isShowing()) {
            payPopup.dismiss();
        }
    }
}
