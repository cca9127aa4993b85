/*
 * Serves both the order list screen and the order detail screen. Every call goes through
 * request(), which runs it on io, shows loading and delivers to a BaseObserver on the main thread.
 * Each result branch calls hideLoading first. List rows go into the injected adapter; detail,
 * plan, cancel and pay results go back to the view.
 */
package com.braretia.xuedu.business.user.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.business.user.ui.adapter.OrderListAdapter;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.entity.CoursePackagePlan;
import com.braretia.xuedu.entity.OrderDetail;
import com.braretia.xuedu.entity.OrderListInfo;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Order list paging, order detail, plan, cancelling and paying an existing order.
 */
@ActivityScope
public class OrderListPresenter extends BasePresenter<CoursePackageContract.OrderListModel, CoursePackageContract.OrderView> {

    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Injected, and shared with the list screen, so rows added here show in that screen's list
     * directly.
     */
    @Inject
    OrderListAdapter mAdapter;

    @Inject
    public OrderListPresenter(CoursePackageContract.OrderListModel model, CoursePackageContract.OrderView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Page 1 replaces the rows, later pages are appended.
     */
    public void loadOrderList(int page, String type) {
        // The page number is sent to the server as given. The caller increments it; this method
        // only decides between replacing and appending.
        request(mModel.getOrderList(page, type), new BaseObserver<OrderListInfo>(mErrorHandler) {
            @Override
            public void onResult(boolean isSuccess, int code, OrderListInfo info, String msg) {
                try {
                    mRootView.hideLoading();
                    // A failed reply or a missing record list marks the adapter as failed, and the
                    // existing rows are kept.
                    if (!isSuccess || info == null || info.getRecords() == null) {
                        mAdapter.fail();
                        return;
                    }
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(info.getRecords());
                    // The end is reached when the current page is at or past the page count. For
                    // example, current 3 of 3 pages gives true, and current 1 of 0 pages, an empty
                    // result, also gives true.
                    mRootView.setNoMore(info.getCurrent() >= info.getPages());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                mAdapter.fail();
            }
        });
    }

    public void loadOrderDetail(long orderId) {
        request(mModel.getOrderDetail(orderId), new BaseObserver<OrderDetail>(mErrorHandler) {
            @Override
            public void onResult(boolean isSuccess, int code, OrderDetail detail, String msg) {
                mRootView.hideLoading();
                if (isSuccess && detail != null) {
                    mRootView.showOrderDetail(detail);
                } else {
                    mRootView.showOrderMessage(msg);
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    public void loadPlanInfo(long planId) {
        JSONObject params = new JSONObject();
        params.put("planId", planId);
        // There is no else branch: a failed plan lookup only hides loading, and the plan line
        // stays hidden.
        request(mModel.getPlanInfo(params), new BaseObserver<CoursePackagePlan>(mErrorHandler) {
            @Override
            public void onResult(boolean isSuccess, int code, CoursePackagePlan plan, String msg) {
                mRootView.hideLoading();
                if (isSuccess && plan != null) {
                    mRootView.showPlanInfo(plan);
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    public void cancelOrder(long orderId, String cancelReason) {
        JSONObject params = new JSONObject();
        params.put("orderId", orderId);
        params.put("cancelReason", cancelReason);
        request(mModel.cancelOrder(params), new BaseObserver<Object>(mErrorHandler) {
            @Override
            public void onResult(boolean isSuccess, int code, Object data, String msg) {
                mRootView.hideLoading();
                if (isSuccess) {
                    // The cancelled order's id is passed back so the view can update just that
                    // row.
                    mRootView.showOrderCancelled(orderId);
                } else {
                    ToastIos.getInstance().show(msg);
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    public void payByWechat(long orderId, String goodsName) {
        request(mModel.getWechatPayParams(payParams(orderId, goodsName)), new BaseObserver<JSONObject>(mErrorHandler) {
            @Override
            public void onResult(boolean isSuccess, int code, JSONObject data, String msg) {
                mRootView.hideLoading();
                if (isSuccess) {
                    // The raw server JSONObject is passed on unchanged. The view reads the WeChat
                    // pay fields from it.
                    mRootView.showOrderPayParams(data);
                } else {
                    ToastIos.getInstance().show(msg);
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    public void payByAlipay(long orderId, String goodsName) {
        request(mModel.getAlipayOrder(payParams(orderId, goodsName)), new BaseObserver<String>(mErrorHandler) {
            @Override
            public void onResult(boolean isSuccess, int code, String data, String msg) {
                mRootView.hideLoading();
                if (isSuccess) {
                    mRootView.payWithAlipay(data);
                } else {
                    ToastIos.getInstance().show(msg);
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    /**
     * Both pay methods build the same body, with the goods name sent under the key "subject".
     */
    private JSONObject payParams(long orderId, String goodsName) {
        JSONObject params = new JSONObject();
        params.put("orderId", orderId);
        params.put("subject", goodsName);
        return params;
    }

    /**
     * T is bound to both sides, so the observer type must match the model call's element type.
     */
    private <T> void request(Observable<T> observable, io.reactivex.Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(observer);
    }
}
