/*
 * Runs a two-way speech translation chat screen. Two hold-to-talk buttons record speech in
 * opposite directions between mSrcLanId and mTarLanId, a text box sends typed messages, and the
 * results appear as MicrosoftIMBean rows in a list. Recognition goes through the shared
 * ASRManager: onAcrText passes text to MicrosoftIMPresenter and keeps the row index it returns in
 * mVoicePosition, then onStopAcr attaches the audio path, plays it and completes the message. The
 * presenter calls back through addMicrosoftIMBean, notifyItem and palyVoice, which update the
 * adapter on the UI thread. A layout listener tracks the soft keyboard, and a network listener
 * keeps isNetworkDisconnection current so sending and recording are refused while offline.
 */
package com.brarilin.tourism.business.im.microsoftview;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.SensorEvent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.bean.NetType;
import com.brarilin.framework.bean.PictureFromType;
import com.brarilin.framework.emoji.EmojiconEditText;
import com.brarilin.framework.netutils.NetworkUtils;
import com.brarilin.framework.utlis.NetUtil;
import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.framework.utlis.SystemUtil;
import com.brarilin.framework.utlis.TLog;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.widget.CommonRecyclerListView;
import com.brarilin.framework.widget.DividerItemDecoration;
import com.brarilin.iolht.utils.LangCodeMatcher;
import com.brarilin.tourism.R;
import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.business.im.adapter.MicrosoftIMAdapter;
import com.brarilin.tourism.business.im.bean.MicrosoftIMBean;
import com.brarilin.tourism.business.im.presenter.MicrosoftIMPresenter;
import com.brarilin.tourism.business.im.presenter.MicrosoftIMView;
import com.brarilin.tourism.business.main.view.SelectLanDialog;
import com.brarilin.tourism.common.basecall.view.BaseIMActivity;
import com.brarilin.tourism.common.bean.LanguageBean;
import com.brarilin.tourism.common.microsoft.ASRManager;
import com.brarilin.tourism.common.microsoft.inter.AsrTranslateListener;
import com.brarilin.tourism.common.widget.NewRecordView;
import com.test.LanguageUtil;
import com.test.PhotoInfo;
import com.test.CommonTipsDialog;
import com.test.EventTracker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own global layout listener. initView registers it and onDestroy removes it.
 */
public class MicrosoftIMActivity extends BaseIMActivity implements MicrosoftIMView, ViewTreeObserver.OnGlobalLayoutListener {
    public View mRootView;


    public Gson mGson;

    public String mSrcLanId;
    public String mTarLanId;
    public TeApplication mTeApplication;



    /**
     * Shared with MicrosoftIMAdapter and handed to the presenter by getMicrosoftIMBeans. This
     * class only appends rows, so an index returned by addMicrosoftIMBean keeps pointing at the
     * same row.
     */
    public List<MicrosoftIMBean> mMicrosoftIMBeans = new ArrayList<MicrosoftIMBean>();

    public MicrosoftIMAdapter mMicrosoftIMAdapter;

    public AudioManager mAudioManager;

    public MicrosoftIMPresenter mMicrosoftIMPresenter;



    //IM软键盘是否打开
    public boolean mKeyboardIsOpen;

    public ImageView mImIvTopStopTelephone;

    public TextView mImTvTopNickName;

    public RelativeLayout mImRlTop;

    public CommonRecyclerListView mImCrvImContent;

    public EmojiconEditText mImEtBottomSengText;

    public ImageView mImIvBottomEmoji;

    public Button mImBtBottomSend;
    public LinearLayout mInputBox;
    public NewRecordView mRedVoice;
    public NewRecordView mBlueVoice;
    public RelativeLayout mReVoice;
    public Button mRedVoiceKey;
    public Button mBlueVoiceKey;
    public RelativeLayout mReKeyboard;
    public ViewSwitcher mViewSwitcher;
    public ImageView mSrcLan;
    public TextView mSrcText;
    public ImageView mTranLan;
    public TextView mTranText;
    public ImageView mIvExchange;
    public RelativeLayout mChoiceLanguage;
    public ImageView mSmallVoiceSelection;
    public ImageView mKeypad;
    public RelativeLayout mChooseVoiceOrText;
    public RelativeLayout mVoiceMachineBottom;

    /**
     * Tracks which bottom panel the toggle shows. It is 1 while child 0 of mViewSwitcher is
     * displayed, which is the starting state, and 0 after switching to child 1; onViewClicked
     * flips it each time.
     */
    public int mSendType = 1;

    public LinearLayout mMicImLl;

    //文字输入来自哪边 0 左边麦  1 右边麦
    public int mClickLeftOrRight;
    /**
     * Created in initData. It is shown while recognition runs and closed by onStopAcr or onError.
     */
    public CommonTipsDialog commonTipsDialog;

    //识别结果是否需要发送
    public boolean mSendVoiceText;

    /**
     * Row index of the message being built for the current recording, or -1 when there is none. It
     * is reset when each recognition starts and when it stops.
     */
    public int mVoicePosition = -1;

    /**
     * Seeded in initNetListener and updated afterwards by mNetChangeListner. Sending and recording
     * check it before doing anything.
     */
    public boolean isNetworkDisconnection;

    public View mAcRootDecorView;
    /**
     * Last visible window height seen by onGlobalLayout. A value of 0 means nothing has been
     * measured yet.
     */
    public int mAcRootViewVisibleHeight;


    /**
     * 切换到扬声器播放
     */
    private void changeToSpeaker() {
        // Switches to normal mode with the speakerphone on, so translated audio plays through the
        // loudspeaker.
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.setSpeakerphoneOn(true);
    }

    @Override
    public List<MicrosoftIMBean> getMicrosoftIMBeans() {
        return mMicrosoftIMBeans;
    }

    @Override
    public String getSrcLanId() {
        return mSrcLanId;
    }

    @Override
    public String getTarLanId() {
        return mTarLanId;
    }

    private void dismissTipDialog() {
        if (commonTipsDialog != null && commonTipsDialog.isShowing()) {
            commonTipsDialog.dismiss();
        }
    }

    private void initLanIcon() {
        // With no source language, nothing is drawn and the user is asked to choose one. Only the
        // source id is checked here.
        if (TextUtils.isEmpty(this.mSrcLanId)) {
            ToastUtil.showMessage("请选择语言");
        } else {
            mTranLan.setImageResource(LanguageUtil.getIconRes(this.mTarLanId));
            mTranText.setText(LanguageUtil.getLanguageName(this.mTarLanId));
            mSrcLan.setImageResource(LanguageUtil.getIconRes(this.mSrcLanId));
            mSrcText.setText(LanguageUtil.getLanguageName(this.mSrcLanId));
        }
    }

    public NetUtil.NetChangeListner mNetChangeListner = new NetUtil.NetChangeListner() {
        @Override
        public void onChange(NetType type) {
            TLog.e("网络已变化");
            // Only NETWORK_NONE counts as offline; every other type clears the flag.
            if (NetType.NETWORK_NONE == type) {
                TLog.e("网络已断开");
                ToastUtil.showMessage(R.string.network_disconnected);
                isNetworkDisconnection = true;
            } else {
                isNetworkDisconnection = false;
                TLog.e("网络已连接");
            }
        }
    };

    private void initNetListener() {
        NetUtil.getInstance().setNetChangeListner(mNetChangeListner);
        // Seeds the flag from the current state, so it is correct before the listener reports any
        // change.
        isNetworkDisconnection = !NetworkUtils.isNetworkAvailable(this);
    }

    //注册左右录音按钮和输入框的监听
    private void registeredTouchLister() {
        // Left button: listens in the source language and translates into the target, tagging
        // results as side 0 when they reach the presenter.
        mRedVoice.setTouchViewListener(new NewRecordView.TouchViewListener() {
            @Override
            public void startRecord() {
                TLog.d("按钮按下。。。。。");

                // Stops any playback before a new recording starts.
                if (mMicrosoftIMAdapter.isPlaying()) {
                    mMicrosoftIMAdapter.stopPlay();
                }

                // Marks this recording's results as wanted. recordTimeShort clears the flag, so
                // the callbacks of a too-short recording send nothing.
                mSendVoiceText = true;
                if (isNetworkDisconnection) {
                    ToastUtil.showMessage(R.string.verify_network_connection);
                } else {
                    String srcType = LangCodeMatcher.getLangCode(mSrcLanId);
                    String tatType = LangCodeMatcher.getLangCode(mTarLanId);
                    // Replaces any listener the shared ASRManager already held, so only the button
                    // pressed last receives callbacks.
                    ASRManager.getInstance().setAsrTranslateListener(new AsrTranslateListener() {
                        @Override
                        public void onStartAcr() {
                            mVoicePosition = -1;

                        }

                        @Override
                        public void onStopAcr(String path) {
                            // Example: if onAcrText returned row 3, the audio path is stored on
                            // row 3 and that row is played, and then the presenter is told to
                            // finish it. If the index is still -1, no row was created, so only the
                            // presenter call runs.
                            if (mSendVoiceText) {
                                if (mVoicePosition >= 0 && mVoicePosition < mMicrosoftIMBeans.size()) {
                                    mMicrosoftIMBeans.get(mVoicePosition).setLocalVoiceUrlPath(path);
                                    palyVoice(mVoicePosition);
                                }
                                mMicrosoftIMPresenter.sendMachineTextMessage(mVoicePosition);
                            }
                            mVoicePosition = -1;
                            setClickable(true);
                            dismissTipDialog();
                        }

                        @Override
                        public void onAcrText(String orginText, String destText) {
                            if (mSendVoiceText) {
                                // Passes the previous index in and keeps the one returned, so
                                // onStopAcr knows which row to finish.
                                mVoicePosition = mMicrosoftIMPresenter.sendFromVoiceMachineTextMessage(mVoicePosition, orginText, destText, 0);
                            }
                        }

                        @Override
                        public void onError(String code) {
                            setClickable(true);
                            dismissTipDialog();
                        }
                    });
                    // Started after the listener is set so no callback is missed. Both buttons
                    // then stay disabled until onStopAcr or onError.
                    ASRManager.getInstance().startRecognizerToTextAndVoice(srcType, tatType);
                    setClickable(false);
                    mRedVoice.setBackground(getResources().getDrawable(R.drawable.red_voice_selected));
                    showTipDialog(getString(R.string.common_dialog_tips_one));
                }
            }

            @Override
            public void completeVoice(long millisUntilFinished) {
                TLog.d("按钮松开。。。。。");
                // Stops recognition when the button is released. The dialog switches to its second
                // message and is closed later by onStopAcr or onError.
                ASRManager.getInstance().stopTextAndVioceRecognizer();

                mRedVoice.setBackground(getResources().getDrawable(R.drawable.voice_machine));
                commonTipsDialog.setMessage(getString(R.string.common_dialog_tips_two));
            }

            @Override
            public void cancleRecord(boolean isSign) {

            }


            @Override
            public void recordTimeShort() {
                // Clearing the flag before stopping means the onStopAcr that follows skips
                // sending, yet still re-enables the buttons and closes the dialog.
                mSendVoiceText = false;
                ASRManager.getInstance().stopTextAndVioceRecognizer();
                mRedVoice.setBackground(getResources().getDrawable(R.drawable.voice_machine));
                ToastUtil.showMessage(R.string.im_recording_time_short);

            }
            @Override
            public void unableRecord() {

            }

        });

        // Right button, the mirror of the left one: it listens in mTarLanId and translates into
        // mSrcLanId, tags results as side 1, and restores its own idle drawable.
        mBlueVoice.setTouchViewListener(new NewRecordView.TouchViewListener() {
            @Override
            public void startRecord() {
                TLog.d("按钮按下。。。。。");

                if (mMicrosoftIMAdapter.isPlaying()) {
                    mMicrosoftIMAdapter.stopPlay();
                }

                mSendVoiceText = true;
                if (isNetworkDisconnection) {
                    ToastUtil.showMessage(R.string.verify_network_connection);
                } else {
                    String srcType = LangCodeMatcher.getLangCode(mTarLanId);
                    String tatType = LangCodeMatcher.getLangCode(mSrcLanId);
                    ASRManager.getInstance().setAsrTranslateListener(new AsrTranslateListener() {
                        @Override
                        public void onStartAcr() {
                            mVoicePosition = -1;
                        }

                        @Override
                        public void onStopAcr(String path) {
                            if (mSendVoiceText) {
                                if (mVoicePosition >= 0 && mVoicePosition < mMicrosoftIMBeans.size()) {
                                    mMicrosoftIMBeans.get(mVoicePosition).setLocalVoiceUrlPath(path);
                                    palyVoice(mVoicePosition);
                                }
                                mMicrosoftIMPresenter.sendMachineTextMessage(mVoicePosition);
                            }
                            mVoicePosition = -1;
                            setClickable(true);
                            dismissTipDialog();
                        }

                        @Override
                        public void onAcrText(String orginText, String destText) {
                            if (mSendVoiceText) {
                                mVoicePosition = mMicrosoftIMPresenter.sendFromVoiceMachineTextMessage(mVoicePosition, orginText, destText, 1);
                            }
                        }

                        @Override
                        public void onError(String code) {
                            setClickable(true);
                            dismissTipDialog();
                        }
                    });
                    ASRManager.getInstance().startRecognizerToTextAndVoice(srcType, tatType);
                    setClickable(false);
                    mBlueVoice.setBackground(getResources().getDrawable(R.drawable.red_voice_selected));
                    showTipDialog(getString(R.string.common_dialog_tips_one));
                }


            }

            @Override
            public void completeVoice(long millisUntilFinished) {
                TLog.d("按钮松开。。。。。");
                ASRManager.getInstance().stopTextAndVioceRecognizer();

                mBlueVoice.setBackground(getResources().getDrawable(R.drawable.voice_machine_right));
                commonTipsDialog.setMessage(getString(R.string.common_dialog_tips_two));
            }

            @Override
            public void cancleRecord(boolean isSign) {

            }


            @Override
            public void recordTimeShort() {
                mSendVoiceText = false;

                ASRManager.getInstance().stopTextAndVioceRecognizer();
                mBlueVoice.setBackground(getResources().getDrawable(R.drawable.voice_machine_right));
                ToastUtil.showMessage(R.string.im_recording_time_short);

            }
            @Override
            public void unableRecord() {

            }

        });


        // Shows the send button only while the box holds at least one character. Whitespace counts
        // here, even though sending trims it.
        mImEtBottomSengText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    mImBtBottomSend.setVisibility(View.VISIBLE);
                } else {
                    mImBtBottomSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Shows the dialog only if it exists and is hidden, so pressing again does not show it a
     * second time.
     */
    private void showTipDialog(String msg) {
        if (commonTipsDialog != null && !commonTipsDialog.isShowing()) {
            commonTipsDialog.setMessage(msg);
            commonTipsDialog.show();
        }
    }

    //修改按钮点击状态，主要控制 是否可以继续长按
    public void setClickable(boolean flag) {
        mRedVoice.setEnabled(flag);
        mBlueVoice.setEnabled(flag);
    }
    @Override
    public void initData() {
        changeToSpeaker();
        EventTracker.trackEvent(this.getApplicationContext(), "A_calling", "");

        mTeApplication = (TeApplication) getApplicationContext();
        mGson = new Gson();
        commonTipsDialog = new CommonTipsDialog(this);

        mMicrosoftIMPresenter = new MicrosoftIMPresenter(this, this);

        mMicrosoftIMPresenter.initData();

        //获取语言id
        Bundle bundle = getIntent().getBundleExtra(BaseActivity.BUNDLE);
        // The launching intent must carry this bundle under BaseActivity.BUNDLE; the two ids
        // become the initial source and target languages.
        mSrcLanId = bundle.getString("src_lan_id");
        mTarLanId = bundle.getString("tar_lan_id");

    }

    @Override
    public void initDateToView() {

    }

    @Override
    public void initView() {
        // The decor view is kept so that onDestroy can remove this same listener.
        mAcRootDecorView = getWindow().getDecorView();
        mAcRootDecorView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        mImTvTopNickName.setText(R.string.machine_title);
        // Clicking the emoji button in code starts the screen in voice mode: the keyboard is
        // closed, the input box hidden and the voice panel shown.
        mImIvBottomEmoji.performClick();
        initLanIcon();
        // Creates the adapter before registeredTouchLister sets up the recording callbacks that
        // use it.
        initRecycleView();
        registeredTouchLister();
    }

    @Override
    public void palyVoice(final int position) {
        // Posts the work to the UI thread, so the adapter is only touched there whichever thread
        // calls this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMicrosoftIMAdapter.getTraslateVoice(position);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_microsoft_im);
        // Binding comes before initData and initView because both read the bound view fields.
        ButterKnife.bind(this);
        initData();
        registerListener();
        initView();
        initDateToView();
    }

    private void registerListener() {
        initNetListener();
    }

    /**
     * Single handler for every listener the view binder installs; it dispatches on the clicked
     * view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //挂断
            case R.id.im_iv_top_stop_telephone:
                finish();
                break;
            //键盘
            case R.id.im_iv_bottom_emoji:
                SystemUtil.closeKey(this,mImEtBottomSengText);
                mInputBox.setVisibility(View.GONE);
                mVoiceMachineBottom.setVisibility(View.VISIBLE);
                break;
            //发送消息
            case R.id.im_bt_bottom_send:
                // Emptiness is judged on the trimmed text, so a message made only of spaces is
                // rejected.
                String messageContent = mImEtBottomSengText.getText().toString().trim();

                if (TextUtils.isEmpty(messageContent)) {
                    ToastUtil.showMessage(R.string.im_send_message_unable_empty);
                    return;
                }
                if (isNetworkDisconnection) {
                    ToastUtil.showMessage(R.string.verify_network_connection);
                    return;
                }
                // The box is cleared only after both checks pass, so a refused message stays in
                // place for editing.
                mImEtBottomSengText.setText("");
                mMicrosoftIMPresenter.sendMachineTextMessage(messageContent);

                break;
            case R.id.iv_exchange:
                // Swaps the two languages for this screen only; unlike the dialog path, the swap
                // is not written to preferences.
                String src = this.mSrcLanId;
                this.mSrcLanId = this.mTarLanId;
                this.mTarLanId = src;


                initLanIcon();
                break;
            case R.id.choose_voice_or_text:
                switch (mSendType) {
                    case 0:
                        // Padding is given in dp and converted by dip2qx: 3 dp on the keypad icon
                        // when voice mode comes back, and 5 dp on the voice icon when keypad mode
                        // is chosen.
                        int smallLeft = SystemUtil.dip2qx(getApplicationContext(), 3);
                        mKeypad.setPadding(smallLeft, smallLeft, smallLeft, smallLeft);
                        mKeypad.setImageResource(R.drawable.keypad);
                        mSmallVoiceSelection.setPadding(0, 0, 0, 0);
                        mSmallVoiceSelection.setImageResource(R.drawable.small_voice_selection);
                        mViewSwitcher.setDisplayedChild(0);
                        mSendType = 1;
                        break;
                    case 1:
                        mKeypad.setPadding(0, 0, 0, 0);
                        mKeypad.setImageResource(R.drawable.keyboard_selection);
                        int smallRight = SystemUtil.dip2qx(getApplicationContext(), 5);
                        mSmallVoiceSelection.setPadding(smallRight, smallRight, smallRight, smallRight);
                        mSmallVoiceSelection.setImageResource(R.drawable.unselected_recording);
                        mViewSwitcher.setDisplayedChild(1);
                        mSendType = 0;
                        break;
                }
                break;
            case R.id.red_voice_key:
                    // Either key gives the text box focus, opens the soft keyboard and hides the
                    // voice panel. mClickLeftOrRight records which side's key was used and is read
                    // back through getLeftOrRight.
                    mImEtBottomSengText.setFocusable(true);
                    mImEtBottomSengText.setFocusableInTouchMode(true);
                    mImEtBottomSengText.requestFocus();
                    SystemUtil.openKey(this, mImEtBottomSengText);
                    mVoiceMachineBottom.setVisibility(View.GONE);
                    mInputBox.setVisibility(View.VISIBLE);
                    mClickLeftOrRight = 0;
                break;
            case R.id.blue_voice_key:
                    mImEtBottomSengText.setFocusable(true);
                    mImEtBottomSengText.setFocusableInTouchMode(true);
                    mImEtBottomSengText.requestFocus();
                    SystemUtil.openKey(this, mImEtBottomSengText);
                    mVoiceMachineBottom.setVisibility(View.GONE);
                    mInputBox.setVisibility(View.VISIBLE);
                    mClickLeftOrRight = 1;

                break;
            // Both language controls open the same dialog, which sets the source and target
            // together.
            case R.id.src_lan:
            case R.id.src_text:
                showSelectLanDialog();
                break;
            case R.id.tran_lan:
            case R.id.tran_text:
                showSelectLanDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches both listeners registered at startup. The decor view saved in initView is
        // needed here to remove the layout listener.
        NetUtil.getInstance().removeNetChangeListner();
        mAcRootDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void selectPictureFilePath(String imgPath, PictureFromType pictureFromType) {

    }

    @Override
    public void selectPicturesFilePath(List<PhotoInfo> beanList, PictureFromType pictureFromType) {

    }

    @Override
    public void cancleSelectPicture(PictureFromType pictureFromType) {

    }

    @Override
    public void hangupImBecauseTelephone() {

    }

    @Override
    public void erjiStateStatusChange(int erjiStateStatus) {

    }



    @Override
    public int getLeftOrRight() {
        return mClickLeftOrRight;
    }


    /**
     * The chosen pair is saved under src_lan and tar_lan in the sp_app_config preferences before
     * the icons are redrawn.
     */
    public void showSelectLanDialog() {
        ArrayList<LanguageBean> languageList = mTeApplication.getLanguageList();
        SelectLanDialog selectLanDialog = new SelectLanDialog(this);
        selectLanDialog.setLanguageList(languageList);
        selectLanDialog.setLanguageIdSupportLanses(mTeApplication.getSupportedLanguageIds());
        selectLanDialog.setCompleteSelectListener(new SelectLanDialog.CompleteSelectListener() {

            @Override
            public void onComplete(String srcLanId, String tarLandId) {

                mSrcLanId = srcLanId;
                mTarLanId = tarLandId;
                PreferenceHelper.write(getApplicationContext(), "sp_app_config", "src_lan", mSrcLanId);
                PreferenceHelper.write(getApplicationContext(), "sp_app_config", "tar_lan", mTarLanId);

                initLanIcon();
            }
        });
        selectLanDialog.show();
    }

    @Override
    public int addMicrosoftIMBean(MicrosoftIMBean microsoftIMBean) {
        mMicrosoftIMBeans.add(microsoftIMBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMicrosoftIMAdapter.notifyDataSetChanged();
            }
        });
        return mMicrosoftIMBeans.size() - 1;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mAcRootDecorView.getWindowVisibleDisplayFrame(rect);

        int displayHeight = rect.height();

        if (mAcRootViewVisibleHeight == 0) {
            mAcRootViewVisibleHeight = displayHeight;

            return;
        }

        //上次的可见高度和本次高度一致，键盘没有打开或者关闭
        if (mAcRootViewVisibleHeight == displayHeight) {
            return;
        }

        if (mAcRootViewVisibleHeight - displayHeight > 200) {
            mAcRootViewVisibleHeight = displayHeight;
            mKeyboardIsOpen = true;
            // Scrolls only when the list can scroll and no smooth scroll is already running, so a
            // running animation is not interrupted.
            if (mImCrvImContent != null && mImCrvImContent.linearLayoutManager != null && mImCrvImContent.linearLayoutManager.canScrollVertically() && !mImCrvImContent.linearLayoutManager.isSmoothScrolling()) {

                if (mMicrosoftIMBeans != null && mMicrosoftIMBeans.size() > 0) {
                    mImCrvImContent.linearLayoutManager.scrollToPosition(mMicrosoftIMBeans.size() - 1);
                }
            }
        } else if (displayHeight - mAcRootViewVisibleHeight > 200) {
            mKeyboardIsOpen = false;
            mAcRootViewVisibleHeight = displayHeight;
        }

    }

    private void initRecycleView() {

        // A touch-down on the list while the keyboard is open closes the keyboard. Returning false
        // lets the list still handle the touch and scroll.
        mImCrvImContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && mKeyboardIsOpen) {
                    SystemUtil.closeKey(getApplicationContext(), mImEtBottomSengText);
                }
                return false;
            }
        });

        mMicrosoftIMAdapter = new MicrosoftIMAdapter(this, mMicrosoftIMBeans);
        mImCrvImContent.setAdapter(mMicrosoftIMAdapter);
        ((SimpleItemAnimator) mImCrvImContent.getItemAnimator()).setSupportsChangeAnimations(false);
        // Spaces rows with a 13 dp divider, converted to pixels by dip2qx.
        mImCrvImContent.addItemDecoration(new DividerItemDecoration(SystemUtil.dip2qx(getApplicationContext(), 13)));
        mImCrvImContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On every scroll state change, the adapter is told the position of the first
                // visible row.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                mMicrosoftIMAdapter.setFirstVisiablePosition(firstVisibleItem);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    public void notifyItem(final int position) {
        // Refreshes one row on the UI thread and jumps the list to it, unless a smooth scroll is
        // already running.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMicrosoftIMAdapter.notifyItemChanged(position);
                if (!mImCrvImContent.linearLayoutManager.isSmoothScrolling() && mImCrvImContent.linearLayoutManager.canScrollVertically()){
                    mImCrvImContent.linearLayoutManager.scrollToPosition(position);
                }
            }
        });

    }
}
