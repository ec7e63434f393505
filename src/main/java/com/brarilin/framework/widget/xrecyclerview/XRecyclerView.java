package com.brarilin.framework.widget.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A list that asks its LoadingListener to refresh when pulled down at the top, and for the next
 * page when it comes to rest showing its last row. Each stays asked until its complete call.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    /** Turns paging on or off; either way a page load still asked for is over. */
    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
        mLoadingMore = false;
    }

    /** Paging here is always automatic, so this is the same switch as setLoadingMoreEnabled. */
    public void setAutoLoadingMore(boolean autoLoadingMore) {
        setLoadingMoreEnabled(autoLoadingMore);
    }

    /** The spinner style of the refresh; this list shows no spinner. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The spinner style of a page load; this list shows no spinner. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void refreshComplete() {
        mRefreshing = false;
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();
        int last = layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() : NO_POSITION;
        if (state == SCROLL_STATE_IDLE && mLoadingListener != null && mLoadingMoreEnabled && !mLoadingMore && !mRefreshing
                && last != NO_POSITION && last == layoutManager.getItemCount() - 1) {
            mLoadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPullRefreshEnabled && mLoadingListener != null
                && !mRefreshing && ev.getY() - mDownY > 64 * getResources().getDisplayMetrics().density
                && !canScrollVertically(-1)) {
            mRefreshing = true;
            mLoadingListener.onRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }
}
