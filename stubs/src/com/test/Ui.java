// Stand-in for the rounded-corners transformation under its obfuscated name: a real Glide BitmapTransformation (see RoundedTransform).
package com.test;

public class Ui extends RoundedTransform {
    public Ui(int radius) {
        super(radius);
    }
}
