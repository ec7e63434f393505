/*
 * Runs chat and calls for one human-translator order, identified by mFlowId. Text, pictures,
 * recognised speech and the 3-second poll all go through syncMessages. syncMessages makes the IM
 * call off the main thread and hands the server's whole conversation to showMessages. showMessages
 * refills the list the adapter shares. mCallStartTime is the shared call marker: showTelephone
 * starts a call only while it is 0, endCall sets it back to 0, and hangup reads it for the
 * duration before calling endCall. Hanging up then sends endOrder, and the server's answer chooses
 * between the red packet page and finishing.
 */
package com.brarilin.tourism.business.im.view;

import android.content.Context;
import android.hardware.SensorEvent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.bean.PictureFromType;
import com.brarilin.framework.emoji.EmojiconsView;
import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.framework.utlis.SystemUtil;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.widget.CommonRecyclerListView;
import com.brarilin.iolht.bean.TranslatorInfoBean;
import com.brarilin.iolht.utils.LangCodeMatcher;
import com.brarilin.tourism.R;
import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.business.im.adapter.IMAdapter;
import com.brarilin.tourism.business.im.bean.PicturePathBean;
import com.brarilin.tourism.business.im.inter.TelephoneClickListener;
import com.brarilin.tourism.business.main.view.SelectLanDialog;
import com.brarilin.tourism.business.redpackage.data.model.RedPacketEntity;
import com.brarilin.tourism.business.redpackage.view.activity.RedPacketActivity;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.basecall.bean.OrderType;
import com.brarilin.tourism.common.basecall.view.BaseIMActivity;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.brarilin.tourism.common.manager.ImManager;
import com.brarilin.tourism.common.microsoft.ASRManager;
import com.brarilin.tourism.common.microsoft.inter.AsrTranslateListener;
import com.brarilin.tourism.common.widget.NewRecordView;
import com.brarilin.tourism.common.widget.RecordButton;
import com.brarilin.tourism.common.widget.RecordView;
import com.test.IMManager;
import com.test.IMMessage;
import com.test.LanguageUtil;
import com.test.MessageType;
import com.test.PhotoInfo;
import com.test.TopNotice;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 人工译员订单（语音、文字、图文）的聊天页。消息经 IM 发给译员，列表是服务器存下的这一单的会话，每 3 秒读一次；
 * 语音订单打开通话弹窗，弹窗收起时顶部的通话条可以回到通话。挂断结束订单，领到红包时打开红包页。
 */
public class IMActivity extends BaseIMActivity implements TelephoneClickListener {
    public FrameLayout mImFl;
    public TextView mImTvTopProirContentCancle;
    public ImageView mImIvTopStopTelephone;
    public TextView mImTvTopNickName;
    public Chronometer mImChmeTopTelephoneTime;
    public ImageView mImIvTopTelephoneQuality;
    public ImageView mImIvTopVoiceCall;
    public TextView mImTvTopPriorComplete;
    /**
     * The message list; it gets mIMAdapter in initView and is scrolled to the last row after each
     * refresh.
     */
    public CommonRecyclerListView mImCrvImContent;
    public ImageView mImIvBottomVoiceOrTextChange;
    /**
     * Hold-to-talk recorder, shown in place of the text box while in voice input mode (see
     * showVoiceInput).
     */
    public RecordView mImRecordvBottomSendVoice;
    public EditText mImEtBottomSengText;
    public ImageView mImIvBottomSelectMul;
    public Button mImBtBottomSend;
    public TextView mImTvBottomCamare;
    public TextView mImTvBottomPhotoAlbum;
    public TextView mImTvBottomCallPhone;
    public RelativeLayout mImRlTop;
    public LinearLayout mImLlBottomSelectMore;
    public RelativeLayout mImRl;
    public ImageView mImIvRecordingDb;
    public TextView mImTvRecordingCancleTips;
    public RelativeLayout mImRlRecordingTips;
    /**
     * This call-bar chronometer and the top-bar one both take mCallStartTime as their base, so
     * they show the same elapsed time.
     */
    public Chronometer mImChCallTelephone;
    public RelativeLayout mImRlCallTelephone;
    public ImageView mImIvImBg;
    public ImageView mImIvCallTelephoneGuide;
    public LinearLayout mImLlTopTelephoneTime;
    public ImageView mImIvBottomEmoji;
    public EmojiconsView mImEvBottomEmoji;
    public RelativeLayout mImRlBottomSelectMore;
    public ImageView mImIvTopCollectTranslator;
    public RecordButton redVoice;
    public RecordButton blueVoice;
    public RelativeLayout voiceMachineBottom;
    public LinearLayout inputBox;
    public RelativeLayout chooseVoiceOrText;
    /**
     * srcLan, srcText, tranLan and tranText show the current language pair and are filled only by
     * initLanIcon.
     */
    public ImageView srcLan;
    public TextView srcText;
    public ImageView tranLan;
    public TextView tranText;
    public RelativeLayout choiceLanguage;
    public ImageView smallVoiceSelection;
    public ImageView keypad;
    public Button redVoiceKey;
    public Button blueVoiceKey;
    public RelativeLayout reVoice;
    public RelativeLayout reKeyboard;
    public ViewSwitcher viewSwitcher;

    /**
     * Supplies the user id, the language lists and the flags this screen sets after a call (app
     * evaluation, translator to reconnect).
     */
    public TeApplication mTeApplication;
    public TranslatorInfoBean mTranslatorInfoBean;
    /**
     * Receiver of every sent message and the id sent by collectTranslator.
     */
    public String mTranslatorId;
    public OrderType mOrderType;
    /**
     * The source and target ids are swapped by iv_exchange or replaced from the language dialog.
     * They feed speech recognition and the call dialog.
     */
    public String mSrcLanId;
    public String mTarLanId;
    public String mFirstContent;
    /**
     * Passed through unchanged to the red packet page.
     */
    public boolean mIsMainCall;
    /**
     * Order id taken from the translator info; it keys every IM call and the endOrder request.
     */
    public String mFlowId;

    /**
     * The adapter holds this same list object, so showMessages refills it in place instead of
     * assigning a new list.
     */
    public List<IMMessage> mMessages = new ArrayList<>();
    public IMAdapter mIMAdapter;
    /**
     * Created on the first showTelephone and reused after that; null until a call has been opened.
     */
    public TelephoneDialog mTelephoneDialog;
    public TopNotice mTopNotice;
    public AudioManager mAudioManager;
    /**
     * Created with the activity on the main thread, so mSyncRunnable runs there.
     */
    public Handler mHandler = new Handler();
    /** 通话开始时的 SystemClock.elapsedRealtime()，0 为没有通话。 */
    public long mCallStartTime;
    /** 按住说话时识别到的文字，松开后发出。 */
    public String mVoiceText;

    /** 每 3 秒读一次会话，译员的新消息由此到来。 */
    public Runnable mSyncRunnable = new Runnable() {
        @Override
        public void run() {
            // Passing false keeps polling failures silent; the read itself runs off the main
            // thread inside syncMessages.
            syncMessages(new Callable<List<IMMessage>>() {
                @Override
                public List<IMMessage> call() throws Exception {
                    return IMManager.getInstance().getMessages(mFlowId);
                }
            }, false);
            // The next poll is scheduled without waiting for this answer, so answers can overlap;
            // showMessages discards a shorter, older one. Only endCall removes the callback.
            mHandler.postDelayed(this, 3000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im);
        // Views must be bound before initView touches them. Polling starts last, in
        // initDateToView.
        ButterKnife.bind(this);
        initData();
        initView();
        initDateToView();
    }

    @Override
    public void initData() {
        mTeApplication = (TeApplication) getApplicationContext();
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The BUNDLE extra and its translator_info are required here; mFlowId is read from
        // translator_info.
        Bundle bundle = getIntent().getBundleExtra(BaseActivity.BUNDLE);
        mTranslatorInfoBean = (TranslatorInfoBean) bundle.getSerializable("translator_info");
        mTranslatorId = bundle.getString("translator_id");
        mOrderType = (OrderType) bundle.getSerializable("order_type");
        mSrcLanId = bundle.getString("src_lan_id");
        mTarLanId = bundle.getString("tar_lan_id");
        mFirstContent = bundle.getString("first_content");
        mIsMainCall = bundle.getBoolean("main_call");
        mFlowId = mTranslatorInfoBean.getFlowId();
        // Logs in with the app user's id only when IMManager reports no connection.
        if (!IMManager.getInstance().isConnected()) {
            ImManager.getIntance().imLogin(getApplicationContext(), mTeApplication.getUserInfo().getUserId());
        }
    }

    @Override
    public void initView() {
        mImTvTopNickName.setText(mTranslatorInfoBean.getUserName());
        initLanIcon();
        mIMAdapter = new IMAdapter(this, mMessages);
        mIMAdapter.setPictureClickListener(new IMAdapter.PictureClickListener() {
            @Override
            public void onPictureClick(IMMessage message) {
                watchPicture(message);
            }
        });
        mImCrvImContent.setAdapter(mIMAdapter);
        mImEvBottomEmoji.setEditText(mImEtBottomSengText);
        mImEtBottomSengText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is visible only while the box holds at least one character.
                mImBtBottomSend.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mImRecordvBottomSendVoice.setTouchViewListener(mRecordListener);
        // 带来的首条内容先放在输入框，完成发出，取消丢弃。
        if (!TextUtils.isEmpty(mFirstContent)) {
            // The first content waits in the input box, with the cancel and complete buttons shown
            // beside it.
            mImEtBottomSengText.setText(mFirstContent);
            showPriorContent(true);
        }
        mTopNotice = ImNotification.showTranslaorGetOrderNotification(this, new ImNotification.TranslaorGetOrderNotificationListener() {
            @Override
            public void onClicknNotifycation() {
                mTopNotice.dismiss();
                // Tapping the notice reopens the call dialog only while a call is running
                // (mCallStartTime not 0).
                if (mCallStartTime != 0) {
                    showTelephone();
                }
            }
        });
        // Voice orders open the call at once. Other orders show the call guide instead, and
        // picture orders also open the camera and album panel.
        if (mOrderType == OrderType.Voice) {
            showTelephone();
        } else {
            mImIvCallTelephoneGuide.setVisibility(View.VISIBLE);
            if (mOrderType == OrderType.Picture) {
                mImRlBottomSelectMore.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initDateToView() {
        // The first poll runs on the next main-loop pass; later polls come every 3 seconds.
        mHandler.post(mSyncRunnable);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_iv_top_stop_telephone:
                hangup();
                break;
            case R.id.im_iv_top_voice_call:
            case R.id.im_tv_bottom_call_phone:
            case R.id.im_rl_call_telephone:
                showTelephone();
                break;
            case R.id.im_iv_call_telephone_guide:
                mImIvCallTelephoneGuide.setVisibility(View.GONE);
                break;
            case R.id.im_bt_bottom_send:
                sendInput();
                break;
            case R.id.im_tv_bottom_camare:
                takePhoto();
                break;
            case R.id.im_tv_bottom_photo_album:
                openAlbum();
                break;
            case R.id.im_iv_bottom_emoji:
                togglePanel(mImEvBottomEmoji, mImRlBottomSelectMore);
                break;
            case R.id.im_iv_bottom_select_mul:
                togglePanel(mImRlBottomSelectMore, mImEvBottomEmoji);
                break;
            case R.id.im_iv_bottom_voice_or_text_change:
                // The mode is chosen from the recorder's current visibility. If the recorder is
                // hidden, the screen switches to voice input and closes the keyboard; otherwise it
                // switches back to text.
                boolean voice = mImRecordvBottomSendVoice.getVisibility() != View.VISIBLE;
                showVoiceInput(voice);
                if (voice) {
                    SystemUtil.closeKey(this, mImEtBottomSengText);
                }
                break;
            case R.id.im_iv_top_collect_translator:
                collectTranslator();
                break;
            case R.id.im_tv_top_proir_content_cancle:
                // Cancelling clears the first content from the box; complete below sends it as a
                // normal text.
                mImEtBottomSengText.setText("");
                showPriorContent(false);
                break;
            case R.id.im_tv_top_prior_complete:
                showPriorContent(false);
                sendInput();
                break;
            case R.id.iv_exchange:
                // Swaps the pair: source a with target b becomes source b with target a.
                // initLanIcon then redraws the row and updates the call dialog.
                String src = mSrcLanId;
                mSrcLanId = mTarLanId;
                mTarLanId = src;
                initLanIcon();
                break;
            case R.id.src_lan:
            case R.id.tran_lan:
                showSelectLanDialog();
                break;
            default:
                // 机器翻译的语音面板（voice_machine_bottom）在人工订单里不出现，它的按钮无事可做。
                break;
        }
    }

    /**
     * Pushes the pair to the call dialog only if it exists; a dialog created later gets the pair
     * in showTelephone.
     */
    private void initLanIcon() {
        srcLan.setImageResource(LanguageUtil.getIconRes(mSrcLanId));
        srcText.setText(LanguageUtil.getLanguageName(mSrcLanId));
        tranLan.setImageResource(LanguageUtil.getIconRes(mTarLanId));
        tranText.setText(LanguageUtil.getLanguageName(mTarLanId));
        if (mTelephoneDialog != null) {
            mTelephoneDialog.setLanSrcAndTarid(mSrcLanId, mTarLanId);
        }
    }

    public void showSelectLanDialog() {
        // A new dialog is built for each opening and fed the application's language list and
        // supported ids.
        SelectLanDialog selectLanDialog = new SelectLanDialog(this);
        selectLanDialog.setLanguageList(mTeApplication.getLanguageList());
        selectLanDialog.setLanguageIdSupportLanses(mTeApplication.getSupportedLanguageIds());
        selectLanDialog.setCompleteSelectListener(new SelectLanDialog.CompleteSelectListener() {
            @Override
            public void onComplete(String srcLanId, String tarLandId) {
                // Both ids are replaced together, and the icons are redrawn.
                mSrcLanId = srcLanId;
                mTarLanId = tarLandId;
                initLanIcon();
            }
        });
        selectLanDialog.show();
    }

    private void showPriorContent(boolean show) {
        mImTvTopProirContentCancle.setVisibility(show ? View.VISIBLE : View.GONE);
        mImTvTopPriorComplete.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** 打开或收起一个底部面板，另一个收起。 */
    private void togglePanel(View panel, View other) {
        // Example: the emoji panel is open and "more" is tapped. The emoji panel hides, the more
        // panel opens, and the keyboard closes. Tapping "more" again just hides it.
        other.setVisibility(View.GONE);
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (panel.getVisibility() == View.VISIBLE) {
            SystemUtil.closeKey(this, mImEtBottomSengText);
        }
    }

    private void showVoiceInput(boolean voice) {
        mImRecordvBottomSendVoice.setVisibility(voice ? View.VISIBLE : View.GONE);
        mImEtBottomSengText.setVisibility(voice ? View.GONE : View.VISIBLE);
        // The send button shows only in text mode and only when the box already has text.
        mImBtBottomSend.setVisibility(!voice && mImEtBottomSengText.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /** 按住说话：说的话由语音识别成文字，松开后作为文字消息发出。 */
    public NewRecordView.TouchViewListener mRecordListener = new NewRecordView.TouchViewListener() {
        @Override
        public void startRecord() {
            // Cleared so a recognition from an earlier press is not sent again.
            mVoiceText = null;
            mImRlRecordingTips.setVisibility(View.VISIBLE);
            // A new listener is set for each press. onAcrText keeps only the latest
            // original-language text and ignores the translation.
            ASRManager.getInstance().setAsrTranslateListener(new AsrTranslateListener() {
                @Override
                public void onStartAcr() {
                }

                @Override
                public void onAcrText(String orginText, String destText) {
                    mVoiceText = orginText;
                }

                @Override
                public void onStopAcr(String path) {
                    // The text is copied when recognition stops, so a new press clearing
                    // mVoiceText cannot change what this one sends. Sending then moves to the main
                    // thread.
                    final String text = mVoiceText;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(text)) {
                                sendText(text);
                            }
                        }
                    });
                }

                @Override
                public void onError(String code) {
                }
            });
            // Recognition takes the source language code first and the target second.
            ASRManager.getInstance().startRecognizerToTextAndVoice(LangCodeMatcher.getLangCode(mSrcLanId), LangCodeMatcher.getLangCode(mTarLanId));
        }

        @Override
        public void completeVoice(long millisUntilFinished) {
            // Only stops recognition; the text is sent once onStopAcr arrives.
            mImRlRecordingTips.setVisibility(View.GONE);
            ASRManager.getInstance().stopTextAndVioceRecognizer();
        }

        @Override
        public void cancleRecord(boolean isSign) {
        }

        @Override
        public void recordTimeShort() {
            mImRlRecordingTips.setVisibility(View.GONE);
            // The listener is cleared before stopping, so the sending in onStopAcr is not wired to
            // this short recording.
            ASRManager.getInstance().setAsrTranslateListener(null);
            ASRManager.getInstance().stopTextAndVioceRecognizer();
            ToastUtil.showMessage(R.string.im_recording_time_short);
        }

        @Override
        public void unableRecord() {
        }
    };

    /** 发出输入框里的文字；空的只提示。 */
    private void sendInput() {
        // Trimmed first, so a box holding only spaces counts as empty. In that case it shows the
        // toast and keeps the box unchanged.
        String text = mImEtBottomSengText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showMessage(R.string.im_send_message_unable_empty);
            return;
        }
        // The box is cleared before the network call, not after the answer.
        mImEtBottomSengText.setText("");
        sendText(text);
    }

    public void sendText(final String text) {
        // sending is true, so a failure shows a toast. The call's result is the whole
        // conversation, which is shown just like a poll.
        syncMessages(new Callable<List<IMMessage>>() {
            @Override
            public List<IMMessage> call() throws Exception {
                return IMManager.getInstance().sendText(mFlowId, mTranslatorId, text);
            }
        }, true);
    }

    public void sendPicture(final String path) {
        syncMessages(new Callable<List<IMMessage>>() {
            @Override
            public List<IMMessage> call() throws Exception {
                // The path is wrapped in a File for the image upload.
                return IMManager.getInstance().sendImage(mFlowId, mTranslatorId, new File(path));
            }
        }, true);
    }

    /** 在网络线程上发消息或读会话，回到主线程显示服务器的整段会话；发送失败时提示（定时读取的失败不提示）。 */
    private void syncMessages(Callable<List<IMMessage>> call, final boolean sending) {
        // The callable runs on the network scheduler; its list is delivered on the main thread.
        Observable.fromCallable(call)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlexObserver<List<IMMessage>>() {
                    @Override
                    public void onNext(List<IMMessage> messages) {
                        showMessages(messages);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (sending) {
                            ToastUtil.showMessage(R.string.common_net_busy);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public boolean doInBackground(List<IMMessage> messages) {
                        return false;
                    }
                });
    }

    /**
     * 显示会话。比现在短的是较早请求的应答，不用。通话弹窗遮住聊天时，译员的新消息显示在弹窗上并发通知。
     */
    public void showMessages(List<IMMessage> messages) {
        // Example: 5 messages are shown and an answer of 4 is dropped. An answer of 5 still
        // redraws, in case content changed.
        if (messages.size() < mMessages.size()) {
            return;
        }
        IMMessage received = null;
        // Only messages beyond the current count are checked. If the answer grows from 5 to 7 and
        // message 6 is from the translator while message 7 is the user's, received ends as message
        // 6, the last one from someone else.
        for (int i = mMessages.size(); i < messages.size(); i++) {
            if (!messages.get(i).from.equals(IMManager.getInstance().getUserId())) {
                received = messages.get(i);
            }
        }
        mMessages.clear();
        mMessages.addAll(messages);
        mIMAdapter.notifyDataSetChanged();
        if (!mMessages.isEmpty()) {
            // Keeps the newest message in view after every refresh.
            mImCrvImContent.scrollToPosition(mMessages.size() - 1);
        }
        if (received != null && telephoneShowing()) {
            mTelephoneDialog.showNewMessage(received.type, received.content);
            ImNotification.creatMessageNotification(this, IMActivity.class, received.content, received.type);
        }
    }

    /** 通话弹窗正遮住聊天（收起的弹窗 isShowing 仍为 true，只是看不见）。 */
    private boolean telephoneShowing() {
        return mTelephoneDialog != null && mTelephoneDialog.isShowing()
                && mTelephoneDialog.getWindow().getDecorView().getVisibility() == View.VISIBLE;
    }

    private void watchPicture(IMMessage message) {
        ArrayList<PicturePathBean> pictures = new ArrayList<>();
        int index = 0;
        // Collects every image message in chat order and finds the tapped one by identity.
        // Example: images at chat rows 1, 4 and 9; tapping the one at row 9 gives index 2.
        for (IMMessage m : mMessages) {
            if (m.type == MessageType.IMAGE) {
                if (m == message) {
                    index = pictures.size();
                }
                // An empty local path plus the address, so getPath returns the address whenever it
                // is non-empty.
                pictures.add(new PicturePathBean("", m.content));
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("im_picture_data", pictures);
        bundle.putInt("current_picture_index", index);
        goActivity(PictureWatchActivity.class, bundle, false);
    }

    /** 打开通话弹窗；第一次打开时开始通话和计时。 */
    public void showTelephone() {
        if (mTelephoneDialog == null) {
            // The dialog is built once and keeps its listener, language pair and translator for
            // later openings.
            mTelephoneDialog = new TelephoneDialog(this);
            mTelephoneDialog.setTelephoneClickListener(this);
            mTelephoneDialog.setLanSrcAndTarid(mSrcLanId, mTarLanId);
            mTelephoneDialog.setTranslator(mTranslatorInfoBean);
        }
        // Only the first opening starts the call. Both chronometers share the start time, the call
        // bar appears, and the call icon and guide are hidden.
        if (mCallStartTime == 0) {
            IMManager.getInstance().call(mFlowId);
            mCallStartTime = SystemClock.elapsedRealtime();
            mTelephoneDialog.setStartTime(mCallStartTime);
            mImChCallTelephone.setBase(mCallStartTime);
            mImChCallTelephone.start();
            mImChmeTopTelephoneTime.setBase(mCallStartTime);
            mImChmeTopTelephoneTime.start();
            mImLlTopTelephoneTime.setVisibility(View.VISIBLE);
            mImRlCallTelephone.setVisibility(View.VISIBLE);
            mImIvTopVoiceCall.setVisibility(View.GONE);
            mImIvCallTelephoneGuide.setVisibility(View.GONE);
        }
        // Every opening ends by showing the dialog, including reopening it during a running call.
        mTelephoneDialog.show();
    }

    /** 挂断：结束通话，服务器结束订单后关闭本页；领到红包时打开红包页。 */
    public void hangup() {
        // Whole seconds, computed before endCall sets the marker back to 0. Example: a start of
        // 10,000 ms and now 75,500 ms give 65; with no call the duration is 0.
        final long duration = mCallStartTime == 0 ? 0 : (SystemClock.elapsedRealtime() - mCallStartTime) / 1000;
        endCall();
        Map<String, String> param = RetrofitUtlis.getDefaultParam(getApplicationContext());
        param.put("flow_id", mFlowId);
        // The order type is sent as its enum constant's name.
        param.put("order_type", mOrderType.name());
        param.put("duration", String.valueOf(duration));
        RetrofitUtlis.getInstance().getTeServceRetrofit().endOrder(param)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlexObserver<RedPacketEntity>() {
                    @Override
                    public void onNext(RedPacketEntity bean) {
                        if (1 != bean.getResult()) {
                            ToastUtil.showMessage(bean.getMsg());
                        }
                        // A stored -1 means an evaluation choice was already made. Otherwise the
                        // seconds add up, for example 120 + 65 writes 185, and the app is flagged
                        // to ask for an evaluation.
                        int totalCallTime = PreferenceHelper.readInt(getApplicationContext(), "sp_app_config", "total_call_time", 0);
                        if (1 == bean.getResult() && totalCallTime != -1) {
                            // 未选择过评价：累计通话时长，回到首页时弹出 APP 评价
                            PreferenceHelper.write(getApplicationContext(), "sp_app_config", "total_call_time", (int) (totalCallTime + duration));
                            mTeApplication.setShowAppEvaluate(true);
                        }
                        // The red packet page opens only on success with a packet whose number is
                        // above 0; every other answer just finishes.
                        if (1 == bean.getResult() && bean.getData() != null && bean.getData().getNum() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("red_packet", bean.getData());
                            bundle.putBoolean("main_call", mIsMainCall);
                            goActivity(RedPacketActivity.class, bundle, true);
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showMessage(R.string.common_net_busy);
                        // Even when the request fails, the call has already ended, so the screen
                        // closes.
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public boolean doInBackground(RedPacketEntity bean) {
                        return false;
                    }
                });
    }

    private void endCall() {
        // Polling stops first, so no further refresh runs after a hangup.
        mHandler.removeCallbacks(mSyncRunnable);
        // IM hangs up only during a running call. Because the marker is reset, a second endCall
        // (such as from onDestroy) only removes callbacks and dismisses.
        if (mCallStartTime != 0) {
            IMManager.getInstance().hangup();
            mCallStartTime = 0;
            mImChCallTelephone.stop();
            mImChmeTopTelephoneTime.stop();
        }
        if (mTelephoneDialog != null) {
            mTelephoneDialog.dismiss();
        }
    }

    private void collectTranslator() {
        Map<String, String> param = RetrofitUtlis.getDefaultParam(getApplicationContext());
        param.put("translator_id", mTranslatorId);
        RetrofitUtlis.getInstance().getTeServceRetrofit().collectTranslator(param)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlexObserver<BaseHttpResultBean>() {
                    @Override
                    public void onNext(BaseHttpResultBean bean) {
                        if (1 == bean.getResult()) {
                            // On success the collect icon switches to its selected state;
                            // otherwise the server's message is shown.
                            mImIvTopCollectTranslator.setSelected(true);
                            ToastUtil.showMessage(R.string.im_collect_success);
                        } else {
                            ToastUtil.showMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showMessage(R.string.common_net_busy);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public boolean doInBackground(BaseHttpResultBean bean) {
                        return false;
                    }
                });
    }

    @Override
    public void onClickSilence(boolean isChecked) {
        // Mutes or unmutes the microphone to match the dialog's checked state.
        mAudioManager.setMicrophoneMute(isChecked);
    }

    @Override
    public void onClickSpeaker(boolean isChecked) {
        // Routes audio to the speaker while checked.
        mAudioManager.setSpeakerphoneOn(isChecked);
    }

    @Override
    public void onClickHangup() {
        hangup();
    }

    @Override
    public void onClickSendImage(View view) {
        openAlbum();
    }

    @Override
    public void onClickSentText() {
        // Switches to text mode, then focuses the box and opens the keyboard.
        showVoiceInput(false);
        mImEtBottomSengText.requestFocus();
        SystemUtil.openKey(this, mImEtBottomSengText);
    }

    @Override
    public void onClickSayHello() {
        // Sends a fixed greeting string as an ordinary text message.
        sendText(getString(R.string.im_say_hello_text));
    }

    @Override
    public void selectPictureFilePath(String imgPath, PictureFromType pictureFromType) {
        // Only camera and album pictures are sent; other sources are ignored.
        if (pictureFromType == PictureFromType.Camera || pictureFromType == PictureFromType.Alum) {
            sendPicture(imgPath);
        }
    }

    @Override
    public void selectPicturesFilePath(List<PhotoInfo> beanList, PictureFromType pictureFromType) {
    }

    @Override
    public void cancleSelectPicture(PictureFromType pictureFromType) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    /** 来电打断了通话：留下译员以便重连（exception_hangup），再挂断。 */
    @Override
    public void hangupImBecauseTelephone() {
        // Does nothing when no call is running. The translator is stored and the event posted
        // before hangup ends the order.
        if (mCallStartTime != 0) {
            mTeApplication.setTranslatorCall(mTranslatorInfoBean);
            EventBus.getDefault().post("exception_hangup");
            hangup();
        }
    }

    @Override
    public void erjiStateStatusChange(int erjiStateStatus) {
        // Forwards the state to the call dialog only if one has been created.
        if (mTelephoneDialog != null) {
            mTelephoneDialog.setErjiState(erjiStateStatus);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling runnable so it does not keep re-posting itself after the screen is
        // gone. It also ends any call still running.
        endCall();
        if (mTopNotice != null) {
            mTopNotice.dismiss();
        }
    }
}
