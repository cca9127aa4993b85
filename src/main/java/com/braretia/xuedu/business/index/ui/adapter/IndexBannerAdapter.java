/*
 * Banner adapter that turns each BannerData into a full-size image page. The banner library calls
 * onCreateHolder to build a bare ImageView and onBindView to load that entry's image URL into it
 * through the app's image loader.
 */
package com.braretia.xuedu.business.index.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.utils.DensityUtils;
import com.braretia.xuedu.entity.IndexRecommendInfo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class IndexBannerAdapter extends BannerAdapter<IndexRecommendInfo.BannerData,IndexBannerAdapter.BannerViewHolder> {

    Context context;

    public IndexBannerAdapter(Context context, List<IndexRecommendInfo.BannerData> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, IndexRecommendInfo.BannerData data, int position, int size) {
        // The image loader is taken from the app component on the item's context. It loads with
        // 5dp rounded corners and shows the default banner image until the URL loads.
        ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader()
                .loadImage(holder.itemView.getContext(),ImageConfigImpl.builder().url(data.getImageUrl())
                    .imageRadius(DensityUtils.dp2px(5))
                .imageView(holder.imageView).placeholder(R.mipmap.img_banner_default)
                .build());
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page is just an ImageView with no inflated layout. It fills the banner in both
        // directions, and CENTER_CROP crops the image instead of letterboxing it.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }

}
