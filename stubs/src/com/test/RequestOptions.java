// Stand-in for Glide's RequestOptions as the code names it: the real Glide RequestOptions, with the chained members typed to this class and a static transform.
package com.test;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions extends com.bumptech.glide.request.RequestOptions {
    @Override
    public RequestOptions placeholder(int resourceId) {
        return (RequestOptions) super.placeholder(resourceId);
    }

    @Override
    public RequestOptions error(int resourceId) {
        return (RequestOptions) super.error(resourceId);
    }

    @Override
    public RequestOptions format(DecodeFormat format) {
        return (RequestOptions) super.format(format);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean skip) {
        return (RequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (RequestOptions) super.diskCacheStrategy(strategy);
    }

    public static RequestOptions transform(RoundedTransform transform) {
        RequestOptions options = new RequestOptions();
        options.transform((Transformation<Bitmap>) transform);
        return options;
    }
}
