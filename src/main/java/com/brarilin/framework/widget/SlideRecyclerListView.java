package com.brarilin.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The vertical list of the package pages.
 */
public class SlideRecyclerListView extends CommonRecyclerListView {

    public SlideRecyclerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
