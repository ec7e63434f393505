// Stand-in for SwipyRefreshLayout: a pull from the top is handed on to the support library's SwipeRefreshLayout; a pull up at the end of the list asks for more.
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.test.JD;

public class SwipyRefreshLayout extends SwipeRefreshLayout {

    /** Hears a refresh (TOP) or a request for more (BOTTOM). */
    public interface a {
        void onRefresh(JD direction);
    }

    private JD mDirection = JD.TOP;
    private a mListener;
    private float mDownY;

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(JD direction) {
        mDirection = direction;
        setEnabled(direction != JD.BOTTOM);
    }

    public void setOnRefreshListener(final a listener) {
        mListener = listener;
        super.setOnRefreshListener(() -> listener.onRefresh(JD.TOP));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDirection != JD.TOP && mListener != null
                && !isRefreshing() && mDownY - ev.getY() > 64 * getResources().getDisplayMetrics().density
                && !getChildAt(getChildCount() - 1).canScrollVertically(1)) {
            // The last child is the list: the first is the spinner the support layout adds.
            setRefreshing(true);
            mListener.onRefresh(JD.BOTTOM);
        }
        return super.dispatchTouchEvent(ev);
    }
}
