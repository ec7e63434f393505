/*
 * A RecyclerView that installs a vertical LinearLayoutManager in its constructor. It keeps that
 * manager in a public field so that screens can query or scroll through it directly.
 */
package com.brarilin.framework.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A vertical list whose layout manager is open to its screen.
 */
public class CommonRecyclerListView extends RecyclerView {

    /**
     * This is the same object passed to setLayoutManager; if the layout manager is replaced later,
     * this field no longer matches it.
     */
    public LinearLayoutManager linearLayoutManager;

    public CommonRecyclerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linearLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(linearLayoutManager);
    }
}
