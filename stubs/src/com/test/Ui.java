// Stand-in for the rounded-corners transformation under its obfuscated name (see RoundedTransform).
package com.test;

public class Ui extends RoundedTransform {
    public Ui(int radius) {
        super(radius);
    }
}
