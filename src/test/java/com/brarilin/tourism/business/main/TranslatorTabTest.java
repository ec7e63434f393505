/*
 * Drives MainActivity under Robolectric to its Translator tab and checks how the tab reacts to the
 * stored language pair, sign-in state, pending translator calls, location fixes and hangup events,
 * judged by the intents, dialogs, toasts and views that result. Each test seeds preferences with
 * pref and pair, or seeds state on app and server, before openTranslatorTab builds the activity,
 * because the fragment reads that state as it starts. The helpers startedIntent, shown and find
 * then poll or walk what Robolectric's shadows recorded. close tears down the activity and the IM
 * session after each test, so the next one starts again from the baseline chinese sets.
 */
package com.brarilin.tourism.business.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.dialog.CommonTeDialog;
import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.iolht.bean.TranslatorInfoBean;
import com.brarilin.tourism.AppTestBase;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.account.login.loginview.LoginActivity;
import com.brarilin.tourism.business.guide.domain.GuideUsecase;
import com.brarilin.tourism.business.guide.view.activity.BuyGuideActivity;
import com.brarilin.tourism.business.guide.view.activity.CallGuideActivity;
import com.brarilin.tourism.business.im.microsoftview.MicrosoftIMActivity;
import com.brarilin.tourism.business.im.view.IMActivity;
import com.brarilin.tourism.business.main.view.SelectLanDialog;
import com.brarilin.tourism.business.main.view.TranslatorRecallDialog;
import com.brarilin.tourism.business.main.view.activity.MainActivity;
import com.brarilin.tourism.business.main.view.fragment.TranslatorFragment;
import com.brarilin.tourism.business.mypackage.view.activity.PackageWebViewActivity;
import com.brarilin.tourism.business.splash.widgt.SplashDialog;
import com.brarilin.tourism.business.usercenter.view.activity.FeedbackActivity;
import com.brarilin.tourism.common.basecall.bean.OrderType;
import com.google.gson.JsonObject;
import com.test.CallConstants;
import com.test.IMManager;
import com.test.UserManager;
import com.test.LocationService;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Translator tab as MainActivity holds it: language pair, calls, recall, location, dialogs and
 * the home guides, then the rules they rest on.
 */
public class TranslatorTabTest extends AppTestBase {

    /**
     * Set by openTranslatorTab and torn down in close; a test that destroys the activity itself
     * must null this so close does not destroy it twice.
     */
    private ActivityController<MainActivity> main;
    /**
     * The second entry of mFragments, the fragment that checking rb_assistant brings forward.
     */
    private TranslatorFragment fragment;

    @Before
    public void chinese() {
        // Several assertions compare Chinese labels and toasts, so they rely on this language
        // being set before the activity is built.
        UserManager.getInstance(app).setAppLanguage("zh");
        // Each test asks for the dialogs and guides it is about.
        pref("splashdialog", true);
        // Keeps the first-visit language guide overlay from appearing; the first-visit test turns
        // it back on.
        pref("show_select_lan_guide", false);
        // Switching the buy guide off and stamping its show time now keeps it hidden, since
        // getShowSate stays false until a day has passed from that stamp (see
        // guideShowsAgainOnlyOnAnotherDay).
        GuideUsecase.getInstance().setShowSate("show_buy_guide", false);
        GuideUsecase.getInstance().setShowTime("show_buy_guide_time");
    }

    /** Closes the tab and signs out of IM, as leaving the app does, so nothing outlives this test's app. */
    @After
    public void close() {
        // main stays null in tests that never open the tab or that destroy it themselves.
        if (main != null) {
            main.pause().stop().destroy();
        }
        IMManager.getInstance().logout();
    }

    private void pref(String key, boolean value) {
        // Every flag goes to the "sp_app_config" preferences file, the same file the tests read
        // total_call_time from.
        PreferenceHelper.write(app, "sp_app_config", key, value);
    }

    /**
     * Language ids are stored as strings, e.g. "1" and "2"; an empty pair means nothing is chosen,
     * which noPairOpensTheDialogInsteadOfACall relies on.
     */
    private void pair(String src, String tar) {
        PreferenceHelper.write(app, "sp_app_config", "src_lan", src);
        PreferenceHelper.write(app, "sp_app_config", "tar_lan", tar);
    }

    private void openTranslatorTab() {
        // setup takes the activity through create, start and resume before the tab switch; await
        // then polls because the fragment may resume only after posted work runs.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().mRgMain.check(R.id.rb_assistant);
        fragment = (TranslatorFragment) main.get().mFragments.get(1);
        assertTrue(await(() -> fragment.isResumed()));
    }

    private static void idle(long millis) {
        // Advances the main looper clock by millis and runs the tasks that fall due in that
        // window, so delays such as the 1100 ms before the recall dialog can pass without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Bundle started(Class<?> cls) {
        // The app puts its extras in a nested Bundle under BaseActivity.BUNDLE rather than
        // directly on the intent.
        return startedIntent(cls).getBundleExtra(BaseActivity.BUNDLE);
    }

    /** Waits for the app to start cls and returns that intent. */
    private Intent startedIntent(Class<?> cls) {
        // A one-element array lets the polling lambda record its result, since a lambda can only
        // capture effectively final locals.
        Intent[] found = new Intent[1];
        await(() -> {
            // Each poll drains the whole queue of started intents and keeps the last match;
            // intents for other classes are consumed and lost, so a later call cannot find them.
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                // The component check skips implicit intents, which have no target class.
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        assertNotNull("started " + cls.getSimpleName(), found[0]);
        return found[0];
    }

    /** Waits for a dialog of the type to show and returns the latest such. */
    private static <T extends Dialog> T shown(Class<T> type) {
        Object[] found = new Object[1];
        await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Overwriting on each match leaves the last-listed dialog of the type; dialogs of
                // other types keep the earlier value.
                found[0] = type.isInstance(dialog) ? dialog : found[0];
            }
            return found[0] != null;
        });
        assertNotNull(type.getSimpleName(), found[0]);
        return type.cast(found[0]);
    }

    private void drainStarted() {
        // Consumes intents started while the tab was opening, so a later assertNull sees only what
        // the click under test started.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    private static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        view.performClick();
    }

    private static View find(View view, String text) {
        // Depth-first search; buttons match too, since they are TextViews, and the first view in
        // tree order whose text equals wins, or null if none does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The loop condition also guards the casts: a view that is not a ViewGroup runs zero
        // iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void pick(SelectLanDialog dialog, String name) {
        ListView list = dialog.mLvLan;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter items themselves must equal the display name, so this only works while
            // the adapter holds plain name strings.
            if (name.equals(list.getAdapter().getItem(i))) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private TranslatorInfoBean translator(String userId, String direction, String mode, String flowId) {
        TranslatorInfoBean bean = new TranslatorInfoBean();
        bean.userid = userId;
        bean.userName = "李译员";
        // The avatar URL points at the test server, so any image load hits it rather than the
        // network.
        bean.image = server.baseUrl() + "static/found.png";
        bean.langDirection = direction;
        bean.conversationMode = mode;
        bean.flowId = flowId;
        return bean;
    }

    @Test
    public void firstVisitPlaysTheGuideThenTheChosenPairIsShownAndKept() {
        pref("show_select_lan_guide", true);
        openTranslatorTab();
        // With the guide flag on, tapping the language selector shows the guide overlay on top of
        // the selection dialog.
        fragment.mMainFgBateARlSelectLan.performClick();
        assertEquals(View.VISIBLE, fragment.mNewMainFgRlNewUserGuide.getVisibility());
        View guide = fragment.getView().findViewById(R.id.main_translator_fg_v_new_user_guide_click);
        guide.performClick();
        assertEquals("a tap before the animation ends does nothing", View.VISIBLE, fragment.mNewMainFgRlNewUserGuide.getVisibility());
        // Ten seconds of looper time lets the guide animation finish, after which a tap can close
        // it.
        idle(10000);
        guide.performClick();
        assertEquals(View.GONE, fragment.mNewMainFgRlNewUserGuide.getVisibility());

        SelectLanDialog dialog = (SelectLanDialog) ShadowDialog.getLatestDialog();
        int rowColor = ((TextView) dialog.mLvLan.getAdapter().getView(0, null, dialog.mLvLan)).getCurrentTextColor();
        // A sum of the three channels below 3 × 128 = 384 means the average channel is under half
        // brightness; black text sums to 0.
        assertTrue("dark rows on the light dialog", Color.red(rowColor) + Color.green(rowColor) + Color.blue(rowColor) < 3 * 128);
        pick(dialog, "中文");
        // Once a source is picked, the same list is refilled with the targets paired with it.
        assertEquals("targets are those paired with the source", 11, dialog.mLvLan.getAdapter().getCount());
        pick(dialog, "英语");
        assertFalse(dialog.isShowing());
        assertEquals("英语", fragment.mMainFgBateATvTarLan.getText().toString());
        assertEquals(View.VISIBLE, fragment.mMainFgBateAIvTarLanIcon.getVisibility());

        // A freshly built activity shows the pair, proving it was written to preferences and not
        // only held in the old views.
        openTranslatorTab();
        assertEquals("中文", fragment.mMainFgBateATvSrcLan.getText().toString());
        assertEquals("英语", fragment.mMainFgBateATvTarLan.getText().toString());
    }

    @Test
    public void callButtonsOpenTheScreenOfTheirOrderType() {
        signIn();
        pair("1", "2");
        openTranslatorTab();
        fragment.mTranslatorArtificial.performClick();
        assertEquals(View.VISIBLE, fragment.mMainTranslatorArtificialTool.getVisibility());
        fragment.mTranslatorArtificial.performClick();
        assertEquals(View.GONE, fragment.mMainTranslatorArtificialTool.getVisibility());

        fragment.getView().findViewById(R.id.layout_translator_immediate).performClick();
        // The immediate-translation screen receives the target id "2" from the stored pair.
        assertEquals("2", started(MicrosoftIMActivity.class).getString("tar_lan_id"));

        fragment.getView().findViewById(R.id.tv_main_translator_voice).performClick();
        Bundle order = started(IMActivity.class);
        assertEquals(OrderType.Voice, order.getSerializable("order_type"));
        assertEquals(CallConstants.All_Translator_Match_P10F, order.getSerializable("call_type"));
        TranslatorInfoBean matched = (TranslatorInfoBean) order.getSerializable("translator_info");
        // A matched translator carries its direction as source and target ids joined by a hyphen,
        // "1" and "2" giving "1-2".
        assertEquals("1-2", matched.getLangDirection());
        assertEquals(matched.getUserid(), order.getString("translator_id"));
        assertEquals("1", order.getString("src_lan_id"));
    }

    @Test
    public void pendingTranslatorIsOfferedOnceAndCallOpensTheChatWithTheFirstContent() throws Exception {
        String userId = signIn().getUserId();
        IMManager.getInstance().login(userId);
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        order.addProperty("flowId", "F-recall");
        // firstContent is left empty on the server order so that the chat's first content can only
        // have come from the IM message sent below.
        order.addProperty("firstContent", "");
        server.data.getAsJsonObject("translator").getAsJsonArray("orders").add(order);
        IMManager.getInstance().sendText("F-recall", "2001", "请帮我问路");
        app.setTranslatorCall(translator("2001", "1-3", "IM", "F-recall"));
        openTranslatorTab();
        // Opening the tab takes the pending call off the application, so a later resume has
        // nothing to offer again.
        assertNull(app.getTranslatorCall());
        // The recall dialog appears after a delay, so the clock is moved past it.
        idle(1100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TranslatorRecallDialog && dialog.isShowing());

        dialog.findViewById(R.id.im_translator_recall_ll_recall).performClick();
        Bundle chat = started(IMActivity.class);
        assertEquals("请帮我问路", chat.getString("first_content"));
        assertEquals(OrderType.Text, chat.getSerializable("order_type"));
        assertEquals(CallConstants.TranslatorCall, chat.getSerializable("call_type"));
        // The target id is the part of the direction "1-3" after the hyphen.
        assertEquals("3", chat.getString("tar_lan_id"));

        Dialog latest = ShadowDialog.getLatestDialog();
        // pause then resume re-runs the resume path; the latest dialog being unchanged shows that
        // no second offer was made.
        main.pause().resume();
        idle(1100);
        assertEquals("offered once", latest, ShadowDialog.getLatestDialog());
    }

    @Test
    public void oneLocationFixIsStoredInTheApplication() {
        // Location is requested only with these permissions granted, as
        // deniedLocationPermissionStoresNothing shows from the other side.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        openTranslatorTab();
        Address address = new Address(Locale.CHINA);
        address.setCountryName("中国");
        address.setLocality("深圳市");
        // Reverse geocoding of any coordinates now returns this address, so the country comes from
        // it and not from the latitude and longitude.
        shadowOf(LocationService.getInstance().geocoder).setFromLocation(Collections.singletonList(address));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(22.54);
        location.setLongitude(114.06);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle(100);
        assertEquals("中国", app.getCountry());
    }

    @Test
    public void packageDialogShowsOnceAndRatingWritesTheCallTime() {
        // A false flag lets the package splash dialog show, which chinese otherwise suppresses.
        pref("splashdialog", false);
        signIn();
        app.setShowAppEvaluate(true);
        openTranslatorTab();
        Dialog rating = shown(CommonTeDialog.class);
        click(rating.getWindow().getDecorView(), app.getString(R.string.app_evaluate_left));
        started(FeedbackActivity.class);
        // Choosing the left button of the rating dialog writes -1 as total_call_time besides
        // opening feedback.
        assertEquals(-1, app.getSharedPreferences("sp_app_config", Context.MODE_PRIVATE).getInt("total_call_time", 0));

        // The splash dialog shows only after the rating dialog has been handled.
        SplashDialog splash = shown(SplashDialog.class);
        splash.findViewById(R.id.splash_dialog_tv_ok).performClick();
        assertTrue(started(PackageWebViewActivity.class).getString("web_url").contains("packageMall.html#/goodDetail"));
        openTranslatorTab();
        idle(1100);
        assertEquals("shown once", splash, shown(SplashDialog.class));
    }

    @Test
    public void homeShowsAdArticlesAndTheBuyGuideWhoseBuyOpensThePayPage() {
        // Turns the buy guide back on after chinese disabled it.
        GuideUsecase.getInstance().setShowSate("show_buy_guide", true);
        signIn();
        openTranslatorTab();
        assertTrue(await(() -> fragment.mMainFgLlArticle.getChildCount() == 3));
        assertTrue(await(() -> fragment.mMainFgIvAd.getVisibility() == View.VISIBLE));
        Intent buyGuide = startedIntent(BuyGuideActivity.class);

        // Robolectric records a started activity but does not launch it, so the guide is built
        // separately and its result is passed back by hand below.
        ActivityController<BuyGuideActivity> guide = Robolectric.buildActivity(BuyGuideActivity.class).setup();
        // Ticking the checkbox turns the guide off, so the home screen will not start it again.
        guide.get().mCkIsShow.performClick();
        assertFalse(GuideUsecase.getInstance().getShowSate("show_buy_guide"));
        guide.get().mIvBuy.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(guide.get()).getResultCode());

        shadowOf(main.get()).receiveResult(buyGuide, Activity.RESULT_OK, null);
        String payPage = started(PackageWebViewActivity.class).getString("web_url");
        // The pattern needs id=8 as a whole query parameter, after ? or & and followed by & or the
        // end, so id=80 would not pass.
        assertTrue(payPage, payPage.contains("orderId=G") && payPage.matches(".*[?&]id=8(&.*|$)"));
    }

    @Test
    public void guideShowsAgainOnlyOnAnotherDay() {
        GuideUsecase guides = GuideUsecase.getInstance();
        guides.setShowSate("show_call_guide", true);
        assertTrue(guides.getShowSate("show_call_guide"));
        guides.setShowSate("show_call_guide", false);
        guides.setShowTime("show_call_guide_time");
        assertFalse(guides.getShowSate("show_call_guide"));
        // A show time 86400000 ms, i.e. 24 hours, in the past counts as another day, so the guide
        // may show again.
        PreferenceHelper.write(app, "sp_app_config", "show_call_guide_time", System.currentTimeMillis() - 86400000L + "");
        assertTrue(guides.getShowSate("show_call_guide"));
    }

    @Test
    public void callGuideConnectPlacesAVoiceOrderAndCloses() {
        signIn();
        // The guide is built directly; no tab needs to be open to place the order.
        CallGuideActivity guide = Robolectric.buildActivity(CallGuideActivity.class).setup().get();
        guide.mTvConnect.performClick();
        assertEquals(OrderType.Voice, started(IMActivity.class).getSerializable("order_type"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void humanOrdersNeedSignInAndATranslatorForThePair() {
        // No translator on the test server covers the pair 1-5, which the signed-in half of the
        // test relies on.
        pair("1", "5");
        openTranslatorTab();
        fragment.getView().findViewById(R.id.tv_main_translator_words).performClick();
        // Signed out, a human order opens login instead of a call.
        started(LoginActivity.class);

        signIn();
        fragment.getView().findViewById(R.id.tv_main_translator_words).performClick();
        assertTrue(await(() -> "暂无该语言的在线译员".equals(ShadowToast.getTextOfLatestToast())));
        // Nothing was started after the toast, so no call screen opened.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noPairOpensTheDialogInsteadOfACall() {
        pair("", "");
        openTranslatorTab();
        drainStarted();
        // The picture button stands for any call button that needs a pair.
        fragment.getView().findViewById(R.id.tv_main_translator_picture).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectLanDialog);
        assertEquals(app.getString(R.string.main_fg_no_select_lan_tips), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void exceptionHangupReconnectsToTheSameTranslator() {
        signIn();
        openTranslatorTab();
        app.setTranslatorCall(translator("2002", "1-2", "VOICE", "F-hangup"));
        // The hangup event is a plain string posted on the default EventBus; the pending call is
        // set only after the tab is open.
        EventBus.getDefault().post("exception_hangup");
        // The reconnect popup appears after a delay, so the clock is moved past it.
        idle(600);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.im_pop_tv_call).performClick();
        Bundle order = started(IMActivity.class);
        assertEquals("2002", order.getString("translator_id"));
        // Reconnecting uses the SPECIFIES call type with the same translator id, rather than
        // matching a new translator.
        assertEquals(CallConstants.SPECIFIES, order.getSerializable("call_type"));
        assertNull(app.getTranslatorCall());
    }

    @Test
    public void exceptionHangupAfterTheTabClosesIsKeptForLater() {
        signIn();
        openTranslatorTab();
        app.setTranslatorCall(translator("2002", "1-2", "VOICE", "F-hangup"));
        EventBus.getDefault().post("exception_hangup");
        // The tab is destroyed before the delayed handling can run, and main is nulled so close
        // skips it.
        main.pause().stop().destroy();
        main = null;
        idle(600);
        assertNotNull(app.getTranslatorCall());
    }

    @Test
    public void deniedLocationPermissionStoresNothing() {
        openTranslatorTab();
        // The denial is handed to the fragment directly, standing in for the system's permission
        // answer.
        fragment.onRequestPermissionsResult(TranslatorFragment.MY_PERMISSIONS_REQUEST_LOCAL,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        Location location = new Location(LocationManager.GPS_PROVIDER);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle(100);
        // The fix arrives but is not turned into a country, so the country stays empty.
        assertEquals("", app.getCountry());
    }
}
