/*
 * Bottom popup holding an area wheel that returns the picked province and city as one string
 * through OnCityPickedListener. initAttributes sets the layout, the slide animation and a half dim
 * behind the popup, and initViews wires the two buttons.
 */
package com.braretia.xuedu.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.popup.BasePopup;
import com.braretia.xuedu.common.view.wheelpicker.widget.WheelAreaPicker;

public class CityPickerPopup extends BasePopup<CityPickerPopup> {

    public static CityPickerPopup newInstance(Context context) {
        return new CityPickerPopup(context);
    }

    protected CityPickerPopup(Context context) {
        this.setContext(context);
        this.context = context;
    }

    public interface OnCityPickedListener {

        void onCityPicked(String cityData);
    }

  TextView tvCancel;
  TextView tvOk;

  WheelAreaPicker wheelArea;

  OnCityPickedListener listener;
  Context context;

  @Override
  protected void initViews(View view, CityPickerPopup popup) {

    tvCancel = (view.findViewById(R.id.tv_cancel));
    tvOk = (view.findViewById(R.id.tv_ok));
    wheelArea = view.findViewById(R.id.wheel_area);
    // Only getProvince and getCity are read below, and the wheel's area part is hidden here.
    wheelArea.hideArea();

    tvCancel.setOnClickListener((v) -> {
          dismiss();
        }
    );

    tvOk.setOnClickListener((v) -> {

      // Without a listener the OK tap does nothing, and the popup stays open.
      if (listener != null) {
        dismiss();
        // When the province and city names match, only the city is sent; otherwise both are joined
        // with one space, so province X and city Y give "X Y".
        String city = wheelArea.getProvince().equals(wheelArea.getCity()) ?
            wheelArea.getCity() : wheelArea.getProvince() + " " + wheelArea.getCity();
        listener.onCityPicked(city);
      }
    });
  }

    public void setListener(OnCityPickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initAttributes() {

        setContentView(R.layout.popup_city, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)//是否获取焦点、是否点击外部消失
                .setAnimationStyle(R.style.BottomPopAnim) //位置变化的动画效果自定义
                .setBackgroundDimEnable(true).setDimValue(0.5f);
    }
}
