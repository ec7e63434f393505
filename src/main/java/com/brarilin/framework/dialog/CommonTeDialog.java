/*
 * Adds a close mark above the title of CommonDialog; its listener type adds clickClose for that
 * mark, and setDialogClickListener hands one listener both to the parent for the buttons and to
 * the mark.
 */
package com.brarilin.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A CommonDialog with a close mark at its top right, which closes it and tells the listener.
 */
public class CommonTeDialog extends CommonDialog {

    public interface DialogClickListener extends CommonDialog.DialogClickListener {
        void clickClose(Dialog dialog);
    }

    private DialogClickListener mCloseListener;

    public CommonTeDialog(Context context) {
        super(context);
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(22);
        close.setGravity(Gravity.END);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mCloseListener != null) {
                    mCloseListener.clickClose(CommonTeDialog.this);
                }
            }
        });
        // Index 0 puts the mark before the title in the vertical root.
        mRoot.addView(close, 0);
    }

    /**
     * An overload, not an override: passing a plain CommonDialog listener calls the parent method
     * and leaves the close mark's listener unchanged.
     */
    public void setDialogClickListener(DialogClickListener listener) {
        super.setDialogClickListener(listener);
        mCloseListener = listener;
    }
}
