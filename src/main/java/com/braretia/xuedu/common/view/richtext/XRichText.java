/*
 * Parses the HTML with Html.fromHtml, passing loadImage as the image getter. loadImage returns an
 * empty placeholder at once and lets Glide fill it later, and each arrival sets the text again so
 * the lines are measured anew.
 */
package com.braretia.xuedu.common.view.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * TextView that shows HTML text. Each &lt;img&gt; is loaded with Glide and drawn in place once it
 * arrives, scaled down to the view's width when wider.
 */
public class XRichText extends AppCompatTextView {

    public XRichText(Context context) {
        super(context);
    }

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void text(String html) {
        // A null html shows as empty text.
        setText(Html.fromHtml(html == null ? "" : html, this::loadImage, null));
    }

    private Drawable loadImage(String source) {
        // A LevelListDrawable with no levels draws nothing and starts with empty bounds, so the
        // image takes no space until it loads.
        LevelListDrawable holder = new LevelListDrawable();
        Glide.with(getContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // This is zero or less before the view is laid out, which skips the scaling.
                // Example: with a content width of 720 and a 1080 x 540 bitmap, the height becomes
                // 540 * 720 / 1080 = 360 and the width 720.
                int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                holder.addLevel(1, 1, new BitmapDrawable(getResources(), bitmap));
                holder.setBounds(0, 0, width, height);
                holder.setLevel(1);
                // Setting the text again makes the layout take the image's size.
                setText(getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
