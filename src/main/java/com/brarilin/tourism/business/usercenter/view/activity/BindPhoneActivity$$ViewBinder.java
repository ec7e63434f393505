/*
 * Wires the views of a BindPhoneActivity into its public fields and sends clicks on seven of them
 * to the activity's onViewClicked. bind hands the finder, target and source to a new
 * InnerUnbinder, whose constructor does every lookup and listener setup in layout order. The
 * returned Unbinder undoes this: unbind nulls the activity's fields and removes the listeners
 * through the seven kept view references. A second unbind call throws IllegalStateException.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.test.Binder;
import com.test.ClickAction;
import com.test.Finder;

/**
 * Holds no state of its own, so each bind call produces an independent unbinder for any
 * BindPhoneActivity subtype.
 */
public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements Binder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookup work happens in the InnerUnbinder constructor, so binding and creating the
    // unbinder are a single step.
    return new BindPhoneActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity and every view that received a click listener so unbind can clear
   * both; the target reference also acts as the cleared flag, being null once unbind has run.
   */
  protected static class InnerUnbinder<T extends BindPhoneActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks it to refuse a second clear.
     */
    public T target;

    /**
     * Views kept only so unbind can remove their click listeners; each is the same object stored
     * in one of the target's fields, e.g. this one is target.mCommonTitleIvLeft.
     */
    public View view2131230884;

    public View view2131230971;

    public View view2131230973;

    public View view2131231790;

    public View view2131230974;

    public View view2131231321;

    public View view2131231783;

    /**
     * Fills the target's fields from views found in source; the quoted text passed with each
     * lookup names the field, and where present the method, that the lookup serves.
     */
    public InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Views that also get a click handler are looked up as plain View, cast to their field type,
      // kept in a view… field and given a listener; views without a handler use
      // findRequiredViewAsType instead.
      view = finder.findRequiredView(source, R.id.common_title_iv_left, "field 'mCommonTitleIvLeft' and method 'onViewClicked'");
      finder.findRequiredView(view, R.id.common_title_iv_left, "field 'mCommonTitleIvLeft'");
      target.mCommonTitleIvLeft = (ImageView) view;
      view2131230884 = view;
      // Each listener forwards to the one onViewClicked, which tells senders apart by id; ids
      // without a matching case there do nothing.
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The title bar views other than the left icon are only stored and get no listener.
      target.mCommonTitleRvLeft = finder.findRequiredViewAsType(source, R.id.common_title_rv_left, "field 'mCommonTitleRvLeft'", RippleView.class);
      target.mCommonTitleTvLeft = finder.findRequiredViewAsType(source, R.id.common_title_tv_left, "field 'mCommonTitleTvLeft'", TextView.class);
      target.mCommonTitleTvTitle = finder.findRequiredViewAsType(source, R.id.common_title_tv_title, "field 'mCommonTitleTvTitle'", TextView.class);
      target.mCommonTitleIvRight = finder.findRequiredViewAsType(source, R.id.common_title_iv_right, "field 'mCommonTitleIvRight'", ImageView.class);
      target.mCommonTitleRvRight = finder.findRequiredViewAsType(source, R.id.common_title_rv_right, "field 'mCommonTitleRvRight'", RippleView.class);
      target.mCommonTitleTvRight = finder.findRequiredViewAsType(source, R.id.common_title_tv_right, "field 'mCommonTitleTvRight'", TextView.class);
      view = finder.findRequiredView(source, R.id.et_setting_phone, "field 'mEtSettingPhone' and method 'onViewClicked'");
      finder.findRequiredView(view, R.id.et_setting_phone, "field 'mEtSettingPhone'");
      target.mEtSettingPhone = (EditText) view;
      view2131230971 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mSettingPhoneLayout = finder.findRequiredViewAsType(source, R.id.setting_phone_layout, "field 'mSettingPhoneLayout'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.et_setting_verification, "field 'mEtSettingVerification' and method 'onViewClicked'");
      finder.findRequiredView(view, R.id.et_setting_verification, "field 'mEtSettingVerification'");
      target.mEtSettingVerification = (EditText) view;
      view2131230973 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_verification_tip, "field 'mTvVerificationTip' and method 'onViewClicked'");
      finder.findRequiredView(view, R.id.tv_verification_tip, "field 'mTvVerificationTip'");
      target.mTvVerificationTip = (TextView) view;
      view2131231790 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.et_setting_verification_pic, "field 'mEtSettingVerificationPic' and method 'onViewClicked'");
      finder.findRequiredView(view, R.id.et_setting_verification_pic, "field 'mEtSettingVerificationPic'");
      target.mEtSettingVerificationPic = (EditText) view;
      view2131230974 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_verification_tip, "field 'mIvVerificationTip' and method 'onViewClicked'");
      finder.findRequiredView(view, R.id.iv_verification_tip, "field 'mIvVerificationTip'");
      target.mIvVerificationTip = (ImageView) view;
      view2131231321 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_setting_submit, "field 'mTvSettingSubmit' and method 'onViewClicked'");
      finder.findRequiredView(view, R.id.tv_setting_submit, "field 'mTvSettingSubmit'");
      target.mTvSettingSubmit = (TextView) view;
      view2131231783 = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Last lookup; the activity switches this layout's visibility to show the picture code
      // input.
      target.mPicCodeLayout = finder.findRequiredViewAsType(source, R.id.pic_code_layout, "field 'mPicCodeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      // Reads target into a local so the null check and the clearing below use the same reference.
      T target = this.target;
      // A repeated unbind fails here instead of going on to dereference the already nulled view
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Once these are null, any later activity code touching these fields sees null rather than
      // the views.
      target.mCommonTitleIvLeft = null;
      target.mCommonTitleRvLeft = null;
      target.mCommonTitleTvLeft = null;
      target.mCommonTitleTvTitle = null;
      target.mCommonTitleIvRight = null;
      target.mCommonTitleRvRight = null;
      target.mCommonTitleTvRight = null;
      target.mEtSettingPhone = null;
      target.mSettingPhoneLayout = null;
      target.mEtSettingVerification = null;
      target.mTvVerificationTip = null;
      target.mEtSettingVerificationPic = null;
      target.mIvVerificationTip = null;
      target.mTvSettingSubmit = null;
      target.mPicCodeLayout = null;

      // Removing the listeners drops the anonymous ClickAction objects, which capture target, so
      // the views stop keeping the activity reachable.
      view2131230884.setOnClickListener(null);
      view2131230884 = null;
      view2131230971.setOnClickListener(null);
      view2131230971 = null;
      view2131230973.setOnClickListener(null);
      view2131230973 = null;
      view2131231790.setOnClickListener(null);
      view2131231790 = null;
      view2131230974.setOnClickListener(null);
      view2131230974 = null;
      view2131231321.setOnClickListener(null);
      view2131231321 = null;
      view2131231783.setOnClickListener(null);
      view2131231783 = null;

      // Cleared last so a later unbind hits the null check above.
      this.target = null;
    }
  }
}
