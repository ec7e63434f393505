// Stand-in for ButterKnife's generated click listener: hands each click to doClick.
package com.test;

import android.view.View;

public abstract class ClickAction implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        doClick(v);
    }

    public abstract void doClick(View v);
}
