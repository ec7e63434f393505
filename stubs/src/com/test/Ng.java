// Stand-in for Glide's DiskCacheStrategy under its obfuscated name (see CacheStrategy).
package com.test;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public interface Ng {
    DiskCacheStrategy d = CacheStrategy.d;
}
