/*
 * Robolectric tests of two widgets, driven by synthetic touches and direct scroll-state calls. The
 * first checks the record button's listener calls for short, disabled and full-length presses. The
 * second checks that XRecyclerView asks only once for load-more or refresh until the matching
 * complete call. Each listener appends text or adds to a count, and the asserts compare the
 * results.
 */
package com.brarilin.framework.widget;

import android.app.Application;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarilin.framework.widget.xrecyclerview.XRecyclerView;
import com.brarilin.tourism.common.widget.NewRecordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The rules the record buttons and the paged lists rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void touch(View view, int action, long time, float y) {
        // Every event uses down time 0 and x 10; the caller sets the event time and y, and that is
        // how the presses below differ in length and in distance.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 10, y, 0));
    }

    @Test
    public void recordButtonTellsShortCompleteAndUnablePresses() {
        final NewRecordView button = new NewRecordView(context, null);
        final StringBuilder calls = new StringBuilder();
        button.setTouchViewListener(new NewRecordView.TouchViewListener() {
            @Override
            public void startRecord() {
                calls.append("start ");
                // As the machine chat does: the button is disabled while it is held.
                button.setEnabled(false);
            }

            @Override
            public void completeVoice(long millisUntilFinished) {
                calls.append("complete ");
            }

            @Override
            public void cancleRecord(boolean isSign) {
            }

            @Override
            public void recordTimeShort() {
                calls.append("short ");
            }

            @Override
            public void unableRecord() {
                calls.append("unable ");
            }
        });
        // First press: released one millisecond short of MIN_TIME, which gives start and then
        // short.
        touch(button, MotionEvent.ACTION_DOWN, 0, 10);
        touch(button, MotionEvent.ACTION_UP, NewRecordView.MIN_TIME - 1, 10);
        // Second press, while the setEnabled(false) from startRecord is still in force: only
        // unable is reported, and its release adds nothing.
        touch(button, MotionEvent.ACTION_DOWN, 5000, 10);
        touch(button, MotionEvent.ACTION_UP, 9000, 10);
        // Once re-enabled, a press of exactly MIN_TIME counts as complete, so MIN_TIME is the
        // shortest full recording.
        button.setEnabled(true);
        touch(button, MotionEvent.ACTION_DOWN, 10000, 10);
        touch(button, MotionEvent.ACTION_UP, 10000 + NewRecordView.MIN_TIME, 10);
        assertEquals("start short unable start complete ", calls.toString());
    }

    @Test
    public void listAsksOnceForRefreshAndNextPageUntilComplete() {
        XRecyclerView list = new XRecyclerView(context, null);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Measured and laid out at 480 by 800, all three rows fit, so the list already shows its
        // last row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        final int[] asked = new int[2];
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                asked[0]++;
            }

            @Override
            public void onLoadMore() {
                asked[1]++;
            }
        });
        // Idle twice without completing: the second idle must not ask again while the first load
        // is pending.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, asked[1]);
        // Once completed but with loading disabled, an idle asks for nothing.
        list.loadMoreComplete();
        list.setLoadingMoreEnabled(false);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, asked[1]);
        // Enabled again, the next idle asks, which makes two requests.
        list.setLoadingMoreEnabled(true);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, asked[1]);

        // Two pulls, each a press at y 10 released at y 600 with no move between; the second comes
        // before refreshComplete and is ignored.
        for (int pull = 0; pull < 2; pull++) {
            touch(list, MotionEvent.ACTION_DOWN, 0, 10);
            touch(list, MotionEvent.ACTION_UP, 100, 600);
        }
        assertEquals(1, asked[0]);
        // After completion, one more pull asks again.
        list.refreshComplete();
        touch(list, MotionEvent.ACTION_DOWN, 0, 10);
        touch(list, MotionEvent.ACTION_UP, 100, 600);
        assertEquals(2, asked[0]);
    }
}
