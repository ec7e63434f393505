// Stand-in for Glide's DecodeFormat under its obfuscated name: hands on to the real com.bumptech.glide.load.DecodeFormat.
package com.test;

import com.bumptech.glide.load.DecodeFormat;

public interface Rf {
    DecodeFormat PREFER_RGB_565 = DecodeFormat.PREFER_RGB_565;
}
