/*
 * Robolectric tests of the Found tab, run against the test server whose address AppTestBase's
 * server gives and the app reads from the static ApiConstants.BASE_URL. Helpers open MainActivity
 * and take fragment 0, let the main looper run 50 ms of posted work, check the next started
 * activity's class, fire the refresh listener directly, scroll to the bottom to request the next
 * page, and point BASE_URL at a closed port to fake a dead server. Tests wait with the inherited
 * await for the fragment's flags and lists, then check views, started intents, toasts and bus
 * registration.
 */
package com.brarilin.tourism.business.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.tourism.AppTestBase;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.commonweb.CommonWebViewActivity;
import com.brarilin.tourism.business.main.adapter.PopularSceneryAdapter;
import com.brarilin.tourism.business.main.bean.SceneryBean;
import com.brarilin.tourism.business.main.view.activity.MainActivity;
import com.brarilin.tourism.business.main.view.fragment.FoundFragment;
import com.brarilin.tourism.business.scenery.view.ChildrenSceneryListActivity;
import com.brarilin.tourism.business.scenery.view.ParentSceneryListActivity;
import com.test.ApiConstants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Found tab as MainActivity shows it first: banners, popular sceneries and the paged
 * information list, then the rules they rest on.
 */
public class FoundTabTest extends AppTestBase {

    /**
     * Set by openFoundTab, or directly by the bus test; started, pullToRefresh and scrollToBottom
     * read them, so a tab must be opened first.
     */
    private MainActivity main;
    private FoundFragment found;

    @After
    public void serverBack() {
        // BASE_URL is static and serverDown changes it, so without this reset every later test
        // would hit the closed port.
        ApiConstants.BASE_URL = server.baseUrl();
    }

    private FoundFragment openFoundTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 0 must be the Found tab; the cast fails if the fragment order changes.
        found = (FoundFragment) main.mFragments.get(0);
        idle();
        return found;
    }

    private static void idle() {
        // Runs the tasks that fall due within the next 50 ms on the main looper, such as layout
        // passes needed before view holders can be found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private Intent started(Class<?> cls) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A test that started nothing fails here with a NullPointerException rather than a class
        // mismatch.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Pulls the Found tab down from its top: what the refresh layout hands to its listener. */
    private void pullToRefresh() throws Exception {
        found.mNestedScrollView.scrollTo(0, 0);
        // The listener sits in the private mListener field, so it is read reflectively and
        // onRefresh is called just as the layout would call it after a pull, with no touch gesture
        // or animation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(found.smartRefreshLayout)).onRefresh();
    }

    private void scrollToBottom() {
        NestedScrollView scroll = found.mNestedScrollView;
        // Idling first lets newly added rows be measured; the jump to 0 makes the next scrollTo a
        // real move even if the view is already at the bottom.
        idle();
        scroll.scrollTo(0, 0);
        // The target is the child's height minus the viewport's, the furthest offset: a 3000 px
        // child in an 800 px view scrolls to 2200.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    /** Points the app at a port nothing listens on, as when the server is down. */
    private static void serverDown() throws Exception {
        // Port 0 asks the system for a free port; the socket closes when the try block ends, so
        // nothing listens there and connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            ApiConstants.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void bannerOpensItsLinkOnlineAndToastsOffline() throws Exception {
        openFoundTab();
        assertTrue(await(() -> !found.isNeedLoad_Banner));
        // The server's data gives three banners, and the first child's click opens its news link.
        assertEquals(3, found.banner_view.getAdapter().getCount());
        found.banner_view.getChildAt(0).performClick();
        Intent web = started(CommonWebViewActivity.class);
        String link = server.baseUrl() + "mobile/#/newsDetail?id=1";
        assertEquals(link, web.getBundleExtra(BaseActivity.BUNDLE).getString("web_url"));
        // The web screen is built from the captured intent to check it loads that link, and the
        // link is then fetched directly to check the server answers it.
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, web).setup().get();
        assertEquals(link, shadowOf(page.mCommonWebWv).getLastLoadedUrl());
        try (Scanner detail = new Scanner(new URL(link).openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole response body.
            assertTrue(detail.useDelimiter("\\A").next().contains("<h1>mobile</h1>"));
        }

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the same click starts nothing and shows the network error toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        found.banner_view.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.common_aliapy_net_exception), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popularSceneriesShowRecommendedInThreeColumnsAndOpenTheirLists() {
        openFoundTab();
        assertTrue(await(() -> !found.isNeedLoad_Scenery));
        RecyclerView grid = found.mMainFoundSceneryRclv;
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Six items in three columns, and none named 颐和园, the test's sign that only recommended
        // sceneries reach the grid.
        assertEquals(6, grid.getAdapter().getItemCount());
        for (SceneryBean recommended : ((PopularSceneryAdapter) grid.getAdapter()).mPopularSceneryBeanList) {
            assertNotEquals("颐和园", recommended.getName());
        }
        idle();
        // Idling first lays out the holders; position 1 carries the 长城 bean, passed as a
        // Serializable in the bundle.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_found_scenery_icon).performClick();
        SceneryBean bean = (SceneryBean) started(ChildrenSceneryListActivity.class).getBundleExtra(BaseActivity.BUNDLE).getSerializable("SceneryBean");
        assertEquals("长城", bean.getName());
        assertEquals("The Great Wall", bean.getName_en());

        main.findViewById(R.id.tv_main_found_scenery_more).performClick();
        started(ParentSceneryListActivity.class);
    }

    @Test
    public void informationPagesBySixUntilTheLastAndOpensArticles() throws Exception {
        openFoundTab();
        // Pages hold six rows: 6, then 12, then 14, because the third page brings only 2, which
        // clears isCanInformationLoadMore so a further scroll starts no load.
        assertTrue(await(() -> found.mInformationBeanList.size() == 6 && !found.informationLoading));
        scrollToBottom();
        assertTrue(await(() -> found.mInformationBeanList.size() == 12 && !found.informationLoading));
        scrollToBottom();
        assertTrue(await(() -> found.mInformationBeanList.size() == 14 && !found.informationLoading));
        assertFalse(found.isCanInformationLoadMore);
        scrollToBottom();
        assertFalse(found.informationLoading);
        assertEquals(14, found.mInformationBeanList.size());

        // Refresh starts again from the first page: six rows beginning at id 1, with paging
        // enabled again.
        pullToRefresh();
        assertTrue(await(() -> found.mInformationBeanList.size() == 6 && !found.informationLoading));
        assertTrue(found.isCanInformationLoadMore);
        assertEquals(1, found.mInformationBeanList.get(0).getId());
        idle();
        // Position 2 holds id 3, so its link ends in id=3.
        found.mMainFoundInformationXrlv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(ApiConstants.BASE_URL + "mobile/#/newsDetail?id=3", started(CommonWebViewActivity.class).getBundleExtra(BaseActivity.BUNDLE).getString("web_url"));
    }

    @Test
    public void theMainScreenAndItsFoundTabHearTheBusUntilDestroyed() {
        // The controller is kept so the test can later drive the activity through pause, stop and
        // destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        found = (FoundFragment) main.mFragments.get(0);
        assertTrue(EventBus.getDefault().isRegistered(found));
        // Posting the Integer 1 on the default bus finishes the main screen.
        EventBus.getDefault().post(1);
        assertTrue(main.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(main));
        assertFalse(EventBus.getDefault().isRegistered(found));
    }

    @Test
    public void serverDownToastsAndStopsRefreshThenRefreshLoadsWhatFailed() throws Exception {
        // The server is down before the tab opens, so its first loads all fail.
        serverDown();
        openFoundTab();
        String netError = main.getString(R.string.common_aliapy_net_exception);
        assertTrue(await(() -> netError.equals(ShadowToast.getTextOfLatestToast())));
        // After the failure the refresh spinner is off, the banner flag still asks for a load and
        // no information rows exist.
        assertFalse(found.smartRefreshLayout.isRefreshing());
        assertTrue(found.isNeedLoad_Banner);
        assertTrue(found.mInformationBeanList.isEmpty());

        // With the real server back, one refresh loads the banners, the sceneries and the first
        // six rows.
        ApiConstants.BASE_URL = server.baseUrl();
        pullToRefresh();
        assertTrue(await(() -> !found.isNeedLoad_Banner && !found.isNeedLoad_Scenery && found.mInformationBeanList.size() == 6));

        // A failed refresh leaves no old rows over the emptied list and ends the loading state.
        serverDown();
        pullToRefresh();
        assertTrue(await(() -> !found.informationLoading));
        idle();
        // Zero child views means the list shows no stale rows once the failed refresh has emptied
        // its data.
        assertEquals(0, found.mMainFoundInformationXrlv.getChildCount());
    }
}
