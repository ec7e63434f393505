// Stand-in for Glide's request manager (obfuscated name): starts requests, with default options for them.
package com.test;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class Cf {
    final Context context;
    final RequestOptions defaults = new RequestOptions();

    Cf(Context context) {
        this.context = context;
    }

    /** Sets the default options of the requests this manager starts. */
    public Cf a(RequestOptions options) {
        defaults.merge(options);
        return this;
    }

    public zf<Bitmap> asBitmap() {
        return new zf<>(this);
    }

    /** asBitmap. */
    public zf<Bitmap> a() {
        return asBitmap();
    }

    public zf<Drawable> load(String url) {
        return new zf<Drawable>(this).load(url);
    }

    /** load. */
    public zf<Drawable> a(String url) {
        return load(url);
    }
}
