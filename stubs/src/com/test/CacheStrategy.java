// Stand-in for Glide's DiskCacheStrategy: this loader caches nothing on disk, so the strategy is only named.
package com.test;

public final class CacheStrategy {
    public static final CacheStrategy d = new CacheStrategy();

    private CacheStrategy() {
    }
}
