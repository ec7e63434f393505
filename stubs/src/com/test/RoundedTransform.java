// Stand-in for a Glide rounded-corners transformation (RoundedCorners is final): a real Glide BitmapTransformation that hands on to Glide's TransformationUtils.roundedCorners.
package com.test;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedTransform extends BitmapTransformation {
    private final int radius;

    public RoundedTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundedTransform && ((RoundedTransform) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return RoundedTransform.class.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((RoundedTransform.class.getName() + radius).getBytes(CHARSET));
    }
}
