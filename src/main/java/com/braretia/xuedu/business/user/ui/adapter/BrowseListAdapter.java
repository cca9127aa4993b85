/*
 * Binds browsed-course records into list rows. Each row shows the course name, cover, browse time,
 * a label that depends on the course type, enrolment text and price, plus a collect toggle.
 * onCreateBaseViewHolder inflates item_browse_list, the ViewHolder caches its child views, and
 * onBindBaseViewHolder fills them from the item at the position. Tapping a row opens the course
 * detail through Navigator. Tapping the collect area changes no data here: it reports the current
 * collected state and the position to the OnCollectListener, so the owner must update the item and
 * rebind. setCollectHidden hides the collect area for rows bound after it is called.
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
import com.braretia.xuedu.common.view.BaseRecyclerViewAdapter;
import com.braretia.xuedu.entity.MyCourseCollect;

public class BrowseListAdapter extends BaseRecyclerViewAdapter<MyCourseCollect.CourseCollectList> {

    /**
     * When true, each bind hides collectLayout and skips writing the count. The flag is read only
     * while binding, so a change shows once rows are rebound.
     */
    boolean collectHidden;
    OnCollectListener collectListener;

    public interface OnCollectListener{
        /**
         * isCollect is the state before the tap: true when the item's isCollected is "0". index is
         * the adapter position captured when the row was bound.
         */
        void onCollectClick(boolean isCollect, int index);
    }

    public void setCollectHidden(boolean b){
        collectHidden = b;
    }

    public void setCollectListener(OnCollectListener listener){
        this.collectListener = listener;
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        MyCourseCollect.CourseCollectList item = mData.get(position);

        viewHolder.name.setText(item.getCourseName());
        // "0" counts as already collected and gets the filled icon with a theme-coloured count.
        // Any other value, including null, gets the outline icon and a grey count.
        if("0".equals(item.getIsCollected())){
            viewHolder.collectIcon.setImageResource(R.drawable.ic_course_collected);
            viewHolder.collectCount.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorTheme));
        }else{
            viewHolder.collectIcon.setImageResource(R.drawable.ic_course_collect);
            viewHolder.collectCount.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.textGrayer));
        }
        // Both branches set visibility because holders are recycled, and a reused row may still
        // carry the other state.
        if(collectHidden){
            viewHolder.collectLayout.setVisibility(View.GONE);
        }else{
            viewHolder.collectLayout.setVisibility(View.VISIBLE);
            viewHolder.collectCount.setText("" + item.getCollectedCount());
        }

        viewHolder.date.setText(item.getClickTime());


        // A null course type throws NullPointerException at the switch. Each case sets the
        // visibility of typeLabel, livingLayout and liveTime itself, so a recycled row does not
        // keep another type's layout.
        String courseType = item.getCourseType();
        switch (courseType){
            case "2": // 录播
                //显示录播，隐藏直播时间，调整支付人数文案，调整价格颜色
                viewHolder.typeLabel.setVisibility(View.VISIBLE);
                viewHolder.livingLayout.setVisibility(View.GONE);
                viewHolder.liveTime.setVisibility(View.GONE);

                viewHolder.typeLabel.setText("录播");
                viewHolder.typeLabel.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c_ff6228));
                viewHolder.typeLabel.setBackgroundResource(R.drawable.gradient_ff6228_r2);

                viewHolder.persons.setText(item.getBuyBase() + "人已报名");

                viewHolder.price.setText("￥" + item.getDiscountAmount());
                viewHolder.price.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c_ff6228));
                break;
            case "1": // 直播
                //判断是否在直播
                if("0".equals(item.getLiveOrNot())){
                    viewHolder.livingLayout.setVisibility(View.VISIBLE);
                    viewHolder.liveTime.setVisibility(View.GONE);
                    viewHolder.persons.setText(item.getBuyBase() + "人在上课");
                }else{
                    viewHolder.livingLayout.setVisibility(View.GONE);
                    viewHolder.liveTime.setVisibility(View.VISIBLE);
                    viewHolder.liveTime.setText("直播时间:" + item.getLiveTime());
                    viewHolder.persons.setText(item.getBuyBase() + "人已报名");
                }
                //隐藏标签，调整价格
                viewHolder.typeLabel.setVisibility(View.GONE);

                viewHolder.price.setText("￥" + item.getDiscountAmount());
                viewHolder.price.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c_ff6228));
                break;
            case "3": // 公开课
                //显示公开课，隐藏直播时间，调整支付人数文案，调整价格颜色
                viewHolder.typeLabel.setVisibility(View.VISIBLE);
                viewHolder.livingLayout.setVisibility(View.GONE);
                viewHolder.liveTime.setVisibility(View.GONE);

                viewHolder.typeLabel.setText("公开课");
                viewHolder.typeLabel.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorTheme));
                viewHolder.typeLabel.setBackgroundResource(R.drawable.gradient_theme_r2);

                viewHolder.persons.setText(item.getBuyBase() + "人已报名");

                // Open courses ignore discountAmount and show a free label in theme colour instead
                // of a price.
                viewHolder.price.setText("免费");
                viewHolder.price.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorTheme));
                break;
            case "4": // 课程包
                //显示课程包，隐藏直播时间，调整支付人数文案，调整价格颜色
                viewHolder.typeLabel.setVisibility(View.VISIBLE);
                viewHolder.livingLayout.setVisibility(View.GONE);
                viewHolder.liveTime.setVisibility(View.GONE);

                viewHolder.typeLabel.setText("课程包");
                viewHolder.typeLabel.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.textBlue));
                viewHolder.typeLabel.setBackgroundResource(R.drawable.gradient_blue_r2);

                viewHolder.persons.setText(item.getBuyBase() + "人已报名");

                viewHolder.price.setText("￥" + item.getDiscountAmount());
                viewHolder.price.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c_ff6228));
                break;
        }

        //加载课程封面图
        ArmsUtils.obtainAppComponentFromContext(viewHolder.itemView.getContext()).imageLoader().loadImage(viewHolder.itemView.getContext(),
                ImageConfigImpl.builder()
                        .url(item.getCoursePic())
                        .imageView(viewHolder.avatar)
                        .placeholder(R.mipmap.img_course_default)
                        .build());

        //点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course id and type are passed together to the detail screen. The listener is
                // replaced on every bind, so it refers to the item bound last.
                Navigator.openTxCourseDetail(viewHolder.itemView.getContext(),item.getCourseId(), item.getCourseType());
            }
        });

        viewHolder.collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastClick() reports true, the tap is dropped before reaching
                // the listener, so a burst of taps gives one callback.
                if(ClickUtils.isFastClick()){
                    return;
                }
                if(collectListener != null){
                    // position is the value captured at this bind, so the listener indexes the
                    // data as it stood when the row was bound.
                    collectListener.onCollectClick("0".equals(item.getIsCollected()), position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the view itself while the parent still
        // supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browse_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getBaseItemViewType(int i) {
        // Every row uses the same view type.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView avatar;
        TextView name;
        LinearLayout livingLayout;
        TextView liveTime;
        TextView typeLabel;
        TextView persons;
        TextView price;
        ImageView collectIcon;
        TextView collectCount;
        TextView date;
        LinearLayout collectLayout;

        /**
         * Each child is looked up once per holder, so binding does not repeat findViewById.
         */
        ViewHolder(View rootView) {
            super(rootView);

            avatar = rootView.findViewById(R.id.iv_avatar);
            name = rootView.findViewById(R.id.tv_name);
            livingLayout = rootView.findViewById(R.id.ll_living);
            liveTime = rootView.findViewById(R.id.tv_live_time);
            typeLabel = rootView.findViewById(R.id.tv_type);
            persons = rootView.findViewById(R.id.tv_persons);
            price = rootView.findViewById(R.id.tv_price);
            collectIcon = rootView.findViewById(R.id.iv_collect);
            collectCount = rootView.findViewById(R.id.tv_collect);
            date = rootView.findViewById(R.id.tv_date);
            collectLayout = rootView.findViewById(R.id.ll_collect);
        }
    }
}
