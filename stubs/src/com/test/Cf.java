// Stand-in for Glide's RequestManager under its obfuscated name; each member hands on to the real Glide one.
package com.test;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

public class Cf {
    private final RequestManager manager;

    Cf(RequestManager manager) {
        this.manager = manager;
    }

    /** setDefaultRequestOptions. */
    public Cf a(RequestOptions options) {
        manager.setDefaultRequestOptions(options);
        return this;
    }

    /** asBitmap. */
    public zf<Bitmap> a() {
        return new zf<>(manager.asBitmap());
    }

    /** load. */
    public zf<Drawable> a(String url) {
        return new zf<>(manager.load(url));
    }
}
