/*
 * Bottom popup that shows a list of strings in a RecyclerView through PopupListAdapter, with a
 * cancel button and a highlighted selection. Calls must follow an order: initViews has to have
 * found the RecyclerView before setItems runs, and setItems must create the adapter before
 * setItemListener is called. setSelectedPosition works at any time.
 */
package com.braretia.xuedu.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.business.user.ui.adapter.PopupListAdapter;
import com.braretia.xuedu.common.view.popup.BasePopup;

import java.util.List;

public class ListPopup extends BasePopup<ListPopup> {

    public static ListPopup newInstance(Context context) {
        return new ListPopup(context);
    }

    protected ListPopup(Context context) {
        this.setContext(context);
        this.context = context;
    }

    RecyclerView recyclerView;
    TextView tvCancel;
    PopupListAdapter adapter;

    List<String> items;
    int selectedPosition = 0;

    Context context;

    @Override
    protected void initViews(View view, ListPopup popup) {


        recyclerView = (view.findViewById(R.id.recyclerView));
        tvCancel = (view.findViewById(R.id.tv_cancel));

        tvCancel.setOnClickListener((v) -> {
            dismiss();
        });
    }

    /**
     * Each call builds a new adapter, and this method does not copy a listener or a selection from
     * the old one onto it.
     */
    public void setItems(List<String> items) {

        this.items = items;
        adapter = new PopupListAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    public void setItemListener(PopupListAdapter.OnItemClickListener listener) {
        adapter.setItemClickListener(listener);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;

        // Before setItems there is no adapter, so only selectedPosition is stored; with an
        // adapter, notifyDataSetChanged rebinds every row so the highlight moves.
        if(adapter!=null) {
            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initAttributes() {

        setContentView(R.layout.popup_list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)//是否获取焦点、是否点击外部消失
                .setAnimationStyle(R.style.BottomPopAnim) //位置变化的动画效果自定义
                .setBackgroundDimEnable(true).setDimValue(0.5f);
    }

}
