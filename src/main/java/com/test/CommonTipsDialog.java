package com.test;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A small dialog showing a tip, such as how far a recognition is; touches pass through it to the
 * screen, so a button held down keeps working.
 */
public class CommonTipsDialog extends Dialog {

    private final TextView mMessage;

    public CommonTipsDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mMessage = new TextView(context);
        mMessage.setPadding(padding, padding, padding, padding);
        setContentView(mMessage);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }
}
