// Stand-in for Glide's DiskCacheStrategy under its obfuscated name (see CacheStrategy).
package com.test;

public interface Ng {
    CacheStrategy d = CacheStrategy.d;
}
