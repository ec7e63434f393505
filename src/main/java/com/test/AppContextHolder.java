package com.test;

/**
 * 同 AppHolder：AppContextHolder.getInstance().getContext() 就是应用。
 */
public class AppContextHolder extends AppHolder {
}
