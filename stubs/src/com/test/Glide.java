// Stand-in for the Glide image library: its entry point, handing out request managers (see zf for the loading).
package com.test;

import android.content.Context;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    /** Background threads that fetch and decode the pictures. */
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    /** The latest request of each view (main thread only), so an older answer never covers a newer one. */
    static final Map<ImageView, Object> REQUESTS = new WeakHashMap<>();

    public static Cf with(Context context) {
        return new Cf(context);
    }
}
