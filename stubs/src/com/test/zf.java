// Stand-in for Glide's RequestBuilder under its obfuscated name; each member hands on to the real Glide one.
package com.test;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

public class zf<T> {
    private RequestBuilder<T> builder;

    zf(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** load. */
    public zf<T> a(String url) {
        builder = builder.load(url);
        return this;
    }

    /** apply. */
    public zf<T> a(RequestOptions requestOptions) {
        builder = builder.apply(requestOptions);
        return this;
    }

    /** into. */
    public void a(ImageView view) {
        builder.into(view);
    }
}
