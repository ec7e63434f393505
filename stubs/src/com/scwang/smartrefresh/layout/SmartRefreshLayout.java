// Stand-in for SmartRefreshLayout: pull-down refresh, handed on to the support library's SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.test.TE;
import com.test.vF;

public class SmartRefreshLayout extends SwipeRefreshLayout implements TE {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setOnRefreshListener. */
    public void a(final vF listener) {
        setOnRefreshListener(() -> listener.onRefresh(this));
    }

    /** finishRefresh after the given delay in milliseconds. */
    public void b(int delayed) {
        postDelayed(() -> setRefreshing(false), delayed);
    }

    /** finishRefresh, whether or not it succeeded. */
    public void d(boolean success) {
        setRefreshing(false);
    }
}
