// Stand-in for Glide's DecodeFormat under its obfuscated name (see DecodeFormat).
package com.test;

public interface Rf {
    DecodeFormat PREFER_RGB_565 = DecodeFormat.PREFER_RGB_565;
}
