// Stand-in for Glide's request builder (obfuscated name): fetches the bytes of a URL on a background thread, decodes them with BitmapFactory and shows placeholder, then picture or error drawable.
package com.test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class zf<T> {
    private final RequestOptions options = new RequestOptions();
    private String url;

    zf(Cf manager) {
        options.merge(manager.defaults);
    }

    public zf<T> load(String url) {
        this.url = url;
        return this;
    }

    /** load. */
    public zf<T> a(String url) {
        return load(url);
    }

    public zf<T> apply(RequestOptions requestOptions) {
        options.merge(requestOptions);
        return this;
    }

    /** apply. */
    public zf<T> a(RequestOptions requestOptions) {
        return apply(requestOptions);
    }

    /** into. */
    public void a(ImageView view) {
        into(view);
    }

    public void into(final ImageView view) {
        Glide.REQUESTS.put(view, this);
        if (options.centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (options.placeholderId != 0) {
            view.setImageResource(options.placeholderId);
        } else {
            view.setImageDrawable(null);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        Glide.EXECUTOR.execute(() -> {
            final Bitmap bitmap = fetch();
            main.post(() -> {
                if (Glide.REQUESTS.get(view) != this) {
                    return;
                }
                Glide.REQUESTS.remove(view);
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else if (options.errorId != 0) {
                    view.setImageResource(options.errorId);
                }
            });
        });
    }

    /** The decoded and transformed picture, or null when it can't be fetched or decoded. */
    private Bitmap fetch() {
        try (InputStream in = new URL(url).openStream()) {
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inPreferredConfig = options.config;
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, decode);
            return bitmap == null || options.transform == null ? bitmap : options.transform.transform(bitmap);
        } catch (IOException e) {
            return null;
        }
    }
}
