// Stand-in for the Glide image library under its obfuscated name: e(context) is Glide.with.
package com.test;

import android.content.Context;

public class rf extends Glide {
    public static Cf e(Context context) {
        return with(context);
    }
}
