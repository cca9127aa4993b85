/*
 * Lists course packages, each with its name, course count, total price, a nested two-column grid
 * of its courses and an optional pay button. The owner sets sourceId, sourceType and showPay
 * before binding, and every row shares them. When the pay button of an unbought package is tapped,
 * sourceId and sourceType go to Navigator.openOrder.
 */
package com.braretia.xuedu.business.course.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.utils.PriceFormatter;
import com.braretia.xuedu.common.view.BaseRecyclerViewAdapter;
import com.braretia.xuedu.entity.CoursePackage;

import org.jetbrains.annotations.NotNull;

public class CoursePackageListAdapter extends BaseRecyclerViewAdapter<CoursePackage> {
    /**
     * Passed to openOrder as the order source together with sourceType; both stay 0 until their
     * setters run.
     */
    private long sourceId;
    private int sourceType;

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setShowPay(boolean showPay) {
        this.showPay = showPay;
    }

    private boolean showPay;

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_package, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, final int i) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CoursePackage coursePackage = mData.get(i);
        viewHolder.packNameView.setText(coursePackage.getStageName());
        viewHolder.numView.setText("共"+coursePackage.getRelationCourse().size()+"个课程");
        viewHolder.totalPriceView.setText("￥" + PriceFormatter.format(coursePackage.getStagePrice()));
        // A new layout manager and a new CoursePackageAdapter are created on every bind, so a
        // recycled holder's inner grid shows only this package's courses.
        viewHolder.packageList.setLayoutManager(new GridLayoutManager(viewHolder.itemView.getContext(),2));
        viewHolder.packageList.setAdapter(new CoursePackageAdapter(coursePackage.getRelationCourse()));
        if (showPay){
            viewHolder.payView.setVisibility(View.VISIBLE);
            // For a bought package the listener is cleared, so a recycled holder cannot keep the
            // pay action of an unbought package it showed before.
            if ("0".equals(coursePackage.getIsBuy())){ // 已购买
                viewHolder.payView.setText("已购买");
                viewHolder.payView.setOnClickListener(null);
            }else { // 未购买
                viewHolder.payView.setText("付款");
                // Opens an order of type "4" for this stage, passing getStagePrice for both price
                // arguments. The picture is the first course's cover, or "" when the package has
                // no courses, so get(0) is never called on an empty list.
                viewHolder.payView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ordertype 4.课程包
                        Navigator.openOrder(viewHolder.itemView.getContext(),"4",
                                sourceId, coursePackage.getStageName(),
                                coursePackage.getStagePrice(),
                                coursePackage.getStagePrice(),
                                coursePackage.getRelationCourse().size() > 0 ? coursePackage.getRelationCourse().get(0).getCoursePic() :"",
                                sourceType,
                                coursePackage.getStageId());
                    }
                });
            }
        }else {
            // Hidden without clearing its listener, since a gone view cannot be tapped.
            viewHolder.payView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getBaseItemViewType(int i) {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView packNameView;
        TextView numView;
        TextView totalPriceView;
        RecyclerView packageList;
        TextView payView;
        ViewHolder(View view){
            super(view);
            packNameView = view.findViewById(R.id.tv_pack_name);
            numView = view.findViewById(R.id.tv_num);
            totalPriceView = view.findViewById(R.id.tv_total_price);
            packageList = view.findViewById(R.id.rv_package);
            payView = view.findViewById(R.id.tv_pay);
        }
    }
}
