// Stand-in for Glide's DiskCacheStrategy as the code names it: d hands on to the real DiskCacheStrategy.RESOURCE.
package com.test;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CacheStrategy {
    public static final DiskCacheStrategy d = DiskCacheStrategy.RESOURCE;

    private CacheStrategy() {
    }
}
