package com.test;

/**
 * 同 AppHolder：AppHelper.getInstance().getContext() 就是应用。
 */
public class AppHelper extends AppHolder {
}
