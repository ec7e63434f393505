/*
 * Converts dp to pixels and shows or hides the soft keyboard through InputMethodManager.
 */
package com.brarilin.framework.utlis;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 尺寸换算和软键盘。
 */
public class SystemUtil {

    /**
     * dp 换算为像素。
     */
    public static int dip2qx(Context context, float dpValue) {
        // Adding 0.5 rounds to the nearest pixel: 5 dp at density 2.75 is 13.75, plus 0.5 gives
        // 14.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 让输入框获得焦点并弹出软键盘。
     */
    public static void openKey(Context context, View editText) {
        // Focus comes first because showSoftInput works on the view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKey(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
