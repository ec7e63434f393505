/*
 * Connects an IMActivity to the views of its layout and wires their clicks. bind hands the target,
 * a Finder and the lookup source to InnerUnbinder. Its constructor looks up each view by resource
 * id through the Finder, stores it in the matching target field and, for 21 clickable views,
 * installs a ClickAction that forwards to the target's onViewClicked. The binder keeps those 21
 * views in its own fields so that unbind, which may run only once after bind, can clear the
 * target's fields, detach every listener and drop its own references.
 */
package com.brarilin.tourism.business.im.view;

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

import butterknife.Unbinder;

import com.brarilin.framework.emoji.EmojiconsView;
import com.brarilin.framework.widget.CommonRecyclerListView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.common.widget.RecordButton;
import com.brarilin.tourism.common.widget.RecordView;
import com.test.Binder;
import com.test.ClickAction;
import com.test.Finder;

/**
 * The type bound is IMActivity or any subclass of it. The target fields written by the unbinder
 * are assigned directly from this package, so IMActivity has to declare them with at least
 * package-private access.
 */
public class IMActivity$$ViewBinder<T extends IMActivity> implements Binder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups and listener setup happen in the InnerUnbinder constructor, so views are
        // bound as soon as this returns. The caller must keep the returned Unbinder and call
        // unbind on it when the views are released.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Serves both as the holder of the bindings and as the object that undoes them. Each instance
     * binds one target once, and unbind makes it unusable afterwards.
     */
    protected static class InnerUnbinder<T extends IMActivity> implements Unbinder {
        /**
         * Stays non-null from construction until the end of unbind. It also acts as the guard
         * against a second unbind.
         */
        public T target;

        /**
         * These 21 fields keep the raw clickable views apart from the typed fields on the target.
         * unbind nulls the target's fields first and then still needs these references to remove
         * the listeners.
         */
        public View imTvTopProirContentCancleView;
        public View imIvTopStopTelephoneView;
        public View imTvTopNickNameView;
        public View imIvTopVoiceCallView;
        public View imTvTopPriorCompleteView;
        public View imIvBottomVoiceOrTextChangeView;
        public View imIvBottomSelectMulView;
        public View imBtBottomSendView;
        public View imTvBottomCamareView;
        public View imTvBottomPhotoAlbumView;
        public View imTvBottomCallPhoneView;
        public View imRlCallTelephoneView;
        public View imIvCallTelephoneGuideView;
        public View imIvBottomEmojiView;
        public View imIvTopCollectTranslatorView;
        public View chooseVoiceOrTextView;
        public View srcLanView;
        public View tranLanView;
        public View redVoiceKeyView;
        public View blueVoiceKeyView;
        public View exchangeView;

        /**
         * The target parameter is final because every anonymous ClickAction below captures it. The
         * steps run in layout order, and a failing lookup or cast aborts the constructor, leaving
         * the target's earlier fields set and its later fields untouched.
         */
        public InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Views that are only referenced use a typed lookup. The Class argument gives the
            // expected type, and the quoted description names the target field the view is meant
            // for.
            target.mImFl = finder.find(source, R.id.im_fl, "field 'mImFl'", FrameLayout.class);
            // Views that are clickable use an untyped lookup whose description names both the
            // field and the click method. The second find runs relative to the view just found,
            // with the same id, and its return value is discarded. The view is then cast into the
            // target field and given its listener.
            imTvTopProirContentCancleView = finder.find(source, R.id.im_tv_top_proir_content_cancle, "field 'mImTvTopProirContentCancle' and method 'onViewClicked'");
            finder.find(imTvTopProirContentCancleView, R.id.im_tv_top_proir_content_cancle, "field 'mImTvTopProirContentCancle'");
            // A direct cast like this one throws ClassCastException if the layout puts a different
            // widget type under this id.
            target.mImTvTopProirContentCancle = (TextView) imTvTopProirContentCancleView;
            // The listener holds the constructor's target, not this.target. Clearing this.target
            // in unbind therefore does not stop clicks from reaching the activity, which is why
            // unbind also removes each listener.
            imTvTopProirContentCancleView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    // Every clickable view in this constructor calls this same method with itself
                    // as the argument. onViewClicked is therefore the single place where the
                    // target tells the clicks apart.
                    target.onViewClicked(view);
                }
            });
            imIvTopStopTelephoneView = finder.find(source, R.id.im_iv_top_stop_telephone, "field 'mImIvTopStopTelephone' and method 'onViewClicked'");
            finder.find(imIvTopStopTelephoneView, R.id.im_iv_top_stop_telephone, "field 'mImIvTopStopTelephone'");
            target.mImIvTopStopTelephone = (ImageView) imIvTopStopTelephoneView;
            imIvTopStopTelephoneView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            imTvTopNickNameView = finder.find(source, R.id.im_tv_top_nick_name, "field 'mImTvTopNickName' and method 'onViewClicked'");
            finder.find(imTvTopNickNameView, R.id.im_tv_top_nick_name, "field 'mImTvTopNickName'");
            target.mImTvTopNickName = (TextView) imTvTopNickNameView;
            imTvTopNickNameView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            // Non-clickable views, such as these two call-status views, are only stored. unbind
            // clears them but has no listener to remove.
            target.mImChmeTopTelephoneTime = finder.find(source, R.id.im_chme_top_telephone_time, "field 'mImChmeTopTelephoneTime'", Chronometer.class);
            target.mImIvTopTelephoneQuality = finder.find(source, R.id.im_iv_top_telephone_quality, "field 'mImIvTopTelephoneQuality'", ImageView.class);
            imIvTopVoiceCallView = finder.find(source, R.id.im_iv_top_voice_call, "field 'mImIvTopVoiceCall' and method 'onViewClicked'");
            finder.find(imIvTopVoiceCallView, R.id.im_iv_top_voice_call, "field 'mImIvTopVoiceCall'");
            target.mImIvTopVoiceCall = (ImageView) imIvTopVoiceCallView;
            imIvTopVoiceCallView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            imTvTopPriorCompleteView = finder.find(source, R.id.im_tv_top_prior_complete, "field 'mImTvTopPriorComplete' and method 'onViewClicked'");
            finder.find(imTvTopPriorCompleteView, R.id.im_tv_top_prior_complete, "field 'mImTvTopPriorComplete'");
            target.mImTvTopPriorComplete = (TextView) imTvTopPriorCompleteView;
            imTvTopPriorCompleteView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            // The message list view is stored without a click handler, so this binder does not
            // wire its item clicks.
            target.mImCrvImContent = finder.find(source, R.id.im_crv_im_content, "field 'mImCrvImContent'", CommonRecyclerListView.class);
            imIvBottomVoiceOrTextChangeView = finder.find(source, R.id.im_iv_bottom_voice_or_text_change, "field 'mImIvBottomVoiceOrTextChange' and method 'onViewClicked'");
            finder.find(imIvBottomVoiceOrTextChangeView, R.id.im_iv_bottom_voice_or_text_change, "field 'mImIvBottomVoiceOrTextChange'");
            target.mImIvBottomVoiceOrTextChange = (ImageView) imIvBottomVoiceOrTextChangeView;
            imIvBottomVoiceOrTextChangeView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            // The voice recorder view and the text field are both looked up here. The target gets
            // them regardless of which input mode is shown first.
            target.mImRecordvBottomSendVoice = finder.find(source, R.id.im_recordv_bottom_send_voice, "field 'mImRecordvBottomSendVoice'", RecordView.class);
            target.mImEtBottomSengText = finder.find(source, R.id.im_et_bottom_seng_text, "field 'mImEtBottomSengText'", EditText.class);
            imIvBottomSelectMulView = finder.find(source, R.id.im_iv_bottom_select_mul, "field 'mImIvBottomSelectMul' and method 'onViewClicked'");
            finder.find(imIvBottomSelectMulView, R.id.im_iv_bottom_select_mul, "field 'mImIvBottomSelectMul'");
            target.mImIvBottomSelectMul = (ImageView) imIvBottomSelectMulView;
            imIvBottomSelectMulView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            imBtBottomSendView = finder.find(source, R.id.im_bt_bottom_send, "field 'mImBtBottomSend' and method 'onViewClicked'");
            finder.find(imBtBottomSendView, R.id.im_bt_bottom_send, "field 'mImBtBottomSend'");
            target.mImBtBottomSend = (Button) imBtBottomSendView;
            imBtBottomSendView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            imTvBottomCamareView = finder.find(source, R.id.im_tv_bottom_camare, "field 'mImTvBottomCamare' and method 'onViewClicked'");
            finder.find(imTvBottomCamareView, R.id.im_tv_bottom_camare, "field 'mImTvBottomCamare'");
            target.mImTvBottomCamare = (TextView) imTvBottomCamareView;
            imTvBottomCamareView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            imTvBottomPhotoAlbumView = finder.find(source, R.id.im_tv_bottom_photo_album, "field 'mImTvBottomPhotoAlbum' and method 'onViewClicked'");
            finder.find(imTvBottomPhotoAlbumView, R.id.im_tv_bottom_photo_album, "field 'mImTvBottomPhotoAlbum'");
            target.mImTvBottomPhotoAlbum = (TextView) imTvBottomPhotoAlbumView;
            imTvBottomPhotoAlbumView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            imTvBottomCallPhoneView = finder.find(source, R.id.im_tv_bottom_call_phone, "field 'mImTvBottomCallPhone' and method 'onViewClicked'");
            finder.find(imTvBottomCallPhoneView, R.id.im_tv_bottom_call_phone, "field 'mImTvBottomCallPhone'");
            target.mImTvBottomCallPhone = (TextView) imTvBottomCallPhoneView;
            imTvBottomCallPhoneView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            // The layout containers bound from this point on are plain references used by the
            // target. None of them gets a listener here.
            target.mImRlTop = finder.find(source, R.id.im_rl_top, "field 'mImRlTop'", RelativeLayout.class);
            target.mImLlBottomSelectMore = finder.find(source, R.id.im_ll_bottom_select_more, "field 'mImLlBottomSelectMore'", LinearLayout.class);
            target.mImRl = finder.find(source, R.id.im_rl, "field 'mImRl'", RelativeLayout.class);
            target.mImIvRecordingDb = finder.find(source, R.id.im_iv_recording_db, "field 'mImIvRecordingDb'", ImageView.class);
            target.mImTvRecordingCancleTips = finder.find(source, R.id.im_tv_recording_cancle_tips, "field 'mImTvRecordingCancleTips'", TextView.class);
            target.mImRlRecordingTips = finder.find(source, R.id.im_rl_recording_tips, "field 'mImRlRecordingTips'", RelativeLayout.class);
            target.mImChCallTelephone = finder.find(source, R.id.im_ch_call_telephone, "field 'mImChCallTelephone'", Chronometer.class);
            imRlCallTelephoneView = finder.find(source, R.id.im_rl_call_telephone, "field 'mImRlCallTelephone' and method 'onViewClicked'");
            finder.find(imRlCallTelephoneView, R.id.im_rl_call_telephone, "field 'mImRlCallTelephone'");
            target.mImRlCallTelephone = (RelativeLayout) imRlCallTelephoneView;
            imRlCallTelephoneView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            target.mImIvImBg = finder.find(source, R.id.im_iv_im_bg, "field 'mImIvImBg'", ImageView.class);
            imIvCallTelephoneGuideView = finder.find(source, R.id.im_iv_call_telephone_guide, "field 'mImIvCallTelephoneGuide' and method 'onViewClicked'");
            finder.find(imIvCallTelephoneGuideView, R.id.im_iv_call_telephone_guide, "field 'mImIvCallTelephoneGuide'");
            target.mImIvCallTelephoneGuide = (ImageView) imIvCallTelephoneGuideView;
            imIvCallTelephoneGuideView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            target.mImLlTopTelephoneTime = finder.find(source, R.id.im_ll_top_telephone_time, "field 'mImLlTopTelephoneTime'", LinearLayout.class);
            imIvBottomEmojiView = finder.find(source, R.id.im_iv_bottom_emoji, "field 'mImIvBottomEmoji' and method 'onViewClicked'");
            finder.find(imIvBottomEmojiView, R.id.im_iv_bottom_emoji, "field 'mImIvBottomEmoji'");
            target.mImIvBottomEmoji = (ImageView) imIvBottomEmojiView;
            imIvBottomEmojiView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            target.mImEvBottomEmoji = finder.find(source, R.id.im_ev_bottom_emoji, "field 'mImEvBottomEmoji'", EmojiconsView.class);
            target.mImRlBottomSelectMore = finder.find(source, R.id.im_rl_bottom_select_more, "field 'mImRlBottomSelectMore'", RelativeLayout.class);
            imIvTopCollectTranslatorView = finder.find(source, R.id.im_iv_top_collect_translator, "field 'mImIvTopCollectTranslator' and method 'onViewClicked'");
            finder.find(imIvTopCollectTranslatorView, R.id.im_iv_top_collect_translator, "field 'mImIvTopCollectTranslator'");
            target.mImIvTopCollectTranslator = (ImageView) imIvTopCollectTranslatorView;
            imIvTopCollectTranslatorView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            // Both recording buttons are bound as RecordButton. The typed lookup is what enforces
            // that class for them.
            target.redVoice = finder.find(source, R.id.red_voice, "field 'redVoice'", RecordButton.class);
            target.blueVoice = finder.find(source, R.id.blue_voice, "field 'blueVoice'", RecordButton.class);
            target.voiceMachineBottom = finder.find(source, R.id.voice_machine_bottom, "field 'voiceMachineBottom'", RelativeLayout.class);
            target.inputBox = finder.find(source, R.id.input_box, "field 'inputBox'", LinearLayout.class);
            // This view is clickable, but it is cast to RelativeLayout rather than to a widget
            // type. A layout container receives clicks the same way as a button.
            chooseVoiceOrTextView = finder.find(source, R.id.choose_voice_or_text, "field 'chooseVoiceOrText' and method 'onViewClicked'");
            finder.find(chooseVoiceOrTextView, R.id.choose_voice_or_text, "field 'chooseVoiceOrText'");
            target.chooseVoiceOrText = (RelativeLayout) chooseVoiceOrTextView;
            chooseVoiceOrTextView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            srcLanView = finder.find(source, R.id.src_lan, "field 'srcLan' and method 'onViewClicked'");
            finder.find(srcLanView, R.id.src_lan, "field 'srcLan'");
            target.srcLan = (ImageView) srcLanView;
            srcLanView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            target.srcText = finder.find(source, R.id.src_text, "field 'srcText'", TextView.class);
            tranLanView = finder.find(source, R.id.tran_lan, "field 'tranLan' and method 'onViewClicked'");
            finder.find(tranLanView, R.id.tran_lan, "field 'tranLan'");
            target.tranLan = (ImageView) tranLanView;
            tranLanView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            target.tranText = finder.find(source, R.id.tran_text, "field 'tranText'", TextView.class);
            target.choiceLanguage = finder.find(source, R.id.choice_language, "field 'choiceLanguage'", RelativeLayout.class);
            target.smallVoiceSelection = finder.find(source, R.id.small_voice_selection, "field 'smallVoiceSelection'", ImageView.class);
            target.keypad = finder.find(source, R.id.keypad, "field 'keypad'", ImageView.class);
            redVoiceKeyView = finder.find(source, R.id.red_voice_key, "field 'redVoiceKey' and method 'onViewClicked'");
            finder.find(redVoiceKeyView, R.id.red_voice_key, "field 'redVoiceKey'");
            target.redVoiceKey = (Button) redVoiceKeyView;
            redVoiceKeyView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            blueVoiceKeyView = finder.find(source, R.id.blue_voice_key, "field 'blueVoiceKey' and method 'onViewClicked'");
            finder.find(blueVoiceKeyView, R.id.blue_voice_key, "field 'blueVoiceKey'");
            target.blueVoiceKey = (Button) blueVoiceKeyView;
            blueVoiceKeyView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            target.reVoice = finder.find(source, R.id.re_voice, "field 'reVoice'", RelativeLayout.class);
            target.reKeyboard = finder.find(source, R.id.re_keyboard, "field 'reKeyboard'", RelativeLayout.class);
            target.viewSwitcher = finder.find(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
            // iv_exchange is bound only for its click. There is no target field for it, so there
            // is no cast and no second lookup. Its reference lives only in exchangeView and is
            // cleared in unbind.
            exchangeView = finder.find(source, R.id.iv_exchange, "method 'onViewClicked'");
            exchangeView.setOnClickListener(new ClickAction() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
        }

        /**
         * Undoes the constructor in three steps: it clears the target's fields, detaches the
         * listeners and then forgets the target. It may be called only once per instance.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // The final step of this method sets this.target to null, so a repeated unbind fails
            // here with IllegalStateException before it touches any view.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // After this block the target sees null in every bound field. Code in the activity
            // that runs after unbind must check for null before using these fields.
            target.mImFl = null;
            target.mImTvTopProirContentCancle = null;
            target.mImIvTopStopTelephone = null;
            target.mImTvTopNickName = null;
            target.mImChmeTopTelephoneTime = null;
            target.mImIvTopTelephoneQuality = null;
            target.mImIvTopVoiceCall = null;
            target.mImTvTopPriorComplete = null;
            target.mImCrvImContent = null;
            target.mImIvBottomVoiceOrTextChange = null;
            target.mImRecordvBottomSendVoice = null;
            target.mImEtBottomSengText = null;
            target.mImIvBottomSelectMul = null;
            target.mImBtBottomSend = null;
            target.mImTvBottomCamare = null;
            target.mImTvBottomPhotoAlbum = null;
            target.mImTvBottomCallPhone = null;
            target.mImRlTop = null;
            target.mImLlBottomSelectMore = null;
            target.mImRl = null;
            target.mImIvRecordingDb = null;
            target.mImTvRecordingCancleTips = null;
            target.mImRlRecordingTips = null;
            target.mImChCallTelephone = null;
            target.mImRlCallTelephone = null;
            target.mImIvImBg = null;
            target.mImIvCallTelephoneGuide = null;
            target.mImLlTopTelephoneTime = null;
            target.mImIvBottomEmoji = null;
            target.mImEvBottomEmoji = null;
            target.mImRlBottomSelectMore = null;
            target.mImIvTopCollectTranslator = null;
            target.redVoice = null;
            target.blueVoice = null;
            target.voiceMachineBottom = null;
            target.inputBox = null;
            target.chooseVoiceOrText = null;
            target.srcLan = null;
            target.srcText = null;
            target.tranLan = null;
            target.tranText = null;
            target.choiceLanguage = null;
            target.smallVoiceSelection = null;
            target.keypad = null;
            target.redVoiceKey = null;
            target.blueVoiceKey = null;
            target.reVoice = null;
            target.reKeyboard = null;
            target.viewSwitcher = null;

            // Removing each listener breaks the link from view to ClickAction to target. Without
            // this, a click on a view that is still alive would call onViewClicked on a target
            // whose fields are already null.
            imTvTopProirContentCancleView.setOnClickListener(null);
            imTvTopProirContentCancleView = null;
            imIvTopStopTelephoneView.setOnClickListener(null);
            imIvTopStopTelephoneView = null;
            imTvTopNickNameView.setOnClickListener(null);
            imTvTopNickNameView = null;
            imIvTopVoiceCallView.setOnClickListener(null);
            imIvTopVoiceCallView = null;
            imTvTopPriorCompleteView.setOnClickListener(null);
            imTvTopPriorCompleteView = null;
            imIvBottomVoiceOrTextChangeView.setOnClickListener(null);
            imIvBottomVoiceOrTextChangeView = null;
            imIvBottomSelectMulView.setOnClickListener(null);
            imIvBottomSelectMulView = null;
            imBtBottomSendView.setOnClickListener(null);
            imBtBottomSendView = null;
            imTvBottomCamareView.setOnClickListener(null);
            imTvBottomCamareView = null;
            imTvBottomPhotoAlbumView.setOnClickListener(null);
            imTvBottomPhotoAlbumView = null;
            imTvBottomCallPhoneView.setOnClickListener(null);
            imTvBottomCallPhoneView = null;
            imRlCallTelephoneView.setOnClickListener(null);
            imRlCallTelephoneView = null;
            imIvCallTelephoneGuideView.setOnClickListener(null);
            imIvCallTelephoneGuideView = null;
            imIvBottomEmojiView.setOnClickListener(null);
            imIvBottomEmojiView = null;
            imIvTopCollectTranslatorView.setOnClickListener(null);
            imIvTopCollectTranslatorView = null;
            chooseVoiceOrTextView.setOnClickListener(null);
            chooseVoiceOrTextView = null;
            srcLanView.setOnClickListener(null);
            srcLanView = null;
            tranLanView.setOnClickListener(null);
            tranLanView = null;
            redVoiceKeyView.setOnClickListener(null);
            redVoiceKeyView = null;
            blueVoiceKeyView.setOnClickListener(null);
            blueVoiceKeyView = null;
            // exchangeView is detached and cleared like the others, although the target never had
            // a field for it.
            exchangeView.setOnClickListener(null);
            exchangeView = null;

            // Cleared last so that the guard above trips on any later call. It also stops the
            // unbinder from keeping the activity reachable.
            this.target = null;
        }
    }
}
