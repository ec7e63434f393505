// Stand-in for Glide's RequestOptions under its obfuscated name; each member hands on to the real Glide one.
package com.test;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class fk extends RequestOptions {
    /** placeholder. */
    public fk c(int resourceId) {
        placeholder(resourceId);
        return this;
    }

    /** error. */
    public fk a(int resourceId) {
        error(resourceId);
        return this;
    }

    /** format. */
    public fk a(DecodeFormat format) {
        format(format);
        return this;
    }

    /** skipMemoryCache. */
    public fk a(boolean skip) {
        skipMemoryCache(skip);
        return this;
    }

    /** diskCacheStrategy. */
    public fk a(DiskCacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }

    /** centerCrop. */
    public fk d() {
        centerCrop();
        return this;
    }

    /** dontAnimate. */
    public fk c() {
        dontAnimate();
        return this;
    }

    /** transform. */
    public static fk a(RoundedTransform transform) {
        fk options = new fk();
        options.transform((Transformation<Bitmap>) transform);
        return options;
    }
}
