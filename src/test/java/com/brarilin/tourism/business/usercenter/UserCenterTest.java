/*
 * Exercises the Mine tab of MainActivity and the account, settings, about, feedback and ping
 * screens under Robolectric, against the stub server whose live data (verification codes, users,
 * feedback, orders) the tests read from server.data to type codes and check what was stored.
 * Account-changing tests sign in through LoginActivity with a phone of their own; the others use
 * AppTestBase's signIn. The started helper drains the app's queue of started intents until one
 * targets the expected screen, storedUser reads the saved user from preferences, and button
 * searches a dialog's view tree. The field main keeps the last MainActivity controller so a test
 * can pause and resume it.
 */
package com.brarilin.tourism.business.usercenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.stubserver.CoreRoutes;
import com.brarilin.tourism.AppTestBase;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.account.login.bean.UserBean;
import com.brarilin.tourism.business.account.login.loginview.LoginActivity;
import com.brarilin.tourism.business.callrecord.view.activity.RecordListActivity;
import com.brarilin.tourism.business.collection.view.activity.CollectionActivity;
import com.brarilin.tourism.business.commonweb.CommonWebViewActivity;
import com.brarilin.tourism.business.im.view.IMActivity;
import com.brarilin.tourism.business.main.view.activity.MainActivity;
import com.brarilin.tourism.business.mypackage.view.activity.PackageActivity;
import com.brarilin.tourism.business.usercenter.view.activity.AboutActivity;
import com.brarilin.tourism.business.usercenter.view.activity.AccoundEditActivity;
import com.brarilin.tourism.business.usercenter.view.activity.BindMailActivity;
import com.brarilin.tourism.business.usercenter.view.activity.BindPhoneActivity;
import com.brarilin.tourism.business.usercenter.view.activity.FeedbackActivity;
import com.brarilin.tourism.business.usercenter.view.activity.ModBaeInfoActivity;
import com.brarilin.tourism.business.usercenter.view.activity.ModPwdActivity;
import com.brarilin.tourism.business.usercenter.view.activity.MultLanguageActivity;
import com.brarilin.tourism.business.usercenter.view.activity.OldShareAppActivity;
import com.brarilin.tourism.business.usercenter.view.activity.PingDataActivity;
import com.brarilin.tourism.business.usercenter.view.activity.ServiceWebViewActivity;
import com.brarilin.tourism.business.usercenter.view.activity.SettingsActivity;
import com.brarilin.tourism.business.usercenter.view.fragment.UserCenterFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.test.AppConfig;
import com.test.IMManager;
import com.test.UserManager;
import com.test.ApiConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab and the screens it opens, then the rules they rest on. Tests that
 * change an account sign in a phone of their own, so the server's shared users stay as they are.
 */
public class UserCenterTest extends AppTestBase {

    /**
     * Set by openMine, so a test can pause and resume the host activity after signing in and then
     * expect the fragment to show the signed-in user.
     */
    private ActivityController<MainActivity> main;

    /**
     * Builds MainActivity, checks the Mine radio button and takes entry 2 of mFragments as the
     * Mine page, waiting until it is resumed so its views are filled.
     */
    private UserCenterFragment openMine() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().mRgMain.check(R.id.rb_mine);
        UserCenterFragment fragment = (UserCenterFragment) main.get().mFragments.get(2);
        assertTrue(await(fragment::isResumed));
        return fragment;
    }

    private static JsonObject mine() {
        return server.data.getAsJsonObject("mine");
    }

    private String text(int resId) {
        return app.getString(resId);
    }

    /**
     * Polls, since a toast often follows an asynchronous answer; passes once the latest toast
     * equals the resource text.
     */
    private void assertToast(int resId) {
        assertTrue(await(() -> text(resId).equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Waits for the app to start cls and returns that intent. */
    private Intent started(Class<?> cls) {
        // A one-slot array lets the lambda hand back the match, since captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        await(() -> {
            // Each poll drains every queued start, keeping the last one for cls and dropping
            // starts of other screens; starts with no component are skipped.
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        // await returns false on timeout instead of failing, so this assertion carries the failure
        // and the screen's name.
        assertNotNull("started " + cls.getSimpleName(), found[0]);
        return found[0];
    }

    /**
     * setup creates, starts and resumes the activity before it is returned.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Signs phone in through LoginActivity with the code the server logged; returns the user. */
    private UserBean signInAs(String phone) {
        // Tapping get-code makes the server record a code under loginCodes for this phone; the
        // test waits for it, types it and submits.
        LoginActivity login = open(LoginActivity.class);
        login.mEtPhone.setText(phone);
        login.findViewById(R.id.tv_login_get_code).performClick();
        assertTrue(await(() -> mine().getAsJsonObject("loginCodes").has(phone)));
        login.mEtCode.setText(mine().getAsJsonObject("loginCodes").get(phone).getAsString());
        login.findViewById(R.id.tv_login_submit).performClick();
        // The login screen finishing is the sign of success; the user is then read from
        // UserManager.
        assertTrue(await(login::isFinishing));
        return UserManager.getInstance(app).getUser();
    }

    /**
     * Looks the user up in the server's data by the userId field.
     */
    private static JsonObject serverUser(String userId) {
        return CoreRoutes.findUser(server, "userId", userId);
    }

    /** The user as stored for the app's next start. */
    private UserBean storedUser() {
        // Reads the JSON saved under "user" in the sp_user preferences, which is what the app sees
        // on its next start.
        return new Gson().fromJson(app.getSharedPreferences("sp_user", Context.MODE_PRIVATE).getString("user", ""), UserBean.class);
    }

    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    /** The button of the latest dialog that shows text. */
    private static View button(Dialog dialog, String text) {
        // Breadth-first search: the array grows as nested ViewGroups are found, and the outer loop
        // reads its length each pass, so appended groups are visited too.
        ViewGroup[] groups = {(ViewGroup) dialog.getWindow().getDecorView()};
        for (int g = 0; g < groups.length; g++) {
            for (int i = 0; i < groups[g].getChildCount(); i++) {
                View child = groups[g].getChildAt(i);
                if (child instanceof Button && text.equals(((Button) child).getText().toString())) {
                    return child;
                }
                if (child instanceof ViewGroup) {
                    groups = Arrays.copyOf(groups, groups.length + 1);
                    groups[groups.length - 1] = (ViewGroup) child;
                }
            }
        }
        // A missing button fails the test here, rather than with a NullPointerException at the
        // click.
        throw new AssertionError("no button " + text);
    }

    @Test
    public void signingInFromMineShowsNicknameAndStatistics() {
        UserCenterFragment mine = openMine();
        assertEquals(text(R.string.user_center_login_tip), mine.mTvUserNickname.getText().toString());
        assertEquals(View.VISIBLE, mine.mUserMoneyLogoutLayout.getVisibility());
        // While signed out, each of these five entries leads to LoginActivity.
        for (View entry : new View[]{mine.mUsercenterLlCollect, mine.mUsercenterLlTelephoneRecords, mine.mUsercenterLlCoupon, mine.mTvLogin, mine.mImgUserHead}) {
            entry.performClick();
            started(LoginActivity.class);
        }

        signInAs("13800000001");
        // Pausing and resuming the host makes the Mine page show the newly signed-in user.
        main.pause().resume();
        JsonObject user = serverUser("1001");
        int coin = user.get("coin").getAsInt();
        assertEquals(user.get("nickName").getAsString(), mine.mTvUserNickname.getText().toString());
        assertTrue(await(() -> String.valueOf(coin).equals(mine.mTvMoneyNum.getText().toString())));
        assertEquals(View.VISIBLE, mine.mUserMoneyLoginLayout.getVisibility());
        // The balance shown is coin / 10 by integer division, so a coin of 125 would read 12.
        assertEquals(app.getString(R.string.user_center_money_balance, "" + coin / 10), mine.mItvMoney2time.getText().toString());
        // The coupon label appends the user's coupon count in parentheses.
        assertEquals(text(R.string.user_center_sale) + "(" + user.getAsJsonArray("coupons").size() + ")", mine.mUsercenterRptvCoupon.getText().toString());
    }

    @Test
    public void mineEntriesOpenTheirScreens() throws Exception {
        signIn();
        UserCenterFragment mine = openMine();
        mine.mUsercenterLlCollect.performClick();
        started(CollectionActivity.class);
        mine.mUsercenterLlMyPackage.performClick();
        started(PackageActivity.class);
        mine.mUsercenterLlTelephoneRecords.performClick();
        started(RecordListActivity.class);
        mine.mUsercenterLlCoupon.performClick();
        // The coupon page URL points at the stub server; fetching it must give the coupon page for
        // user 1001.
        String coupon = started(CommonWebViewActivity.class).getBundleExtra(BaseActivity.BUNDLE).getString("web_url");
        try (InputStream in = new URL(coupon).openStream()) {
            String page = new String(readAll(in), "UTF-8");
            assertTrue(page, page.contains("<h1>coupon.html</h1>") && page.contains("userId = 1001"));
        }
        mine.mShareLayout.performClick();
        started(OldShareAppActivity.class);
        mine.mFeedbackLayout.performClick();
        started(FeedbackActivity.class);
        main.get().findViewById(R.id.img_main_user_setting).performClick();
        started(SettingsActivity.class);
        // The package mall orders the first travel package and opens its pay page.
        mine.mMainUsercenterShopping.performClick();
        String payUrl = started(CommonWebViewActivity.class).getBundleExtra(BaseActivity.BUNDLE).getString("web_url");
        // The pay URL must name the payPackage page, package P1001 and an orderId parameter.
        assertTrue(payUrl, payUrl.contains("payPackage") && payUrl.contains("P1001") && payUrl.contains("orderId="));
    }

    @Test
    public void packageMallEndsWhenTheServerRefusesTheList() throws Exception {
        signIn();
        UserCenterFragment mine = openMine();
        // A server refusing the package list, with no data: the mall ends and opens no page.
        AtomicInteger answered = new AtomicInteger();
        // Port 0 picks a free port; the handler answers every path with HTTP 200 and a body whose
        // result is 0, counting each answer.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            byte[] out = "{\"result\":0,\"msg\":\"busy\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
            answered.incrementAndGet();
        });
        refusing.start();
        ApiConstants.BASE_URL = "http://127.0.0.1:" + refusing.getAddress().getPort() + "/";
        try {
            // Earlier starts are cleared so only what the mall click starts is checked.
            shadowOf(app).clearNextStartedActivities();
            mine.mMainUsercenterShopping.performClick();
            assertTrue(await(() -> answered.get() == 1));
            // The sleep and idle give the refusal time to reach the main thread and any follow-up
            // time to post before checking that nothing was started.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            // The finally block restores BASE_URL and stops the server even when an assertion
            // fails.
            ApiConstants.BASE_URL = server.baseUrl();
            refusing.stop(0);
        }
    }

    @Test
    public void collectionAndRecordsListTheUsersOwn() {
        // A fresh phone means the collection and the ended call added below are this user's only
        // ones.
        UserBean user = signInAs("13911110020");
        JsonObject collect = new JsonObject();
        collect.addProperty("user_id", user.getUserId());
        collect.addProperty("translator_id", "2002");
        server.data.getAsJsonObject("order").getAsJsonArray("collected").add(collect);
        JsonObject ended = new JsonObject();
        ended.addProperty("flowId", "F-mine");
        ended.addProperty("userId", user.getUserId());
        ended.addProperty("orderType", "Voice");
        ended.addProperty("duration", 125);
        server.data.getAsJsonObject("translator").getAsJsonArray("orders").add(ended);

        CollectionActivity collection = open(CollectionActivity.class);
        assertTrue(await(() -> collection.mListView.getAdapter() != null));
        assertEquals(1, collection.mListView.getAdapter().getCount());
        // The adapter item is the collected translator's name.
        assertEquals("Anna", collection.mListView.getAdapter().getItem(0));
        RecordListActivity records = open(RecordListActivity.class);
        assertTrue(await(() -> records.mListView.getAdapter() != null));
        // 125 seconds show as 2 minutes 5 seconds (2 × 60 + 5) after the voice call label.
        assertEquals("语音翻译 2分5秒", records.mListView.getAdapter().getItem(0));
        assertEquals(View.GONE, records.mTvEmpty.getVisibility());
        // Opening Mine loads the statistics, which must count the one ended call.
        openMine();
        assertTrue("the ended call counts", await(() -> UserManager.getInstance(app).getUserStatics() != null
                && UserManager.getInstance(app).getUserStatics().getCallTimes() == 1));
    }

    @Test
    public void avatarPickedIsUploadedAndSaved() throws Exception {
        UserBean user = signInAs("13911110021");
        UserCenterFragment mine = openMine();
        mine.mImgUserHead.performClick();
        // Item 0 of the avatar dialog asks for an album picture through ACTION_GET_CONTENT.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent album = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File picture = new File(app.getCacheDir(), "album.png");
        // A short file starting with the PNG header bytes is enough to upload; its bytes are
        // compared after the round trip.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Delivers the album's answer as if the user picked that file.
        shadowOf(main.get()).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertToast(R.string.setting_head_tip);
        // The server keeps the image URL with a {host} placeholder; with the server's base URL put
        // in, the download must equal the picked file byte for byte.
        String image = serverUser(user.getUserId()).get("image").getAsString().replace("{host}", server.baseUrl());
        try (InputStream in = new URL(image).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), readAll(in));
        }
        // The new image is also saved for the next start.
        assertEquals(UserManager.getInstance(app).getUser().getImage(), storedUser().getImage());

        // The account screen takes a photo and crops it first (with no cropping app, as it is).
        ShadowToast.reset();
        // The camera permission is granted first so dialog item 1 goes on to the camera, whose
        // result carries an 8 × 8 bitmap under "data".
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AccoundEditActivity account = open(AccoundEditActivity.class);
        account.mSettingHeadLayout.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent camera = shadowOf(account).getNextStartedActivityForResult().intent;
        shadowOf(account).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertToast(R.string.setting_head_tip);
        // The user object from signInAs now holds a second, different image, served from the
        // server's home/api/image route and also saved.
        assertFalse(image.equals(user.getImage()));
        assertTrue(user.getImage().startsWith(server.baseUrl() + "home/api/image?key="));
        assertEquals(user.getImage(), storedUser().getImage());
    }

    /**
     * Copies the stream one byte at a time until read returns -1.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }

    @Test
    public void settingsPushLanguageTermsAndLogout() {
        // IM is signed in first so the logout below can be shown to disconnect it.
        IMManager.getInstance().login(signIn().getUserId());
        SettingsActivity settings = open(SettingsActivity.class);
        assertEquals(text(R.string.setting_logout_label), settings.mSettingTvLoginOrLoginout.getText().toString());
        settings.mSettingTvSettingPush.performClick();
        // Turning push off stops the push interface, and a freshly opened settings screen reads
        // the switch back as off.
        assertTrue(JPushInterface.stopped);
        assertFalse(open(SettingsActivity.class).mShowNotification);

        settings.findViewById(R.id.setting_tv_account_manager).performClick();
        started(AccoundEditActivity.class);
        settings.findViewById(R.id.setting_tv_service_iterms).performClick();
        // The service terms open as a page from the app's assets.
        assertEquals("file:////android_asset/index.html", started(CommonWebViewActivity.class).getBundleExtra(BaseActivity.BUNDLE).getString("web_url"));
        settings.findViewById(R.id.setting_tv_mult_language).performClick();
        started(MultLanguageActivity.class);
        MultLanguageActivity language = open(MultLanguageActivity.class);
        // List item 1 sets the app language to "en" and closes the language screen.
        language.mListView.performItemClick(null, 1, 1);
        assertEquals("en", UserManager.getInstance(app).getAppLanguage());
        assertTrue(language.isFinishing());

        // Logout asks for confirmation; the sure button is found by its text in the latest dialog.
        settings.findViewById(R.id.setting_logout_layout).performClick();
        button(ShadowDialog.getLatestDialog(), text(R.string.common_sure)).performClick();
        assertFalse(UserManager.getInstance(app).isLogin());
        assertFalse("signed out of IM too", IMManager.getInstance().isConnected());
        assertTrue(settings.isFinishing());
        // Once signed out, the row offers login and the account entry leads to LoginActivity.
        SettingsActivity loggedOut = open(SettingsActivity.class);
        assertEquals(text(R.string.login_old_login), loggedOut.mSettingTvLoginOrLoginout.getText().toString());
        loggedOut.findViewById(R.id.setting_tv_account_manager).performClick();
        started(LoginActivity.class);
    }

    @Test
    public void accountChangesNicknamePhoneMailAndPassword() {
        UserBean user = signInAs("13911110023");
        // An account with no phone or mail bound yet.
        user.setPhone(null);
        UserManager.getInstance(app).saveUser(user);
        ActivityController<AccoundEditActivity> controller = Robolectric.buildActivity(AccoundEditActivity.class).setup();
        AccoundEditActivity account = controller.get();
        // The default nickname ends with the phone's last four digits, 0023 from 13911110023.
        assertEquals("游客0023", account.mTvSettingNickname.getText().toString());
        assertEquals(text(R.string.setting_phone_label4), account.mTvPhoneLabel.getText().toString());

        account.mSettingNicknameLayout.performClick();
        started(ModBaeInfoActivity.class);
        ModBaeInfoActivity nickname = open(ModBaeInfoActivity.class);
        assertEquals(text(R.string.setting_nickname_title), nickname.mCommonTitleTvTitle.getText().toString());
        nickname.mEtSettingNickname.setText("旅行者");
        nickname.mTvSettingSubmit.performClick();
        assertTrue(await(nickname::isFinishing));
        assertEquals("旅行者", serverUser(user.getUserId()).get("nickName").getAsString());

        account.mSettingPhoneLayout.performClick();
        started(BindPhoneActivity.class);
        BindPhoneActivity phone = open(BindPhoneActivity.class);
        phone.mEtSettingPhone.setText("13911119023");
        // Asking for a code makes the tip unclickable and turns it into a countdown whose text
        // ends with the seconds suffix.
        phone.mTvVerificationTip.performClick();
        assertFalse(phone.mTvVerificationTip.isClickable());
        assertTrue(await(() -> phone.mTvVerificationTip.getText().toString().endsWith(text(R.string.setting_verification_code_time2))));
        assertTrue(await(() -> mine().getAsJsonObject("phoneCodes").has("13911119023")));
        phone.mEtSettingVerification.setText(mine().getAsJsonObject("phoneCodes").get("13911119023").getAsString());
        phone.mTvSettingSubmit.performClick();
        assertTrue(await(phone::isFinishing));
        assertEquals("13911119023", serverUser(user.getUserId()).get("phone").getAsString());

        account.mSettingMailLayout.performClick();
        started(BindMailActivity.class);
        BindMailActivity mail = open(BindMailActivity.class);
        mail.mEtMail.setText("trip@example.com");
        mail.findViewById(R.id.tv_mail_submit).performClick();
        assertTrue(await(mail::isFinishing));
        assertEquals("trip@example.com", serverUser(user.getUserId()).get("email").getAsString());

        account.mSettingPwdLayout.performClick();
        started(ModPwdActivity.class);
        ModPwdActivity password = open(ModPwdActivity.class);
        password.mEtNewPwd.setText("secret1");
        password.findViewById(R.id.tv_pwd_submit).performClick();
        assertTrue(await(password::isFinishing));
        assertEquals("secret1", serverUser(user.getUserId()).get("password").getAsString());

        // Pausing and resuming makes the account screen reread the user; the saved copy must
        // already hold the new nickname and phone.
        controller.pause().resume();
        assertEquals("kept for the next start", "旅行者 13911119023", storedUser().getNickName() + " " + storedUser().getPhone());
        assertEquals("旅行者", account.mTvSettingNickname.getText().toString());
        assertEquals("13911119023", account.mTvSettingPhone.getText().toString());
        assertEquals("trip@example.com", account.mTvSettingMail.getText().toString());
    }

    @Test
    public void accountMailRowBindsAnEmptyMail() {
        UserBean user = signIn();
        // An empty mail counts as unbound, so the mail row opens BindMailActivity.
        user.setEmail("");
        UserManager.getInstance(app).saveUser(user);
        open(AccoundEditActivity.class).mSettingMailLayout.performClick();
        started(BindMailActivity.class);
    }

    @Test
    public void feedbackCountsAndSends() {
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // The counter tracks characters typed against 500: seven characters read 7/500.
        assertEquals("0/500", feedback.mTvLength.getText().toString());
        feedback.mEtContent.setText("这个应用很好用");
        assertEquals("7/500", feedback.mTvLength.getText().toString());
        feedback.mTvSubmit.performClick();
        assertTrue(await(feedback::isFinishing));
        assertToast(R.string.feedback_success);
        JsonArray sent = mine().getAsJsonArray("feedback");
        // The newest entry of the server's feedback array holds the text sent.
        assertEquals("这个应用很好用", sent.get(sent.size() - 1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aboutCopiesSharesCallsAndHidesThePingScreen() {
        signIn();
        AboutActivity about = open(AboutActivity.class);
        assertEquals(app.getString(R.string.about_version_label, "v1.1.0"), about.mAboutVersionLabel.getText().toString());
        // The QQ row copies the id text to the clipboard.
        about.mQqLayout.performClick();
        assertEquals(text(R.string.about_qq_id), clipboard());
        // With no sharing app installed, the share icon only toasts.
        about.mIvWeiboShare.performClick();
        assertToast(R.string.please_install_app);
        about.mTvCallHelp.performClick();
        // Call help opens IM with order type Voice.
        assertEquals("Voice", started(IMActivity.class).getBundleExtra(BaseActivity.BUNDLE).getSerializable("order_type").toString());

        // Five taps start nothing; the sixth opens PingDataActivity. Idling after each tap runs
        // that click's posted work.
        for (int tap = 1; tap <= 5; tap++) {
            about.findViewById(R.id.about_iv_erweima).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
        about.findViewById(R.id.about_iv_erweima).performClick();
        started(PingDataActivity.class);
    }

    @Test
    public void pingLogsEachHostThenImAndShareAndServicePages() throws InterruptedException {
        PingDataActivity ping = open(PingDataActivity.class);
        ping.mPingBtStartPing.performClick();
        // While the main thread waits, each host's answer waits too: the log changes only there.
        for (int step = 0; step < 200 && !ping.mData.contains("已完成网络检测"); step++) {
            // An empty handler means a host check is running off the main thread; the test waits
            // up to 10 s for its result to post and asserts the log has not grown meanwhile, so
            // lines are only added by main-thread tasks.
            if (!ping.mHandler.hasMessagesOrCallbacks()) {
                int shown = ping.mData.size();
                for (long end = System.currentTimeMillis() + 10000; !ping.mHandler.hasMessagesOrCallbacks() && System.currentTimeMillis() < end; ) {
                    Thread.sleep(20);
                }
                assertEquals(ping.mData.get(shown - 1), shown, ping.mData.size());
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(await(() -> ping.mData.contains("已完成网络检测")));
        assertTrue(ping.mData.contains("IM未连接"));
        // Every host in mUrls and mSDKUrls fails against the test setup, so the failure lines
        // number exactly the hosts checked.
        assertEquals(ping.mUrls.size() + ping.mSDKUrls.size(), ping.mData.stream().filter(line -> line.contains("请求失败")).count());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A long press on the first log row copies the whole log, which begins with its start
        // line.
        ping.mPingRclv.getChildAt(0).performLongClick();
        assertTrue(clipboard().startsWith("开始检测网络"));

        OldShareAppActivity share = open(OldShareAppActivity.class);
        share.mIvTwitterShare.performClick();
        assertToast(R.string.please_install_app);
        share.mIvClose.performClick();
        assertTrue(share.isFinishing());
        ServiceWebViewActivity service = open(ServiceWebViewActivity.class);
        // The service page loads BASE_HOST followed by SERVICE_PATH.
        assertEquals(AppConfig.BASE_HOST + AppConfig.SERVICE_PATH, service.mUrl);
        assertEquals(text(R.string.discovery_article), service.mCommonWebTitleTvTitle.getText().toString());
    }

    @Test
    public void signInRefusesABadPhoneAndAWrongCode() {
        LoginActivity login = open(LoginActivity.class);
        // A five-digit phone is refused with the phone-format toast.
        login.mEtPhone.setText("12345");
        login.findViewById(R.id.tv_login_get_code).performClick();
        assertToast(R.string.setting_phone_tip);
        login.mEtPhone.setText("13911110030");
        login.findViewById(R.id.tv_login_get_code).performClick();
        assertTrue(await(() -> mine().getAsJsonObject("loginCodes").has("13911110030")));
        // A digit appended to the logged code makes it wrong: the error toast shows, the user
        // stays signed out and the screen stays open.
        login.mEtCode.setText(mine().getAsJsonObject("loginCodes").get("13911110030").getAsString() + "9");
        login.findViewById(R.id.tv_login_submit).performClick();
        assertTrue(await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserManager.getInstance(app).isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void nicknameTakesOneToTwentyCharacters() {
        UserBean user = signInAs("13911110031");
        // Typing after a kept nickname with spaces strips them, the cursor staying in the text.
        user.setNickName("a b c");
        UserManager.getInstance(app).saveUser(user);
        ModBaeInfoActivity nickname = open(ModBaeInfoActivity.class);
        nickname.mEtSettingNickname.append("d");
        assertEquals("abcd", nickname.mEtSettingNickname.getText().toString());
        nickname.mEtSettingNickname.setText("");
        nickname.mTvSettingSubmit.performClick();
        assertToast(R.string.setting_nickname_null);
        // Twenty-one letters are cut to twenty, the longest nickname accepted.
        nickname.mEtSettingNickname.setText("abcdefghijklmnopqrstu");
        assertEquals("abcdefghijklmnopqrst", nickname.mEtSettingNickname.getText().toString());
        nickname.mTvSettingSubmit.performClick();
        assertTrue(await(nickname::isFinishing));
        assertEquals("abcdefghijklmnopqrst", serverUser(user.getUserId()).get("nickName").getAsString());
    }

    @Test
    public void bindPhoneRefusesWrongCodesAndTakenPhones() {
        signInAs("13911110032");
        BindPhoneActivity phone = open(BindPhoneActivity.class);
        // This phone is already taken on the server, so the toast shows and the tip stays
        // clickable.
        phone.mEtSettingPhone.setText("13800000002");
        phone.mTvVerificationTip.performClick();
        assertToast(R.string.setting_phone_label3);
        assertTrue(phone.mTvVerificationTip.isClickable());

        phone.mEtSettingPhone.setText("13911119032");
        phone.mTvVerificationTip.performClick();
        assertTrue(await(() -> mine().getAsJsonObject("phoneCodes").has("13911119032")));
        phone.mEtSettingVerification.setText(mine().getAsJsonObject("phoneCodes").get("13911119032").getAsString() + "9");
        phone.mTvSettingSubmit.performClick();
        assertToast(R.string.setting_verification_fail_tip);
        assertFalse(phone.isFinishing());

        // The third code for one phone asks for the picture code first.
        phone.mTvVerificationTip.performClick();
        assertTrue(await(() -> mine().getAsJsonObject("codeRequests").get("13911119032").getAsInt() == 2));
        phone.mTvVerificationTip.performClick();
        assertTrue(await(() -> phone.mPicCodeLayout.getVisibility() == View.VISIBLE));
        assertTrue(phone.mTvVerificationTip.isClickable());
        phone.mEtSettingVerificationPic.setText(mine().getAsJsonObject("picCodes").get("13911119032").getAsString());
        // The old code is removed so the last wait can only pass on a freshly sent code.
        mine().getAsJsonObject("phoneCodes").remove("13911119032");
        phone.mTvVerificationTip.performClick();
        assertTrue(await(() -> mine().getAsJsonObject("phoneCodes").has("13911119032")));
    }

    @Test
    public void feedbackRefusesBlankShortAndLongText() {
        // The count is kept so the refusals below can be shown to send nothing.
        int sent = mine().getAsJsonArray("feedback").size();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // Blank text is refused and the field cleared; four characters are too short and 501
        // exceed the 500 limit.
        feedback.mEtContent.setText("   ");
        feedback.mTvSubmit.performClick();
        assertToast(R.string.feedback_input_toast);
        assertEquals("", feedback.mEtContent.getText().toString());
        feedback.mEtContent.setText("abcd");
        feedback.mTvSubmit.performClick();
        assertToast(R.string.input_cant_less_than);
        char[] tooLong = new char[501];
        Arrays.fill(tooLong, '字');
        feedback.mEtContent.setText(new String(tooLong));
        feedback.mTvSubmit.performClick();
        assertToast(R.string.input_cant_more_than);
        assertEquals(sent, mine().getAsJsonArray("feedback").size());
        assertFalse(feedback.isFinishing());
    }
}
