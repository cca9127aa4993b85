/*
 * Reacts to the pay popup for the order currently selected in an OrderListFragment, starting
 * payment or, on close, a cancellation through that fragment's presenter.
 */
package com.braretia.xuedu.business.user.ui.fragment;

import com.braretia.xuedu.ui.popup.CancelOrderDialog;
import com.braretia.xuedu.ui.popup.PayPopup;

@SuppressWarnings("AlibabaAvoidNamingWithWrongStyle")
class OrderActionHandler implements PayPopup.OnPayListener {

    final OrderListFragment fragment;

    OrderActionHandler(OrderListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSubmit(int type) {
        // Type 1 calls payByWechat; every other value, including 0, calls payByAlipay.
        // selectedOrder is read now, so it must be non-null.
        boolean payType = type==1;
        if (payType){
            fragment.presenter().payByWechat(fragment.selectedOrder.getId(),fragment.selectedOrder.getGoodsName());
        }else{
            fragment.presenter().payByAlipay(fragment.selectedOrder.getId(),fragment.selectedOrder.getGoodsName());
        }
    }

    /**
     * Closing the pay sheet offers cancelling the order, with a reason.
     */
    @Override
    public void onClose() {
        CancelOrderDialog.newBuilder().setContext(fragment.getContext()).setListener((dialog, text) -> {
            dialog.dismiss();
            // The order id is read when the reason is confirmed, not when the dialog opened.
            fragment.presenter().cancelOrder(fragment.selectedOrder.getId(), text);
        }).build().show();
    }
}
