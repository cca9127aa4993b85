/*
 * Binds order records into list rows showing the cover, order number, goods name, formatted total
 * and a status label. The status code decides the label text, its colour and whether the pay bar
 * is shown; only pending orders ("0") show it. Tapping a row opens the order detail by order id.
 * The pay button hands the row position to the OnPayClickListener and leaves payment to the owner.
 * onCreateBaseViewHolder inflates item_order_list, and the ViewHolder caches its child views for
 * binding.
 */
package com.braretia.xuedu.business.user.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.utils.ClickUtils;
import com.braretia.xuedu.common.utils.PriceFormatter;
import com.braretia.xuedu.common.view.BaseRecyclerViewAdapter;
import com.braretia.xuedu.entity.OrderListInfo;

public class OrderListAdapter extends BaseRecyclerViewAdapter<OrderListInfo.OrderInfo> {

    OnPayClickListener payListener;

    public interface OnPayClickListener{
        /**
         * index is the adapter position captured when the row was bound.
         */
        void onPayClick(int index);
    }

    public void setPayListener(OnPayClickListener listener){
        this.payListener = listener;
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OrderListInfo.OrderInfo item = mData.get(position);

        ArmsUtils.obtainAppComponentFromContext(viewHolder.itemView.getContext()).imageLoader()
                .loadImage(viewHolder.itemView.getContext(),
                        ImageConfigImpl.builder().url(item.getCoursePicUrl())
                                .placeholder(R.mipmap.img_course_default)
                                .imageView(viewHolder.image)
                                .build()
                );

        // A null status throws NullPointerException at the switch. Each branch sets payBottom
        // visibility because a recycled row may still show the pay bar from an earlier order.
        switch (item.getOrderStatus()){
            case "0": // 待支付
                viewHolder.status.setText("待付款");
                viewHolder.status.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c_ff6228));
                viewHolder.payBottom.setVisibility(View.VISIBLE);
                break;
            case "1": // 已付款
                viewHolder.status.setText("已付款");
                viewHolder.status.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorTheme));
                viewHolder.payBottom.setVisibility(View.GONE);
                break;
            case "9": // 已关闭
                viewHolder.status.setText("已关闭");
                viewHolder.status.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.textGrayer));
                viewHolder.payBottom.setVisibility(View.GONE);
                break;
            // Unknown codes clear the label and hide the pay bar. The text colour stays as the
            // previous bind left it.
            default:
                viewHolder.status.setText("");
                viewHolder.payBottom.setVisibility(View.GONE);
                break;
        }

        viewHolder.orderNo.setText("订单号:" + item.getOrderNo());
        viewHolder.name.setText(item.getGoodsName());

        // 格式化金额
        viewHolder.price.setText("￥" + PriceFormatter.format(item.getTotalAmount()));

        // id 订单id
        viewHolder.itemView.setOnClickListener(v -> Navigator.openOrderDetail(viewHolder.itemView.getContext(),item.getId()));

        // The fast-click check runs only when a listener is set. Taps that
        // ClickUtils.isFastClick() flags as rapid repeats are ignored, so a burst gives one
        // callback.
        viewHolder.payButton.setOnClickListener(v -> {
            if(payListener != null){
                if(ClickUtils.isFastClick()){
                    return;
                }
                payListener.onPayClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public int getBaseItemViewType(int i) {
        // Every row uses the same view type.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView orderNo;
        TextView status;
        ImageView image;
        TextView name;
        TextView price;
        LinearLayout payBottom;
        TextView payButton;

        ViewHolder(View rootView) {
            super(rootView);
            orderNo = rootView.findViewById(R.id.tv_no);
            status = rootView.findViewById(R.id.tv_status);
            image = rootView.findViewById(R.id.iv_img);
            name = rootView.findViewById(R.id.tv_name);
            price = rootView.findViewById(R.id.tv_price);
            payBottom = rootView.findViewById(R.id.ll_pay_bottom);
            payButton = rootView.findViewById(R.id.tv_pay);
        }
    }
}
