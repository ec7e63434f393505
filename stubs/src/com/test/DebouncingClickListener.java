// Stand-in for ButterKnife's DebouncingOnClickListener.
package com.test;

import android.view.View;

/**
 * Lets one click through and drops the clicks that come before the view's next main-loop turn.
 */
public abstract class DebouncingClickListener extends ClickAction {
    private boolean enabled = true;

    private final Runnable enableAgain = () -> enabled = true;

    @Override
    public void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(enableAgain);
            doClick(v);
        }
    }
}
