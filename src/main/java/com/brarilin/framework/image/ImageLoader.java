package com.brarilin.framework.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads the picture of a URL into an image view.
 */
public class ImageLoader {

    public static void with(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Shows the default picture while loading and when the URL gives no picture.
     */
    public static void withNoInto(Context context, ImageView imageView, String url, int defaultResId) {
        Drawable defaultPicture = context.getResources().getDrawable(defaultResId);
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(defaultPicture).error(defaultPicture)).into(imageView);
    }
}
