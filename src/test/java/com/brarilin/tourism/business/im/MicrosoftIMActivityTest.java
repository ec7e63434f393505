/*
 * Robolectric tests that drive the machine translation chat through its widget fields: open()
 * starts it with source id "1" and target id "2", type() fills the edit box and clicks send, and
 * speak() fakes a press on a record button. For that press, the words the microphone hears are
 * written to a temp file named by a system property. Rows appear in mMicrosoftIMBeans and are
 * translated later, so each test polls them with the inherited await before checking texts,
 * toasts, the saved target language and the adapter's playing position. The after hook removes the
 * property and the network listener, so no test inherits them.
 */
package com.brarilin.tourism.business.im;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.utlis.NetUtil;
import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.stubspeech.SpeechTranslator;
import com.brarilin.tourism.AppTestBase;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.im.bean.MicrosoftIMBean;
import com.brarilin.tourism.business.im.microsoftview.MicrosoftIMActivity;
import com.brarilin.tourism.business.main.view.SelectLanDialog;
import com.test.LanguageUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The machine translation chat: typed text and the two record buttons, opened for
 * Chinese-English as the Translator tab's immediate call opens it; then the rules they rest on.
 */
public class MicrosoftIMActivityTest extends AppTestBase {

    /** The screen leaves its network listener on this test's app, which the next test replaces. */
    @After
    public void microphoneAndListenerOff() {
        // Without this, a later test's press could read the file left by the last speak call.
        System.clearProperty(SpeechTranslator.MICROPHONE);
        NetUtil.getInstance().removeNetChangeListner();
    }

    /**
     * setup() runs the whole create-start-resume sequence, so the language bar is filled before
     * any assertion; the ids sit in a Bundle under BaseActivity.BUNDLE, not as plain extras.
     */
    private MicrosoftIMActivity open() {
        Bundle bundle = new Bundle();
        bundle.putString("src_lan_id", "1");
        bundle.putString("tar_lan_id", "2");
        return Robolectric.buildActivity(MicrosoftIMActivity.class, new Intent().putExtra(BaseActivity.BUNDLE, bundle)).setup().get();
    }

    /**
     * Send reads whatever the box holds at the click, so blank or whitespace text goes through
     * this same path.
     */
    private void type(MicrosoftIMActivity activity, String text) {
        activity.mImEtBottomSengText.setText(text);
        activity.mImBtBottomSend.performClick();
    }

    /** Holds the button for the given time, with the microphone hearing the words. */
    private void speak(View button, String words, long millis) throws Exception {
        // A fresh temp file per call, written as UTF-8 so the Chinese words survive the round
        // trip.
        File microphone = File.createTempFile("microphone", ".txt");
        Files.write(microphone.toPath(), words.getBytes(StandardCharsets.UTF_8));
        System.setProperty(SpeechTranslator.MICROPHONE, microphone.getPath());
        // Both events share one down time, and the up event's time is down plus millis, so the
        // button sees a press of exactly millis (1500 here, 300 in the too-short test) without the
        // clock moving.
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void typedTextIsTranslatedAndThePairAndPanelsChange() {
        MicrosoftIMActivity activity = open();
        assertEquals("机器翻译", activity.mImTvTopNickName.getText().toString());
        String chinese = LanguageUtil.getLanguageName("1");
        String english = LanguageUtil.getLanguageName("2");
        assertFalse(chinese.isEmpty());
        assertEquals(chinese, activity.mSrcText.getText().toString());
        assertEquals(english, activity.mTranText.getText().toString());
        assertEquals(View.GONE, activity.mInputBox.getVisibility());

        // The toggle shows child 1 of the switcher; the red key there opens the text input and
        // hides the voice bar.
        activity.mChooseVoiceOrText.performClick();
        assertEquals(1, activity.mViewSwitcher.getDisplayedChild());
        activity.mRedVoiceKey.performClick();
        assertEquals(View.VISIBLE, activity.mInputBox.getVisibility());
        assertEquals(View.GONE, activity.mVoiceMachineBottom.getVisibility());

        type(activity, "你好，我想去机场");
        // The row is read before the wait, so send must add it at once and fill in the translation
        // later; get(0) would throw otherwise.
        MicrosoftIMBean row = activity.mMicrosoftIMBeans.get(0);
        assertTrue(await(row::isFinished));
        assertEquals("hello，I want to go to airport", row.getDestText());
        // Typed and red-button rows carry 0 here, while the blue button's row carries 1.
        assertEquals(0, row.getLeftOrRight());
        // The box empties after a sent message, whereas a send refused offline keeps its text.
        assertEquals("", activity.mImEtBottomSengText.getText().toString());

        // After the exchange the target is Chinese, id "1", which is why the dialog's id "1" is
        // clicked before "3".
        activity.mIvExchange.performClick();
        assertEquals(english, activity.mSrcText.getText().toString());
        assertEquals(chinese, activity.mTranText.getText().toString());
        activity.mTranText.performClick();
        SelectLanDialog dialog = (SelectLanDialog) ShadowDialog.getLatestDialog();
        // Positions come from mShownIds.indexOf, so the clicks do not depend on the dialog's list
        // order.
        dialog.mLvLan.performItemClick(null, dialog.mShownIds.indexOf("1"), 0);
        dialog.mLvLan.performItemClick(null, dialog.mShownIds.indexOf("3"), 0);
        // The one choice reaches three places: the activity's target id, the tar_lan preference
        // and the target label.
        assertEquals("3", activity.getTarLanId());
        assertEquals("3", PreferenceHelper.readString(app, "sp_app_config", "tar_lan", ""));
        assertEquals(LanguageUtil.getLanguageName("3"), activity.mTranText.getText().toString());

        // The emoji button brings the voice bar back.
        activity.mImIvBottomEmoji.performClick();
        assertEquals(View.VISIBLE, activity.mVoiceMachineBottom.getVisibility());
    }

    @Test
    public void eachRecordButtonTranslatesItsWayAndPlaysTheTranslation() throws Exception {
        // Every voice handed to the player reports a 1000 ms duration and a 0 ms preparation
        // delay, so auto-play can start under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(voice -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MicrosoftIMActivity activity = open();
        speak(activity.mRedVoice, "谢谢朋友", 1500);
        // The wait checks size and state together because the row appears only after the recording
        // is processed.
        assertTrue(await(() -> activity.mMicrosoftIMBeans.size() == 1 && activity.mMicrosoftIMBeans.get(0).isFinished()));
        MicrosoftIMBean row = activity.mMicrosoftIMBeans.get(0);
        assertEquals("谢谢朋友", row.getOrginText());
        assertEquals("thank you friend", row.getDestText());
        // The translation's audio is saved as a local file and starts playing at once at position
        // 0, and the red button is usable again.
        assertTrue(new File(row.getLocalVoiceUrlPath()).isFile());
        assertEquals(0, activity.mMicrosoftIMAdapter.mPlayingPosition);
        assertTrue(activity.mMicrosoftIMAdapter.isPlaying());
        assertTrue(activity.mRedVoice.isEnabled());

        // The blue button works the other way: English heard, Chinese shown, side 1, and playback
        // moves to the new row at position 1.
        speak(activity.mBlueVoice, "Good morning", 1500);
        assertTrue(await(() -> activity.mMicrosoftIMBeans.size() == 2 && activity.mMicrosoftIMBeans.get(1).isFinished()));
        assertEquals("早上好", activity.mMicrosoftIMBeans.get(1).getDestText());
        assertEquals(1, activity.mMicrosoftIMBeans.get(1).getLeftOrRight());
        assertEquals(1, activity.mMicrosoftIMAdapter.mPlayingPosition);
    }

    @Test
    public void aTooShortPressSendsNothing() throws Exception {
        MicrosoftIMActivity activity = open();
        speak(activity.mRedVoice, "你好", 300);
        // Waiting until both buttons are enabled marks the end of the 300 ms press's handling;
        // only then are the toast and the empty list checked.
        assertTrue(await(() -> activity.mRedVoice.isEnabled() && activity.mBlueVoice.isEnabled()));
        assertEquals(activity.getString(R.string.im_recording_time_short), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.mMicrosoftIMBeans.isEmpty());
    }

    @Test
    public void emptyTextAndOfflineAreRefused() throws Exception {
        MicrosoftIMActivity activity = open();
        // Whitespace only counts as empty.
        type(activity, "   ");
        assertEquals(activity.getString(R.string.im_send_message_unable_empty), ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network alone changes nothing until the connectivity broadcast reaches the
        // screen's listener and sets isNetworkDisconnection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> activity.isNetworkDisconnection);
        type(activity, "你好");
        assertEquals(activity.getString(R.string.verify_network_connection), ShadowToast.getTextOfLatestToast());
        // With the toasts cleared, the next check proves the record button produced the network
        // toast itself.
        ShadowToast.reset();
        speak(activity.mRedVoice, "你好", 1500);
        assertEquals(activity.getString(R.string.verify_network_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.mRedVoice.isEnabled());
        assertTrue(activity.mMicrosoftIMBeans.isEmpty());
        assertEquals("你好", activity.mImEtBottomSengText.getText().toString());
    }
}
