// Stand-in for Glide's RequestOptions: placeholder, error drawable, decode format, crop and rounded corners of a request.
package com.test;

import android.graphics.Bitmap;

public class RequestOptions {
    int placeholderId;
    int errorId;
    Bitmap.Config config = Bitmap.Config.ARGB_8888;
    boolean centerCrop;
    RoundedTransform transform;

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestOptions format(DecodeFormat format) {
        config = format.config;
        return this;
    }

    /** No memory cache is kept, so every request fetches anew. */
    public RequestOptions skipMemoryCache(boolean skip) {
        return this;
    }

    /** Nothing is cached on disk, so every request fetches anew. */
    public RequestOptions diskCacheStrategy(CacheStrategy strategy) {
        return this;
    }

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    public static RequestOptions transform(RoundedTransform transform) {
        RequestOptions options = new RequestOptions();
        options.transform = transform;
        return options;
    }

    /** Takes over what the other options set. */
    void merge(RequestOptions other) {
        if (other.placeholderId != 0) placeholderId = other.placeholderId;
        if (other.errorId != 0) errorId = other.errorId;
        if (other.config != Bitmap.Config.ARGB_8888) config = other.config;
        if (other.transform != null) transform = other.transform;
        centerCrop |= other.centerCrop;
    }
}
