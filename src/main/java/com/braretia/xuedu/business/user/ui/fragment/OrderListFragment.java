/*
 * Lists orders of one type page by page and lets the user pay for an order by WeChat or Alipay.
 * pageNum is shared state: refresh, the OrderEvent and WxPayResult events and a finished Alipay
 * run all reset it to 1 and reload, while load-more advances it. Paying starts at the adapter's
 * pay click, which remembers the order and opens a PayPopup whose listener is an
 * OrderActionHandler. Results come back through showOrderPayParams, which sends a WeChat pay
 * request, or payWithAlipay, which runs the Alipay flow on a worker thread.
 */
package com.braretia.xuedu.business.user.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.user.presenter.OrderListPresenter;
import com.braretia.xuedu.business.user.ui.adapter.OrderListAdapter;
import com.braretia.xuedu.di.component.DaggerOrderListComponent;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;
import com.braretia.xuedu.ui.popup.PayPopup;
import com.braretia.xuedu.common.utils.PriceFormatter;
import com.braretia.xuedu.entity.CoursePackagePlan;
import com.braretia.xuedu.entity.OrderDetail;
import com.braretia.xuedu.entity.OrderListInfo;
import com.braretia.xuedu.entity.event.OrderEvent;
import com.braretia.xuedu.entity.event.WxPayResult;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment<OrderListPresenter> implements CoursePackageContract.OrderView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    @Inject
    OrderListAdapter adapter;

    /**
     * Page of the most recent request, counting from 1.
     */
    int pageNum = 1;
    String type;

    public static OrderListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setNoMore(boolean noMore) {
        swipeRefresh.finishLoadMore();
        if (noMore) {
            adapter.setNoMore(true);
            swipeRefresh.setEnableLoadMore(false);
        } else {
            adapter.setNoMore(false);
            swipeRefresh.setEnableLoadMore(true);
        }
    }

    /**
     * Any OrderEvent, including the one this class posts after a cancel, scrolls to the top and
     * reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(OrderEvent orderEvent) {
        recyclerView.scrollToPosition(0);
        pageNum = 1;
        mPresenter.loadOrderList(pageNum, type);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getArguments().getString("type");

        swipeRefresh.setOnRefreshListener(refreshlayout -> {
            pageNum = 1;
            mPresenter.loadOrderList(pageNum, type);
        });

        swipeRefresh.setOnLoadMoreListener(refreshlayout -> {
            // The increment happens before the request, so the call asks for the page after the
            // last one loaded.
            pageNum++;
            mPresenter.loadOrderList(pageNum, type);
        });

        // The tapped order is kept in selectedOrder for the popup's handler. The popup shows that
        // order's total, formatted by PriceFormatter, and opens at the bottom over the list.
        adapter.setPayListener(pos -> {
            selectedOrder = adapter.getData().get(pos);
            payPopup = PayPopup.newInstance(getContext(), PriceFormatter.formatPrice(selectedOrder.getTotalAmount())).apply();
            payPopup.setListener(new OrderActionHandler(this));
            payPopup.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        });

        recyclerView.setAdapter(adapter);
        // The initial load uses pageNum's starting value of 1.
        mPresenter.loadOrderList(pageNum, type);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderListComponent.builder()
                .appComponent(appComponent)
                .orderDetailView(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_order_list, container, false);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void hideLoading() {
        swipeRefresh.finishRefresh();
    }

    @Override
    public void showPlanInfo(CoursePackagePlan plan) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {

    }

    /**
     * Posting OrderEvent lets subscribers such as getEvent(OrderEvent) above reload from page 1.
     */
    @Override
    public void showOrderCancelled(long orderId) {
        EventBus.getDefault().post(new OrderEvent());
    }

    PayPopup payPopup;

    OrderListInfo.OrderInfo selectedOrder;

    /**
     * For OrderActionHandler, which cannot reach the protected mPresenter from outside a subclass.
     */
    OrderListPresenter presenter() {
        return mPresenter;
    }

    /**
     * Copies the WeChat pay fields from the server JSON into a PayReq and sends it. packageValue
     * is a fixed value. The timestamp is turned into a string and becomes "0" when the field is
     * missing, because getLongValue returns 0 for null.
     */
    @Override
    public void showOrderPayParams(JSONObject result) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = result.getString("appid");
        request.partnerId = result.getString("partnerid");
        request.prepayId = result.getString("prepayid");
        request.packageValue = "Sign=WXPay";
        request.nonceStr = result.getString("noncestr");
        request.timeStamp = result.getLongValue("timestamp") + "";
        request.sign = result.getString("sign");
        api.sendReq(request);
    }

    Thread payThread;

    /**
     * A final int with a literal initializer is a compile-time constant, which is what lets it
     * label a switch case in payHandler.
     */
    final int payMessageWhat = 101;

    /**
     * Created with the looper of the thread that builds the fragment, so handleMessage runs on
     * that thread and can touch views there. A non-empty "result" entry in Alipay's map triggers a
     * reload from page 1.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case payMessageWhat:
                    HashMap<String, String> result = (HashMap<String, String>) msg.obj;
                    if (!TextUtils.isEmpty(result.get("result"))) {
                        recyclerView.scrollToPosition(0);
                        pageNum = 1;
                        mPresenter.loadOrderList(pageNum, type);
                    }
                    break;
            }
        }
    };

    @Override
    public void payWithAlipay(String orderString) {
        // orderString is handed to Alipay as the order string. payV2 blocks until the payment flow
        // ends, so it runs on its own thread and posts the result to payHandler.
        Runnable payRunnable = () -> {
            // Runs off the main thread; payV2 blocks, and its second argument asks Alipay to show
            // its loading view.
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(orderString, true);
            android.os.Message msg = new android.os.Message();
            msg.what = payMessageWhat;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showOrderMessage(String message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(WxPayResult wxPayResult) {
        // Only a successful WeChat payment reloads the list; other results leave it as it is.
        if (wxPayResult.isSuccess()) {
            recyclerView.scrollToPosition(0);
            pageNum = 1;
            mPresenter.loadOrderList(pageNum, type);
        }
    }
}
