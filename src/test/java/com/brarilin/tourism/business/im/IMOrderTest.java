/*
 * End-to-end tests of human-translator orders against the in-process server that AppTestBase
 * starts. An order comes either through the Translator tab (order) or straight from the server's
 * order/call route (chat). Both end in an IMActivity built by hand, because Robolectric only
 * records the intents an app starts. The tests act on the activity's fields and play the
 * translator's side by posting to im/send. They check both the screens and the live server.data
 * that the server updates. chinese runs after AppTestBase's @Before, and close shuts down any main
 * screen.
 */
package com.brarilin.tourism.business.im;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.iolht.bean.TranslatorInfoBean;
import com.brarilin.tourism.AppTestBase;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.account.login.loginview.LoginActivity;
import com.brarilin.tourism.business.im.view.IMActivity;
import com.brarilin.tourism.business.im.view.PictureWatchActivity;
import com.brarilin.tourism.business.im.view.TelephoneDialog;
import com.brarilin.tourism.business.main.view.activity.MainActivity;
import com.brarilin.tourism.business.main.view.fragment.TranslatorFragment;
import com.brarilin.tourism.business.redpackage.data.model.RedPacketEntity;
import com.brarilin.tourism.business.redpackage.view.activity.RedPacketActivity;
import com.brarilin.tourism.business.usercenter.view.activity.ShareActivity;
import com.brarilin.tourism.common.basecall.bean.OrderType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.test.IMManager;
import com.test.MessageType;
import com.test.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Human translator orders (IMActivity, the call dialog), the red packet and the share screen,
 * then the rules they rest on.
 */
public class IMOrderTest extends AppTestBase {

    /**
     * Set only by order; chat leaves it null, so close then has nothing to shut down.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void chinese() {
        // Chinese app language, so the screens show the Chinese strings the tests compare, such as
        // 英语 and 恭喜获得2个红包.
        UserManager.getInstance(app).setAppLanguage("zh");
        // Presets sp_app_config values so every test starts from the same stored choices; src_lan
        // 1 and tar_lan 2 match the srcLang=1&tarLang=2 that chat sends.
        PreferenceHelper.write(app, "sp_app_config", "splashdialog", true);
        PreferenceHelper.write(app, "sp_app_config", "show_select_lan_guide", false);
        PreferenceHelper.write(app, "sp_app_config", "src_lan", "1");
        PreferenceHelper.write(app, "sp_app_config", "tar_lan", "2");
    }

    /** Places an order from the Translator tab with the given button and opens the chat it starts. */
    private IMActivity order(int button) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The Translator tab is second in mFragments, hence index 1.
        main.get().mRgMain.check(R.id.rb_assistant);
        TranslatorFragment fragment = (TranslatorFragment) main.get().mFragments.get(1);
        // The fragment's view exists only once it is resumed; clicking earlier would fail on
        // getView.
        assertTrue(await(fragment::isResumed));
        fragment.getView().findViewById(button).performClick();
        // The click only records an intent; started finds it, and the activity is then created
        // from it by hand.
        return Robolectric.buildActivity(IMActivity.class, started(IMActivity.class)).setup().get();
    }

    /** Leaves the app, so the tab's listeners end with this test's app. */
    @After
    public void close() {
        if (main != null) {
            // Calls pause, stop and destroy in lifecycle order, as a real exit would.
            main.pause().stop().destroy();
        }
    }

    private Intent started(Class<?> cls) {
        // An array slot lets the lambda store the match.
        Intent[] found = new Intent[1];
        await(() -> {
            // Each round empties the queue of started intents and keeps the last one for cls; any
            // other intent is dropped, so later checks of the queue see only what comes after.
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        // Fails with the class name if nothing matched within await's ten seconds.
        assertNotNull("started " + cls.getSimpleName(), found[0]);
        return found[0];
    }

    /**
     * Reads the server's live order list, which holds what the app placed and anything the tests
     * write into it; throws AssertionError for an unknown flow id.
     */
    private JsonObject placedOrder(String flowId) {
        for (JsonElement e : server.data.getAsJsonObject("translator").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("flowId").getAsString().equals(flowId)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + flowId);
    }

    private static void send(IMActivity im, String text) {
        // Counting first lets the wait require exactly one new message for this send.
        int before = im.mMessages.size();
        im.mImEtBottomSengText.setText(text);
        im.mImBtBottomSend.performClick();
        assertTrue(await(() -> im.mMessages.size() == before + 1));
    }

    /** The translator's side of the IM: a message straight to the server. */
    private static void translatorWrites(IMActivity im, String text) throws Exception {
        // Sends as user 2001 to the signed-in IM user within this chat's flow; Uri.encode keeps
        // Chinese text valid in the query string.
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "im/send?type=TEXT&from=2001&to="
                + IMManager.getInstance().getUserId() + "&flow_id=" + im.mFlowId + "&content=" + Uri.encode(text)).openConnection();
        post.setRequestMethod("POST");
        // getResponseCode sends the request; only the 200 status is checked, and the body is not
        // read.
        assertEquals(200, post.getResponseCode());
    }

    /** Places an order on the server and opens its chat, as a recall or the order screen hands it on. */
    private IMActivity chat(OrderType type, String firstContent) throws Exception {
        // signIn runs while the address is being built, so the user exists before the order
        // request goes out.
        HttpURLConnection call = (HttpURLConnection) new URL(server.baseUrl() + "home/api/order/call?srcLang=1&tarLang=2&matchType=All_Translator_Match_P10F&orderType="
                + type.name() + "&userId=" + signIn().getUserId()).openConnection();
        // Reading the stream sends the request; the reply's data member is parsed in two Gson
        // steps, first to a JsonObject and then to TranslatorInfoBean.
        TranslatorInfoBean translator = new Gson().fromJson(new Gson().fromJson(
                new InputStreamReader(call.getInputStream(), "UTF-8"), JsonObject.class).get("data"), TranslatorInfoBean.class);
        // The bundle carries the extras for IMActivity; firstContent may be null when no pending
        // text is wanted.
        Bundle bundle = new Bundle();
        bundle.putSerializable("translator_info", translator);
        bundle.putString("translator_id", translator.userid);
        bundle.putSerializable("order_type", type);
        bundle.putString("src_lan_id", "1");
        bundle.putString("tar_lan_id", "2");
        bundle.putString("first_content", firstContent);
        // No main screen runs here, so main stays null.
        return Robolectric.buildActivity(IMActivity.class, new Intent(app, IMActivity.class).putExtra(BaseActivity.BUNDLE, bundle)).setup().get();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * One text order from the tab: sending, panels, a picture round trip, collecting and hanging
     * up, each checked on screen and on the server.
     */
    @Test
    public void textOrderSendsTextAndPicturesSwitchesPanelsCollectsAndHangsUp() throws Exception {
        // Signing in first means the order and the collect record carry this user id.
        String userId = signIn().getUserId();
        IMActivity im = order(R.id.tv_main_translator_words);
        // The translator's nickname as the server's data gives it, and the target language set in
        // chinese.
        assertEquals("李译员", im.mImTvTopNickName.getText().toString());
        assertEquals("英语", im.tranText.getText().toString());
        // Idling lets layout finish before positions are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("hang-up left; collect, then voice call, right, each on screen",
                im.mImIvTopStopTelephone.getRight() < im.mImIvTopCollectTranslator.getLeft()
                        && im.mImIvTopCollectTranslator.getRight() <= im.mImIvTopVoiceCall.getLeft()
                        && im.mImIvTopVoiceCall.getRight() <= im.findViewById(R.id.im_rl_top).getWidth());

        send(im, "你好");
        send(im, "请问地铁站在哪");
        // The adapter and mMessages agree on two entries, in the order they were sent.
        assertEquals(2, im.mImCrvImContent.getAdapter().getItemCount());
        assertEquals("请问地铁站在哪", im.mMessages.get(1).content);

        // The more panel and the emoji panel exclude each other, and the voice switch swaps the
        // text field for the record button.
        im.mImIvBottomSelectMul.performClick();
        assertEquals(View.VISIBLE, im.mImRlBottomSelectMore.getVisibility());
        im.mImIvBottomEmoji.performClick();
        assertEquals(View.GONE, im.mImRlBottomSelectMore.getVisibility());
        assertEquals(View.VISIBLE, im.mImEvBottomEmoji.getVisibility());
        im.mImIvBottomVoiceOrTextChange.performClick();
        assertEquals(View.VISIBLE, im.mImRecordvBottomSendVoice.getVisibility());
        assertEquals(View.GONE, im.mImEtBottomSengText.getVisibility());

        // A real 8 by 8 PNG in the cache dir gives the picker result a file with a known length.
        File picture = new File(app.getCacheDir(), "street.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        im.mImTvBottomPhotoAlbum.performClick();
        // receiveResult hands the activity the picker's answer, as if it had returned RESULT_OK
        // with the file's URI.
        shadowOf(im).receiveResult(shadowOf(im).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(await(() -> im.mMessages.size() == 3));
        // Its content is an address the server serves the picture from, as the next check shows.
        assertEquals(MessageType.IMAGE, im.mMessages.get(2).type);
        // The connection fetches that address, and its Content-Length must equal the file's byte
        // count.
        HttpURLConnection image = (HttpURLConnection) new URL(im.mMessages.get(2).content).openConnection();
        assertEquals("the server serves the picture sent", picture.length(), image.getContentLengthLong());
        // Idling binds the new row; findViewHolderForAdapterPosition returns null for a row that
        // is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        im.mImCrvImContent.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.im_item_iv_image).performClick();
        PictureWatchActivity watch = Robolectric.buildActivity(PictureWatchActivity.class, started(PictureWatchActivity.class)).setup().get();
        // The full picture may arrive later, so the test waits for a BitmapDrawable.
        assertTrue("full size", await(() -> watch.mPictureWatchIv.getDrawable() instanceof BitmapDrawable));

        im.mImIvTopCollectTranslator.performClick();
        // The collect button is selected only after the server's answer, so the test waits and
        // then finds the pair of this user and translator 2001 in order.collected.
        assertTrue(await(() -> im.mImIvTopCollectTranslator.isSelected()));
        assertTrue(server.data.getAsJsonObject("order").getAsJsonArray("collected").toString()
                .contains("{\"user_id\":\"" + userId + "\",\"translator_id\":\"2001\"}"));

        im.mImIvTopStopTelephone.performClick();
        // Hanging up finishes the chat, and the server's order gains a duration once it has ended.
        assertTrue(await(im::isFinishing));
        assertTrue("the order is ended on the server", placedOrder(im.mFlowId).has("duration"));
    }

    /**
     * A voice order opens the call dialog at once. The test advances the clock 65 s and checks the
     * audio toggles. It then hides and restores the dialog, receives a message and hangs up.
     */
    @Test
    public void voiceOrderCallsInTheDialogAndShowsTheTranslatorsNewMessage() throws Exception {
        String userId = signIn().getUserId();
        IMActivity im = order(R.id.tv_main_translator_voice);
        TelephoneDialog dialog = im.mTelephoneDialog;
        // The dialog is showing as soon as the chat has been set up.
        assertTrue(dialog.isShowing());
        assertEquals("李译员", dialog.mImTelephoneTvTranslatorNickname.getText().toString());
        ViewGroup content = im.findViewById(android.R.id.content);
        // The banner is the last child of the content frame, on top of everything else.
        TextView banner = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertTrue("the translator-got-order banner", banner.getText().toString().startsWith("译员已接单"));

        // idleFor moves Robolectric's clock forward 65 s and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // Time elapsed since the chronometer base, in whole seconds: exactly 65.
        assertEquals("the call's timer", 65, (SystemClock.elapsedRealtime() - dialog.mImTelephoneChTelephoneTime.getBase()) / 1000);
        // The chat's chronometer shares the dialog's base, so both show the same call time.
        assertEquals(dialog.mImTelephoneChTelephoneTime.getBase(), im.mImChCallTelephone.getBase());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Mute and speaker reach AudioManager, and a second speaker click turns the speaker off
        // again.
        dialog.mImTelephoneChSilense.performClick();
        dialog.mImTelephoneCbSpeaker.performClick();
        assertTrue(audio.isMicrophoneMute());
        assertTrue(audio.isSpeakerphoneOn());
        dialog.mImTelephoneCbSpeaker.performClick();
        assertFalse(audio.isSpeakerphoneOn());

        // Hide only makes the dialog's decor GONE and does not dismiss it; the chat's call bar
        // brings it back.
        dialog.mImTelephoneIvHideTelephone.performClick();
        assertEquals("hidden, the chat shows", View.GONE, dialog.getWindow().getDecorView().getVisibility());
        assertEquals(View.VISIBLE, im.mImRlCallTelephone.getVisibility());
        im.mImRlCallTelephone.performClick();
        assertEquals(View.VISIBLE, dialog.getWindow().getDecorView().getVisibility());

        translatorWrites(im, "请稍等");
        // Each round of await moves the clock forward 3 s, so anything the app schedules on a
        // delay gets its turn until the message shows.
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return dialog.mImTelephoneNewMessage.getVisibility() == View.VISIBLE;
        }));
        assertEquals("请稍等", dialog.mImTelephoneNewMessage.getText().toString());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification here, while the dialog covers the chat; the chat-visible case below
        // posts none.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // Hanging up in the dialog opens RedPacketActivity; its bundle says the call came from the
        // tab and holds a packet with a positive count.
        dialog.mImTelephoneBtHangup.performClick();
        Bundle packet = started(RedPacketActivity.class).getBundleExtra(BaseActivity.BUNDLE);
        assertTrue(im.isFinishing());
        // At least 65, since Robolectric's clock ran 65 s before the hang-up.
        assertTrue("the call time adds up", app.getSharedPreferences("sp_app_config", Context.MODE_PRIVATE).getInt("total_call_time", 0) >= 65);
        assertTrue("the home screen offers the rating", app.isShowAppEvaluate());
        assertTrue("called from the Translator tab", packet.getBoolean("main_call"));
        assertTrue(((RedPacketEntity.RedPacketBean) packet.getSerializable("red_packet")).getNum() > 0);
    }

    /**
     * A red packet built locally, then the share screen, first without and then with the sharing
     * app present.
     */
    @Test
    public void redPacketSharesAndShareActivityReportsASuccessfulShare() {
        String userId = signIn().getUserId();
        // num 2 shows in the title as 恭喜获得2个红包.
        RedPacketEntity.RedPacketBean bean = new RedPacketEntity.RedPacketBean();
        bean.num = 2;
        bean.shareTitle = "红包";
        bean.shareUrl = "static/redPacket.html";
        Bundle bundle = new Bundle();
        bundle.putSerializable("red_packet", bean);
        RedPacketActivity packet = Robolectric.buildActivity(RedPacketActivity.class,
                new Intent(app, RedPacketActivity.class).putExtra(BaseActivity.BUNDLE, bundle)).setup().get();
        assertEquals("恭喜获得2个红包", packet.mRedPacketTitle.getText().toString());
        // No app is registered for the share package yet, so sending gives the please_install_app
        // toast.
        packet.mSendPacket.performClick();
        assertEquals("no WeChat on this machine", app.getString(R.string.please_install_app), toast());
        packet.mIvClose.performClick();
        assertTrue(packet.isFinishing());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals("5", share.mShareAppTvShareFriend.getText().toString());
        assertEquals("好友通过分享注册，每位奖励10金币，最多10位，共可得100金币", share.mShareAppTvFriendRegistContent.getText().toString());
        // With WeChat installed the share goes to it.
        ResolveInfo weChat = new ResolveInfo();
        // A ResolveInfo for ACTION_SEND text/plain aimed at package com.tencent.mm makes the
        // package manager report that app as installed.
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ShareActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.tencent.mm"), weChat);
        // The share then completes with the completed toast, and the server records this user
        // among order.shares. The started intent goes to that package with a text that holds an
        // invitingFriends.html? link.
        share.findViewById(R.id.share_app_bt_share).performClick();
        assertTrue(await(() -> app.getString(R.string.ssdk_oks_share_completed).equals(toast())));
        assertTrue(server.data.getAsJsonObject("order").getAsJsonArray("shares").toString().contains("\"" + userId + "\""));
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("invitingFriends.html?"));
    }

    /**
     * A pending first content, the refusal of empty text, and a translator message that arrives
     * while the chat is showing.
     */
    @Test
    public void emptyTextIsRefusedTheFirstContentWaitsAndAMessageToTheOpenChatIsOnlyListed() throws Exception {
        IMActivity im = chat(OrderType.Text, "我想去机场");
        // The first content waits in the text field rather than being sent.
        assertEquals("我想去机场", im.mImEtBottomSengText.getText().toString());
        // Confirming sends it as the first message and hides the confirm view.
        im.mImTvTopPriorComplete.performClick();
        assertTrue(await(() -> im.mMessages.size() == 1));
        assertEquals("我想去机场", im.mMessages.get(0).content);
        assertEquals(View.GONE, im.mImTvTopPriorComplete.getVisibility());

        // Text of only spaces counts as empty, so the send is refused with the
        // im_send_message_unable_empty toast.
        im.mImEtBottomSengText.setText("   ");
        im.mImBtBottomSend.performClick();
        assertEquals(app.getString(R.string.im_send_message_unable_empty), toast());

        // The translator's message joins the list; with the chat on screen, no notification is
        // posted.
        translatorWrites(im, "好的");
        assertTrue(await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return im.mMessages.size() == 2;
        }));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("no notification while the chat shows", 0, shadowOf(notifications).getAllNotifications().size());

        // A second order in the same test; cancelling its first content empties the field and
        // hides the cancel view.
        IMActivity other = chat(OrderType.Text, "不要了");
        other.mImTvTopProirContentCancle.performClick();
        assertEquals("", other.mImEtBottomSengText.getText().toString());
        assertEquals(View.GONE, other.mImTvTopProirContentCancle.getVisibility());
    }

    @Test
    public void hangingUpAnOrderTheServerEndedShowsWhyAndOpensNoRedPacket() throws Exception {
        IMActivity im = chat(OrderType.Text, null);
        // Marks the order as ended on the server's side by giving it a duration before the user
        // hangs up.
        placedOrder(im.mFlowId).addProperty("duration", 30);
        im.mImIvTopStopTelephone.performClick();
        assertTrue(await(im::isFinishing));
        // The chat closes with the 订单已结束 toast and starts nothing, not even the red packet.
        assertEquals("订单已结束", toast());
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }

    @Test
    public void aRatingChoiceStopsEndedCallsFromOfferingItAgain() throws Exception {
        // With total_call_time at -1, an ended call leaves it at -1 and the rating is not offered.
        PreferenceHelper.write(app, "sp_app_config", "total_call_time", -1);
        IMActivity im = chat(OrderType.Text, null);
        im.mImIvTopStopTelephone.performClick();
        assertTrue(await(im::isFinishing));
        assertFalse(app.isShowAppEvaluate());
        assertEquals(-1, app.getSharedPreferences("sp_app_config", Context.MODE_PRIVATE).getInt("total_call_time", 0));
    }

    @Test
    public void aHeadsetTurnsTheSpeakerOffAndAPhoneCallEndsTheCallKeepingTheTranslator() throws Exception {
        IMActivity im = chat(OrderType.Voice, null);
        TelephoneDialog dialog = im.mTelephoneDialog;
        // With the speaker on, a headset plug broadcast with state 1 turns it off and makes the
        // checkbox unclickable.
        dialog.mImTelephoneCbSpeaker.performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.mImTelephoneCbSpeaker.isChecked());
        assertFalse(dialog.mImTelephoneCbSpeaker.isClickable());

        // A ringing phone broadcast ends the IM call and finishes the chat, while the flow id
        // stays in the app's translator call.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(IMManager.getInstance().isCalling());
        assertEquals("kept for the reconnect offer", im.mFlowId, app.getTranslatorCall().getFlowId());
        assertTrue(await(im::isFinishing));
    }

    @Test
    public void signedOutTheShareButtonOpensLogin() {
        // There is no signIn here, so the share button opens LoginActivity and the server's share
        // count stays the same.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        int shares = server.data.getAsJsonObject("order").getAsJsonArray("shares").size();
        share.findViewById(R.id.share_app_bt_share).performClick();
        started(LoginActivity.class);
        assertEquals(shares, server.data.getAsJsonObject("order").getAsJsonArray("shares").size());
    }
}
