// Stand-in for MVPArms (arms-imageloader-glide): loads the url into the view with Glide, with the placeholder and rounded corners when a radius is set.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {
    @Override
    public void loadImage(Context context, ImageConfigImpl config) {
        RequestBuilder<Drawable> request = Glide.with(context).load(config.getUrl());
        if (config.getPlaceholder() != 0) request = request.placeholder(config.getPlaceholder());
        if (config.getImageRadius() > 0) request = request.transform(new CenterCrop(), new RoundedCorners(config.getImageRadius()));
        request.into(config.getImageView());
    }
}
