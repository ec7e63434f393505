// Stand-in for Glide's DecodeFormat: the bitmap configuration pictures are decoded in.
package com.test;

import android.graphics.Bitmap;

public final class DecodeFormat {
    public static final DecodeFormat PREFER_RGB_565 = new DecodeFormat(Bitmap.Config.RGB_565);

    final Bitmap.Config config;

    private DecodeFormat(Bitmap.Config config) {
        this.config = config;
    }
}
