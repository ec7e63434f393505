package com.brarilin.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * The refresh layout of the package pages: pull down to refresh, pull up at the end for more.
 */
public class SwipeRefreshView extends SwipyRefreshLayout {

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
