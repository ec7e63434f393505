/*
 * A full-screen in-call dialog that shows the language pair, the translator's avatar, name and
 * signature, and a running call timer, with controls for mute, speaker, hang-up, sending text or
 * images, a greeting and minimising. Every control logs a tracking event through TrackUtils and
 * then, where it has call behaviour, forwards to the TelephoneClickListener stored in
 * mTelephoneClickListener. The dialog holds no call logic itself, so nothing happens beyond
 * tracking and hiding until a listener is set. The setters all rely on the views bound in
 * initDialog, which the single-Context and Context-plus-theme constructors run.
 */
package com.brarilin.tourism.business.im.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarilin.framework.image.ImageLoader;
import com.brarilin.framework.widget.CircleImageView;
import com.brarilin.iolht.bean.TranslatorInfoBean;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.im.inter.TelephoneClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.MessageType;
import com.test.LanguageUtils;
import com.test.TrackUtils;

/**
 * Description :通话进行中弹出Laoyut
 * PackageName:com.brarilin.tourism.business.im.view
 */
public class TelephoneDialog extends Dialog implements View.OnClickListener {
    public ImageView mImTelephoneIvSayHello;
    public TextView mImTelephoneTvSrcToTar;
    public CircleImageView mImTelephoneCivTranslatorImage;
    public TextView mImTelephoneTvTranslatorNickname;
    public TextView mImTelephoneTvTranslatorQianming;
    public Chronometer mImTelephoneChTelephoneTime;
    public CheckBox mImTelephoneChSilense;
    public Button mImTelephoneBtHangup;
    public CheckBox mImTelephoneCbSpeaker;
    /**
     * Speaker checkbox state remembered by setErjiState while the speaker is forced off, restored
     * when the state leaves 1.
     */
    public boolean mSaveSpeakerChecked;
    public RelativeLayout mImTelephoneRvSendText;
    public RelativeLayout mImTelephoneRvSendImage;
    /**
     * Drawable resource id last applied as the background of mImTelephoneRl; 0 until
     * setTelephonebg is called.
     */
    public int mTelephonebg;
    public RelativeLayout mImTelephoneRl;
    public ImageView mImTelephoneIvHideTelephone;
    public TextView mImTelephoneNewMessage;

    /**
     * Inflates the layout, binds every view field and wires click and checked-change listeners to
     * this dialog, then makes the window fill the screen with no outside-touch or back-key cancel.
     */
    private void initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_telephone, null);
        setContentView(view);
        mImTelephoneRl = (RelativeLayout) view.findViewById(R.id.im_telephone_rl);
        //打招呼功能
        mImTelephoneIvSayHello = (ImageView) view.findViewById(R.id.im_telephone_iv_say_hello);
        mImTelephoneIvSayHello.setOnClickListener(this);
        //隐藏语音界面
        mImTelephoneIvHideTelephone = (ImageView) view.findViewById(R.id.im_telephone_iv_hide_telephone);
        mImTelephoneIvHideTelephone.setOnClickListener(this);

        //哪一种语言和哪一种语言
        mImTelephoneTvSrcToTar = (TextView) view.findViewById(R.id.im_telephone_tv_src_to_tar);
        //译员头像
        mImTelephoneCivTranslatorImage = (CircleImageView) view.findViewById(R.id.im_telephone_civ_translator_image);
        //译员名称
        mImTelephoneTvTranslatorNickname = (TextView) view.findViewById(R.id.im_telephone_tv_translator_nickname);
        //译员签名
        mImTelephoneTvTranslatorQianming = (TextView) view.findViewById(R.id.im_telephone_tv_translator_qianming);
        //通话时长
        mImTelephoneChTelephoneTime = (Chronometer) view.findViewById(R.id.im_telephone_ch_telephone_time);
        //静音
        mImTelephoneChSilense = (CheckBox) view.findViewById(R.id.im_telephone_ch_silense);
        mImTelephoneNewMessage = (TextView) view.findViewById(R.id.im_telephone_new_message);
        mImTelephoneNewMessage.setOnClickListener(this);
        // Each mute toggle is tracked as on or off and passed to the listener, including toggles
        // made from code.
        mImTelephoneChSilense.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    TrackUtils.track(getContext(), "A_voice_mute_on", "静音开启");
                } else {
                    TrackUtils.track(getContext(), "A_voice_mute_off", "静音关闭");
                }
                if (mTelephoneClickListener != null) {
                    mTelephoneClickListener.onClickSilence(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        //挂断
        mImTelephoneBtHangup = (Button) view.findViewById(R.id.im_telephone_bt_hangup);
        mImTelephoneBtHangup.setOnClickListener(this);
        //外放
        mImTelephoneCbSpeaker = (CheckBox) view.findViewById(R.id.im_telephone_cb_speaker);
        // Fires on every change of the checked state, so the programmatic setChecked calls in
        // setErjiState also reach onClickSpeaker.
        mImTelephoneCbSpeaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    TrackUtils.track(getContext(), "A_voice_speaker_on", "外放按钮点击");
                } else {
                    TrackUtils.track(getContext(), "A_voice_speaker_off", "外放按钮点击");
                }
                if (mTelephoneClickListener != null) {
                    mTelephoneClickListener.onClickSpeaker(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        //发送文字
        mImTelephoneRvSendText = (RelativeLayout) view.findViewById(R.id.im_telephone_rv_send_text);
        mImTelephoneRvSendText.setOnClickListener(this);
        //发送图片
        mImTelephoneRvSendImage = (RelativeLayout) view.findViewById(R.id.im_telephone_rv_send_image);
        mImTelephoneRvSendImage.setOnClickListener(this);
        // Window attributes are changed after setContentView; width and height MATCH_PARENT make
        // the dialog cover the whole screen.
        getWindow().setWindowAnimations(R.style.TelephoneDialogAnim);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        attributes.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Neither an outside touch nor the back key closes the dialog, so it leaves the screen
        // only through hide() in onClick or a caller.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public TelephoneDialog(Context context) {
        // Uses the middleDialog theme and, through the theme constructor, runs initDialog.
        this(context, R.style.middleDialog);
    }

    public TelephoneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TelephoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        initDialog(context);
    }

    /**
     * 状态为1时保存外放状态并禁用外放，否则恢复外放状态
     */
    public void setErjiState(int erjiState) {
        if (erjiState == 1) {
            mSaveSpeakerChecked = mImTelephoneCbSpeaker.isChecked();
            mImTelephoneCbSpeaker.setChecked(false);
            mImTelephoneCbSpeaker.setClickable(false);
        } else {
            mImTelephoneCbSpeaker.setClickable(true);
            mImTelephoneCbSpeaker.setChecked(mSaveSpeakerChecked);
        }
    }

    public TelephoneClickListener mTelephoneClickListener;

    public void setTelephoneClickListener(TelephoneClickListener telephoneClickListener) {
        mTelephoneClickListener = telephoneClickListener;
    }

    public void setLanSrcAndTarid(String lan_src_id, String lan_tar_id) {
        // Nothing changes when the source id is empty, even if the target id is set.
        if (!TextUtils.isEmpty(lan_src_id)) {
            if (LanguageUtils.getConfig(getContext()).getAppLanguage().contains("zh")) {
                // Greeting button and signature become visible only when the app language contains
                // "zh" and either id is "1"; this method never hides them again.
                if ("1".equals(lan_src_id) || "1".equals(lan_tar_id)) {
                    mImTelephoneIvSayHello.setVisibility(View.VISIBLE);
                    mImTelephoneTvTranslatorQianming.setVisibility(View.VISIBLE);
                }
            }
            // Shows both language names joined by "<->", e.g. "A<->B".
            mImTelephoneTvSrcToTar.setText(LanguageUtils.getLanguageName(getContext(), lan_src_id) + "<->" + LanguageUtils.getLanguageName(getContext(), lan_tar_id));
        }
    }

    public void setTranslator(TranslatorInfoBean translatorBean) {
        // The nickname is always overwritten; avatar and signature change only when their values
        // are non-empty, so earlier content stays otherwise.
        mImTelephoneTvTranslatorNickname.setText(translatorBean.getUserName());
        if (!TextUtils.isEmpty(translatorBean.getImage())) {
            ImageLoader.withNoInto(getContext(), mImTelephoneCivTranslatorImage, translatorBean.getImage(), R.drawable.common_translator_image);
        }
        if (!TextUtils.isEmpty(translatorBean.getTranslatorRemark())) {
            mImTelephoneTvTranslatorQianming.setText(translatorBean.getTranslatorRemark());
        }
    }

    public void setStartTime(long startTime) {
        // Chronometer counts from a base in the SystemClock.elapsedRealtime timebase, so passing
        // elapsedRealtime() minus 30000 shows 00:30 at once.
        mImTelephoneChTelephoneTime.setBase(startTime);
        mImTelephoneChTelephoneTime.start();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every branch tracks its own event, and the auto-track call after the switch runs for
        // every click, handled or not.
        switch (v.getId()) {
            case R.id.im_telephone_bt_hangup:
                TrackUtils.track(getContext(), "A_voice_hangup", "语音界面挂断按钮点击");
                if (mTelephoneClickListener != null) {
                    mTelephoneClickListener.onClickHangup();
                }
                break;
            case R.id.im_telephone_rv_send_image:
                TrackUtils.track(getContext(), "A_voice_bbar_pic", "语音界面底栏发送图片点击");
                if (mTelephoneClickListener != null) {
                    mTelephoneClickListener.onClickSendImage(v);
                }
                break;
            case R.id.im_telephone_rv_send_text:
                TrackUtils.track(getContext(), "A_voice_bbar_words", "语音界面底栏发送文字按钮点击");
                // Minimises before notifying the listener and clears the new-message banner,
                // because the text input now shows the conversation; hide() keeps the dialog so
                // show() can bring it back.
                hide();
                mImTelephoneNewMessage.setVisibility(View.GONE);
                if (mTelephoneClickListener != null) {
                    mTelephoneClickListener.onClickSentText();
                }
                break;
            case R.id.im_telephone_iv_say_hello:
                TrackUtils.track(getContext(), "A_voice_hello", "语音呼单打招呼功能点击");
                if (mTelephoneClickListener != null) {
                    mTelephoneClickListener.onClickSayHello();
                }
                break;
            // Minimising and tapping the banner only hide the dialog and clear the banner, without
            // calling the listener.
            case R.id.im_telephone_iv_hide_telephone:
                TrackUtils.track(getContext(), "A_voice_narrow", "语音呼单缩小语音界面按钮点击");
                hide();
                mImTelephoneNewMessage.setVisibility(View.GONE);
                break;
            case R.id.im_telephone_new_message:
                hide();
                mImTelephoneNewMessage.setVisibility(View.GONE);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setTelephonebg(int telephonebg) {
        mTelephonebg = telephonebg;
        mImTelephoneRl.setBackgroundResource(mTelephonebg);
    }

    public int getTelephonebg() {
        return mTelephonebg;
    }

    public TelephoneClickListener getTelephoneClickListener() {
        return mTelephoneClickListener;
    }

    public void showNewMessage(MessageType type, String content) {
        // Sets the banner text by message type and then always shows it; for a type not listed
        // here the banner keeps its previous text.
        switch (type) {
            case TEXT:
                // An empty text message falls back to the generic "message received" string.
                if (TextUtils.isEmpty(content)) {
                    mImTelephoneNewMessage.setText(R.string.im_accept_message);
                } else {
                    mImTelephoneNewMessage.setText(content);
                }
                break;
            case IMAGE:
                mImTelephoneNewMessage.setText(R.string.im_accept_image_message);
                break;
            case VOICE:
                mImTelephoneNewMessage.setText(R.string.im_accept_voice_message);
                break;
        }
        mImTelephoneNewMessage.setVisibility(View.VISIBLE);
    }
}
