/*
 * Bottom payment popup that shows an amount, lets the user pick one of two payment rows and
 * reports the choice through OnPayListener. The String given to newInstance is stored in the field
 * orderNo, and initViews formats it into the price text. payType holds the current choice; the two
 * row handlers switch it and swap the check drawables, and submit passes it on.
 */
package com.braretia.xuedu.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.utils.PriceFormatter;
import com.braretia.xuedu.common.view.popup.BasePopup;

public class PayPopup extends BasePopup<PayPopup> {

  public static PayPopup newInstance(Context context, String price) {
    return new PayPopup(context, price);
  }

  protected PayPopup(Context context, String orderNo) {
    this.setContext(context);
    this.context = context;
    this.orderNo = orderNo;
  }

  ImageView closeView;
  TextView timeView;
  TextView priceView;
  LinearLayout aliLayout;
  LinearLayout wechatLayout;
  TextView aliCheck;
  TextView wechatCheck;
  TextView submitView;

  /**
   * Starts at 2, the ali row, so submitting without tapping a row reports 2.
   */
  int payType = 2;  // 1微信  2支付宝

  Context context;

  String orderNo;

  public interface OnPayListener {

    void onClose();

    void onSubmit(int paymentType);
  }

  OnPayListener listener;

  @Override
  protected void initViews(View view, PayPopup popup) {

    closeView = (view.findViewById(R.id.iv_close));
    timeView = (view.findViewById(R.id.tv_time));
    aliLayout = (view.findViewById(R.id.ll_pay_ali));
    wechatLayout = (view.findViewById(R.id.ll_pay_wechat));
    aliCheck = (view.findViewById(R.id.tv_pay_ali));
    wechatCheck = (view.findViewById(R.id.tv_pay_wechat));
    submitView = (view.findViewById(R.id.tv_submit));
    priceView = view.findViewById(R.id.tv_price);

    // Close and submit both dismiss first and then notify; with no listener set they only dismiss.
    closeView.setOnClickListener((v) -> {
      dismiss();

      if (listener != null) {
        listener.onClose();
        }
    });

    // Each row handler sets both drawables, so only the tapped row shows the yes mark.
    wechatLayout.setOnClickListener((v) -> {
      payType = 1;

      wechatCheck.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_yes, 0);
      aliCheck.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_no, 0);
    });
    aliLayout.setOnClickListener((v) -> {
      payType = 2;

      wechatCheck.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_no, 0);
      aliCheck.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_yes, 0);
    });

    submitView.setOnClickListener((v) -> {

      dismiss();
      if (listener != null) {
        listener.onSubmit(payType);
      }
    });

    // The value is formatted by PriceFormatter and shown after a fixed prefix character.
    priceView.setText("\uffe5"+ PriceFormatter.formatPrice(orderNo));
  }

  public void setListener(PayPopup.OnPayListener listener) {
      this.listener = listener;
  }

  @Override
  protected void initAttributes() {

    setContentView(R.layout.popup_pay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    setFocusAndOutsideEnable(true)//是否获取焦点、是否点击外部消失
        .setAnimationStyle(R.style.BottomPopAnim) //位置变化的动画效果自定义
        .setBackgroundDimEnable(true).setDimValue(0.5f);
  }
}
