/*
 * Drives the purchase flow for a course: load package types, ask the server for a plan and its
 * coupon, create the order, then fetch WeChat or Alipay pay data for it. queryOrderPlan and
 * createOrder share state through planId, so the plan query must finish before createOrder for the
 * plan to be attached. All calls go through request(), and each result hides loading before
 * acting.
 */
package com.braretia.xuedu.business.user.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.entity.CoursePackageType;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Buying a course or course package: package types, the plan of a package, creating the order and
 * asking for WeChat or Alipay payment.
 */
@ActivityScope
public class OrderPresenter extends BasePresenter<CoursePackageContract.CoursePackageModel, CoursePackageContract.CoursePackageView> {

    /**
     * Nulled in onDestroy; calls made after that would pass null to the BaseObserver.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * The plan the server chose for the picked package; sent with the order when set.
     */
    long planId;

    @Inject
    public OrderPresenter(CoursePackageContract.CoursePackageModel model, CoursePackageContract.CoursePackageView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void loadCoursePackageTypes(long courseId) {
        request(mModel.getPackageTypes(courseId), new BaseObserver<List<CoursePackageType>>(mErrorHandler) {
            @Override
            public void onResult(boolean isSuccess, int code, List<CoursePackageType> data, String msg) {
                mRootView.hideLoading();
                if (isSuccess) {
                    mRootView.showPackageTypes(data);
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

    public void queryOrderPlan(long courseId, int planType, long provinceId, long collegeId, long collegeId2, long majorId) {
        // The request goes to savePackagePlan, so the server stores the plan and replies with its
        // id and coupon.
        request(mModel.savePackagePlan(courseId, planType, provinceId, collegeId, collegeId2, majorId), new BaseObserver<JSONObject>(mErrorHandler) {
            @Override
            public void onResult(boolean isSuccess, int code, JSONObject data, String msg) {
                mRootView.hideLoading();
                if (isSuccess && data != null) {
                    // fastjson getLongValue returns 0 for a missing key, so a reply without
                    // "planId" leaves planId at 0 and createOrder then omits it. couponPrice
                    // defaults to 0 the same way.
                    planId = data.getLongValue("planId");
                    mRootView.showPlanCoupon(data.getLongValue("couponPrice"), data.getString("couponTitle"));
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

    public void createOrder(long courseId, String courseType, long couponPrice, String couponTitle, long stageId) {
        JSONObject params = new JSONObject();
        params.put("courseId", courseId);
        params.put("courseType", courseType);
        params.put("couponPrice", couponPrice);
        params.put("couponTitle", couponTitle);
        params.put("stageId", stageId);
        // 0 means no plan, so the key is left out of the body entirely, not sent as 0.
        if (planId != 0) {
            params.put("planId", planId);
        }
        request(mModel.createOrder(params), new BaseObserver<JSONObject>(mErrorHandler) {
            @Override
            public void onResult(boolean isSuccess, int code, JSONObject data, String msg) {
                mRootView.hideLoading();
                if (isSuccess && data != null) {
                    // The view gets the new order's id, number and price string, which it needs to
                    // start payment through payByWechat or payByAlipay.
                    mRootView.showOrderCreated(data.getLongValue("orderId"), data.getString("orderNo"), data.getString("price"));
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

    public void payByWechat(long orderId, String name) {
        request(mModel.getWechatPayParams(payParams(orderId, name)), new BaseObserver<JSONObject>(mErrorHandler) {
            @Override
            public void onResult(boolean isSuccess, int code, JSONObject data, String msg) {
                mRootView.hideLoading();
                if (isSuccess) {
                    // data is passed through even when null on success; the view must handle that
                    // case.
                    mRootView.showPayParams(data);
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

    public void payByAlipay(long orderId, String name) {
        request(mModel.getAlipayOrder(payParams(orderId, name)), new BaseObserver<String>(mErrorHandler) {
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
     * This is the same body as OrderListPresenter builds: the order id plus the display name under
     * "subject".
     */
    private JSONObject payParams(long orderId, String name) {
        JSONObject params = new JSONObject();
        params.put("orderId", orderId);
        params.put("subject", name);
        return params;
    }

    /**
     * Same threading as the other presenters: the request on io, loading shown on the main thread
     * and the results delivered there until the view goes away.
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
