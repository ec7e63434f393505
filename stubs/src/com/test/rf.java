// Stand-in for Glide's entry point under its obfuscated name: e(context) hands on to the real Glide.with.
package com.test;

import android.content.Context;

import com.bumptech.glide.Glide;

public class rf {
    public static Cf e(Context context) {
        return new Cf(Glide.with(context));
    }
}
