/*
 * Lets the picture selector library show images through Glide. create makes one shared instance
 * lazily and reuses it. The engine holds no state of its own: each method builds a fresh Glide
 * request tied to the context it is given.
 */
package com.braretia.xuedu.common.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎: every picture it shows is loaded with Glide.
 */
public class ImageEngineFactory implements ImageEngine {

    private static ImageEngineFactory instance;

    /**
     * synchronized, so two threads calling create at the same moment still get the same instance.
     */
    public static synchronized ImageEngineFactory create() {
        if (instance == null) {
            instance = new ImageEngineFactory();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: the picture goes into imageView; the long-image view is not used.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded as bitmaps and center-cropped so they fill the cover view.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells are center-cropped so every thumbnail fills its cell. The two single-image
        // loads above keep the view's own scale type.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
