// Stand-in for Glide's RequestOptions under its obfuscated name; each member hands on to RequestOptions.
package com.test;

public class fk extends RequestOptions {
    /** placeholder. */
    public fk c(int resourceId) {
        placeholder(resourceId);
        return this;
    }

    /** error. */
    public fk a(int resourceId) {
        error(resourceId);
        return this;
    }

    /** format. */
    public fk a(DecodeFormat format) {
        format(format);
        return this;
    }

    /** skipMemoryCache. */
    public fk a(boolean skip) {
        skipMemoryCache(skip);
        return this;
    }

    /** diskCacheStrategy. */
    public fk a(CacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }

    /** centerCrop. */
    public fk d() {
        centerCrop();
        return this;
    }

    /** dontAnimate: pictures are never animated here. */
    public fk c() {
        return this;
    }

    /** transform. */
    public static fk a(RoundedTransform transform) {
        fk options = new fk();
        options.transform = transform;
        return options;
    }
}
