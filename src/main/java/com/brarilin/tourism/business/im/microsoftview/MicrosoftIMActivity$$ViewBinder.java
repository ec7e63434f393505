/*
 * Wires a MicrosoftIMActivity's view fields and click handling to the views found in a source, and
 * later clears them. bind creates an InnerUnbinder, whose constructor looks up each view through
 * the Finder and stores it in the matching field of the target. For eleven clickable views it also
 * keeps its own reference and installs a ClickAction that forwards the click to
 * target.onViewClicked. unbind runs after the constructor and can run only once: it nulls the
 * target's fields, removes each stored listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.brarilin.tourism.business.im.microsoftview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;

import com.brarilin.framework.emoji.EmojiconEditText;
import com.brarilin.framework.widget.CommonRecyclerListView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.common.widget.NewRecordView;
import com.test.ClickAction;
import com.test.Finder;
import com.test.ViewBinder;

/**
 * Each call to bind returns a new InnerUnbinder, so every bind needs its own unbind to release
 * that binding.
 */
public class MicrosoftIMActivity$$ViewBinder<T extends com.brarilin.tourism.business.im.microsoftview.MicrosoftIMActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and every view that received a click listener, so unbind can detach exactly
   * those listeners. The public fields are written only in the constructor and cleared only in
   * unbind.
   */
  protected static class InnerUnbinder<T extends com.brarilin.tourism.business.im.microsoftview.MicrosoftIMActivity> implements Unbinder {
    public T target;

    /**
     * Each view field below keeps one clickable view from the constructor. unbind calls
     * setOnClickListener(null) on it, so it must stay non-null until then.
     */
    public View view2131231084;

    public View view2131231072;

    public View view2131231052;

    public View view2131231537;

    public View view2131230836;

    public View view2131231681;

    public View view2131231683;

    public View view2131231716;

    public View view2131231717;

    public View view2131231303;

    public View view2131230867;

    /**
     * All lookups happen at once, in the order the fields appear. The same source goes to every
     * Finder call, and the target holds each view before any click can reach it.
     */
    public InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // view is reused for every clickable lookup. Each time it is found, cast into the target
      // field, kept in its own field and given the listener, in that order.
      View view;
      view = finder.findRequiredView(source, R.id.im_iv_top_stop_telephone, "field 'mImIvTopStopTelephone' and method 'onViewClicked'");
      target.mImIvTopStopTelephone = finder.castView(view, R.id.im_iv_top_stop_telephone, "field 'mImIvTopStopTelephone'");
      view2131231084 = view;
      // Every listener sends the clicked view to the single onViewClicked, which tells the buttons
      // apart by id. The anonymous ClickAction captures target, which is why unbind removes it:
      // otherwise the view would keep holding the activity.
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views without click handling use findRequiredViewAsType with their expected class instead
      // of a separate castView step, and no reference to them is kept here.
      target.mImTvTopNickName = finder.findRequiredViewAsType(source, R.id.im_tv_top_nick_name, "field 'mImTvTopNickName'", TextView.class);
      target.mImRlTop = finder.findRequiredViewAsType(source, R.id.im_rl_top, "field 'mImRlTop'", RelativeLayout.class);
      target.mImCrvImContent = finder.findRequiredViewAsType(source, R.id.im_crv_im_content, "field 'mImCrvImContent'", CommonRecyclerListView.class);
      target.mImEtBottomSengText = finder.findRequiredViewAsType(source, R.id.im_et_bottom_seng_text, "field 'mImEtBottomSengText'", EmojiconEditText.class);
      view = finder.findRequiredView(source, R.id.im_iv_bottom_emoji, "field 'mImIvBottomEmoji' and method 'onViewClicked'");
      target.mImIvBottomEmoji = finder.castView(view, R.id.im_iv_bottom_emoji, "field 'mImIvBottomEmoji'");
      view2131231072 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.im_bt_bottom_send, "field 'mImBtBottomSend' and method 'onViewClicked'");
      target.mImBtBottomSend = finder.castView(view, R.id.im_bt_bottom_send, "field 'mImBtBottomSend'");
      view2131231052 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mInputBox = finder.findRequiredViewAsType(source, R.id.input_box, "field 'mInputBox'", LinearLayout.class);
      target.mRedVoice = finder.findRequiredViewAsType(source, R.id.red_voice, "field 'mRedVoice'", NewRecordView.class);
      target.mBlueVoice = finder.findRequiredViewAsType(source, R.id.blue_voice, "field 'mBlueVoice'", NewRecordView.class);
      target.mReVoice = finder.findRequiredViewAsType(source, R.id.re_voice, "field 'mReVoice'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.red_voice_key, "field 'mRedVoiceKey' and method 'onViewClicked'");
      target.mRedVoiceKey = finder.castView(view, R.id.red_voice_key, "field 'mRedVoiceKey'");
      view2131231537 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.blue_voice_key, "field 'mBlueVoiceKey' and method 'onViewClicked'");
      target.mBlueVoiceKey = finder.castView(view, R.id.blue_voice_key, "field 'mBlueVoiceKey'");
      view2131230836 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mReKeyboard = finder.findRequiredViewAsType(source, R.id.re_keyboard, "field 'mReKeyboard'", RelativeLayout.class);
      target.mViewSwitcher = finder.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'mViewSwitcher'", ViewSwitcher.class);
      view = finder.findRequiredView(source, R.id.src_lan, "field 'mSrcLan' and method 'onViewClicked'");
      target.mSrcLan = finder.castView(view, R.id.src_lan, "field 'mSrcLan'");
      view2131231681 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.src_text, "field 'mSrcText' and method 'onViewClicked'");
      target.mSrcText = finder.castView(view, R.id.src_text, "field 'mSrcText'");
      view2131231683 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tran_lan, "field 'mTranLan' and method 'onViewClicked'");
      target.mTranLan = finder.castView(view, R.id.tran_lan, "field 'mTranLan'");
      view2131231716 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tran_text, "field 'mTranText' and method 'onViewClicked'");
      target.mTranText = finder.castView(view, R.id.tran_text, "field 'mTranText'");
      view2131231717 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_exchange, "field 'mIvExchange' and method 'onViewClicked'");
      target.mIvExchange = finder.castView(view, R.id.iv_exchange, "field 'mIvExchange'");
      view2131231303 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mChoiceLanguage = finder.findRequiredViewAsType(source, R.id.choice_language, "field 'mChoiceLanguage'", RelativeLayout.class);
      target.mSmallVoiceSelection = finder.findRequiredViewAsType(source, R.id.small_voice_selection, "field 'mSmallVoiceSelection'", ImageView.class);
      target.mKeypad = finder.findRequiredViewAsType(source, R.id.keypad, "field 'mKeypad'", ImageView.class);
      // mChooseVoiceOrText is bound as a layout rather than a button, but it gets the same
      // forwarding listener as the buttons.
      view = finder.findRequiredView(source, R.id.choose_voice_or_text, "field 'mChooseVoiceOrText' and method 'onViewClicked'");
      target.mChooseVoiceOrText = finder.castView(view, R.id.choose_voice_or_text, "field 'mChooseVoiceOrText'");
      view2131230867 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mVoiceMachineBottom = finder.findRequiredViewAsType(source, R.id.voice_machine_bottom, "field 'mVoiceMachineBottom'", RelativeLayout.class);
      target.mMicImLl = finder.findRequiredViewAsType(source, R.id.mic_im_ll, "field 'mMicImLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // The field is read into a local first, so the null check and all the clearing below use the
      // same reference.
      T target = this.target;
      // target is set to null at the very end of unbind, so any second call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears all twenty-six view fields of the activity, the clickable ones included, so the
      // activity no longer points at the views.
      target.mImIvTopStopTelephone = null;
      target.mImTvTopNickName = null;
      target.mImRlTop = null;
      target.mImCrvImContent = null;
      target.mImEtBottomSengText = null;
      target.mImIvBottomEmoji = null;
      target.mImBtBottomSend = null;
      target.mInputBox = null;
      target.mRedVoice = null;
      target.mBlueVoice = null;
      target.mReVoice = null;
      target.mRedVoiceKey = null;
      target.mBlueVoiceKey = null;
      target.mReKeyboard = null;
      target.mViewSwitcher = null;
      target.mSrcLan = null;
      target.mSrcText = null;
      target.mTranLan = null;
      target.mTranText = null;
      target.mIvExchange = null;
      target.mChoiceLanguage = null;
      target.mSmallVoiceSelection = null;
      target.mKeypad = null;
      target.mChooseVoiceOrText = null;
      target.mVoiceMachineBottom = null;
      target.mMicImLl = null;

      // Each stored view loses its ClickAction before its reference is dropped. The order inside
      // each pair matters because this field is the only handle left to the view.
      view2131231084.setOnClickListener(null);
      view2131231084 = null;
      view2131231072.setOnClickListener(null);
      view2131231072 = null;
      view2131231052.setOnClickListener(null);
      view2131231052 = null;
      view2131231537.setOnClickListener(null);
      view2131231537 = null;
      view2131230836.setOnClickListener(null);
      view2131230836 = null;
      view2131231681.setOnClickListener(null);
      view2131231681 = null;
      view2131231683.setOnClickListener(null);
      view2131231683 = null;
      view2131231716.setOnClickListener(null);
      view2131231716 = null;
      view2131231717.setOnClickListener(null);
      view2131231717 = null;
      view2131231303.setOnClickListener(null);
      view2131231303 = null;
      view2131230867.setOnClickListener(null);
      view2131230867 = null;

      // Marks the binder as spent; this is the state the null check at the top of unbind looks
      // for.
      this.target = null;
    }
  }
}
