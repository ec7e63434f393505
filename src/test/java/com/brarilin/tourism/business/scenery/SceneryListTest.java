/*
 * Drives the scenery list screens under Robolectric against the stub server from AppTestBase. The
 * top-level list pages from seven to eight entries when scrolled to its end, and tapping a row
 * opens a child list. The child list puts the parent first, pages, switches language and opens a
 * detail web page. A closed port drives the empty-layout path. The helpers settle the main looper
 * in 50 ms steps around each scroll so rows are bound before they are read or clicked, and the
 * @After hook resets the static ApiConstants.BASE_URL after every test.
 */
package com.brarilin.tourism.business.scenery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.tourism.AppTestBase;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.main.bean.SceneryBean;
import com.brarilin.tourism.business.scenery.view.ChildrenSceneryListActivity;
import com.brarilin.tourism.business.scenery.view.ParentSceneryListActivity;
import com.brarilin.tourism.business.scenery.view.SceneryDetailsWebViewActivity;
import com.test.ApiConstants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scenery lists: top-level sceneries and a scenery with its children, paged, then
 * the rules they rest on.
 */
public class SceneryListTest extends AppTestBase {

    /**
     * Runs after every test, including the one that points BASE_URL at a dead port, so later tests
     * reach the stub server again.
     */
    @After
    public void serverBack() {
        ApiConstants.BASE_URL = server.baseUrl();
    }

    private static void idle() {
        // Advances the paused main looper's clock by 50 ms, running posted work and any delayed
        // callbacks due in that window, such as layout passes after a scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Scrolls the list to its last row and lets it come to rest there, as a user's fling does. */
    private static void scrollToEnd(RecyclerView list) {
        // The first idle lets pending adapter updates land, so the last index is counted on the
        // current item count.
        idle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // The idle scroll state is reported by hand; the page that then arrives shows the list
        // asks for more on this signal.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so the row
     * is scrolled in and the looper settled before it is looked up.
     */
    private static View row(RecyclerView list, int position) {
        idle();
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next start recorded for from, checks it targets cls and returns the arguments
     * bundle these screens pass under BaseActivity.BUNDLE.
     */
    private static Bundle started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra(BaseActivity.BUNDLE);
    }

    private ChildrenSceneryListActivity openChildren(int index) {
        // The parent bean is built from the server's own seed data, so its fields match what the
        // server serves; it travels as a Serializable under "SceneryBean", the key the parent list
        // also uses when opening this screen.
        SceneryBean parent = new com.google.gson.Gson().fromJson(server.data.getAsJsonObject("found").getAsJsonArray("sceneries").get(index), SceneryBean.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SceneryBean", parent);
        Intent intent = new Intent().putExtra(BaseActivity.BUNDLE, bundle);
        return Robolectric.buildActivity(ChildrenSceneryListActivity.class, intent).setup().get();
    }

    @Test
    public void parentListPagesTopLevelSceneriesAndOpensChildren() {
        ParentSceneryListActivity activity = Robolectric.buildActivity(ParentSceneryListActivity.class).setup().get();
        assertEquals(activity.getString(R.string.scenery_list), activity.mCommonTitleTvTitle.getText().toString());
        // await polls until the asynchronous first page, seven entries, has landed.
        assertTrue(await(() -> activity.mSceneryBeanList.size() == 7));
        assertEquals(View.GONE, activity.mCommonEmpty.getVisibility());
        scrollToEnd(activity.mSceneryXcrlv);
        // One more entry makes eight, and row index 7 holds it.
        assertTrue(await(() -> activity.mSceneryBeanList.size() == 8));
        assertEquals("布达拉宫", text(row(activity.mSceneryXcrlv, 7), R.id.tv_scenery_name));
        // The last page is in: coming to rest at the end again asks for nothing more.
        scrollToEnd(activity.mSceneryXcrlv);
        // The await result is not asserted: it only waits out the time a further page would need,
        // after which the count must still be eight.
        await(() -> activity.mSceneryBeanList.size() > 8);
        assertEquals(8, activity.mSceneryBeanList.size());

        row(activity.mSceneryXcrlv, 0).performClick();
        SceneryBean bean = (SceneryBean) started(activity, ChildrenSceneryListActivity.class).getSerializable("SceneryBean");
        assertEquals(1, bean.getId());
    }

    @Test
    public void childrenListShowsParentFirstPagesAndSwitchesLanguage() {
        ChildrenSceneryListActivity activity = openChildren(0);
        assertEquals("故宫", activity.mCommonTitleTvTitle.getText().toString());
        // Eight entries: index 0 is the parent itself (id 1), then its children from id 101.
        assertTrue(await(() -> activity.mSceneryBeanList.size() == 8));
        assertEquals(1, activity.mSceneryBeanList.get(0).getId());
        assertEquals(101, activity.mSceneryBeanList.get(1).getId());
        scrollToEnd(activity.mSceneryXcrlv);
        assertTrue(await(() -> activity.mSceneryBeanList.size() == 9));
        // The next page adds a ninth entry, id 108.
        assertEquals(108, activity.mSceneryBeanList.get(8).getId());

        // The title's right icon switches language; title and child names turn English, and a
        // second tap below switches them back.
        activity.mCommonTitleIvRight.performClick();
        assertEquals("The Palace Museum", activity.mCommonTitleTvTitle.getText().toString());
        View row = row(activity.mSceneryXcrlv, 1);
        assertEquals("Hall of Supreme Harmony", text(row, R.id.tv_scenery_children_name));
        row.performClick();
        Bundle bundle = started(activity, SceneryDetailsWebViewActivity.class);
        // The detail URL carries the child's id and isChina=0 while English is shown.
        String url = ApiConstants.BASE_URL + "mobile/#/tourDetail?id=101&isChina=0";
        assertEquals(url, bundle.getString("web_url"));
        // The details screen is built from the very bundle the click passed, and must load that
        // URL in its WebView.
        SceneryDetailsWebViewActivity details = Robolectric.buildActivity(SceneryDetailsWebViewActivity.class,
                new Intent().putExtra(BaseActivity.BUNDLE, bundle)).setup().get();
        assertEquals(url, shadowOf(details.mCommonWebWv).getLastLoadedUrl());

        activity.mCommonTitleIvRight.performClick();
        assertEquals("故宫", activity.mCommonTitleTvTitle.getText().toString());
        assertEquals("太和殿", text(row(activity.mSceneryXcrlv, 1), R.id.tv_scenery_children_name));
    }

    @Test
    public void serverDownShowsEmptyLayoutAndToast() throws Exception {
        // Port 0 takes a free port; closing the socket at once leaves an address where nothing
        // listens, so every request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            ApiConstants.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        ParentSceneryListActivity activity = Robolectric.buildActivity(ParentSceneryListActivity.class).setup().get();
        // A failed load shows the empty layout, hides the list and toasts the network error text.
        assertTrue(await(() -> activity.mCommonEmpty.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.mSceneryXcrlv.getVisibility());
        assertEquals(activity.getString(R.string.im_passive_hangup_net_error), ShadowToast.getTextOfLatestToast());
    }
}
