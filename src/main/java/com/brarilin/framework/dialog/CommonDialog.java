/*
 * Builds its whole layout in code: a vertical root holding the title, the message and a row of two
 * buttons. setContent fills the texts, setDialogClickListener keeps one listener, and onClick
 * closes the dialog and then calls that listener for whichever button was tapped. The root is
 * protected so subclasses such as CommonTeDialog can add views.
 */
package com.brarilin.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message and two buttons; a button closes it, then tells the listener.
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    public interface DialogClickListener {
        void clickLeft(Dialog dialog);

        void clickRight(Dialog dialog);
    }

    /** The dialog's vertical content. */
    protected final LinearLayout mRoot;
    private final TextView mTitle;
    private final TextView mContent;
    private final Button mLeft;
    private final Button mRight;
    private DialogClickListener mDialogClickListener;

    public CommonDialog(Context context) {
        super(context);
        // This must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels, e.g. 32 at density 2; used around the root and above and below the
        // message.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setPadding(padding, padding, padding, padding);
        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        mContent = new TextView(context);
        mContent.setPadding(0, padding, 0, padding);
        LinearLayout buttons = new LinearLayout(context);
        mLeft = new Button(context);
        mRight = new Button(context);
        // Width 0 with weight 1 on each button splits the row equally between them.
        buttons.addView(mLeft, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mRight, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mLeft.setOnClickListener(this);
        mRight.setOnClickListener(this);
        mRoot.addView(mTitle);
        mRoot.addView(mContent);
        mRoot.addView(buttons);
        setContentView(mRoot);
    }

    /** An empty title is not shown. */
    public void setContent(String title, String content, String left, String right) {
        mTitle.setText(title);
        // TextUtils.isEmpty also treats null as empty, so a null title hides the view too.
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mContent.setText(content);
        mLeft.setText(left);
        mRight.setText(right);
    }

    public void setDialogClickListener(DialogClickListener listener) {
        mDialogClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the dialog closes even without a listener, and listener code sees
        // it already dismissed.
        dismiss();
        if (mDialogClickListener == null) {
            return;
        }
        if (view == mLeft) {
            mDialogClickListener.clickLeft(this);
        } else if (view == mRight) {
            mDialogClickListener.clickRight(this);
        }
    }
}
