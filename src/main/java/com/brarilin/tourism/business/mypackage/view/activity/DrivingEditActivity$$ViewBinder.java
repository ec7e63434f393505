/*
 * Binds the views of a DrivingEditActivity to its public fields and wires ten of them to the
 * activity's onViewClicked method, then undoes all of that on request. bind creates an
 * InnerUnbinder. Its constructor does every lookup through the supplied Finder against the given
 * source and keeps each clickable view in a field of its own. unbind later nulls every bound field
 * on the target, detaches the listeners through the kept views and drops the target. It therefore
 * runs after the constructor and can succeed only once.
 */
package com.brarilin.tourism.business.mypackage.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.test.DebouncingClickListener;
import com.test.Finder;
import com.test.ViewBinder;

/**
 * Holds no state. Each bind call returns a fresh InnerUnbinder with its own references, so
 * separate bindings never share fields.
 */
public class DrivingEditActivity$$ViewBinder<T extends DrivingEditActivity> implements ViewBinder<T> {
  /**
   * The returned Unbinder is the only handle for releasing these bindings, so the caller must keep
   * it to be able to call unbind later.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and every view that received a click listener. unbind needs those same view
   * instances to remove the listeners after the target's fields have been nulled.
   */
  protected static class InnerUnbinder<T extends DrivingEditActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind. A null value marks the bindings as
     * already released.
     */
    public T target;

    /**
     * Each of these ten fields keeps one clickable view so that unbind can remove its listener.
     * Each is written once in the constructor and nulled in unbind.
     */
    public View view2131230884;

    public View view2131230965;

    public View view2131230966;

    public View view2131230967;

    public View view2131231727;

    public View view2131230946;

    public View view2131231767;

    public View view2131231734;

    public View view2131231756;

    public View view2131231729;

    /**
     * Runs every lookup at once, in layout order, so each bound field on target is set when the
     * constructor returns. Ten views get a click listener; the rest are only assigned with their
     * declared type.
     */
    public InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A clickable view is first found untyped, checked with castView and then cast by hand. The
      // same View object is needed both for the field and for the listener kept below. The
      // description string names both the field and the method.
      view = finder.findRequiredView(source, R.id.common_title_iv_left, "field 'mCommonTitleIvLeft' and method 'onViewClicked'");
      finder.castView(view, R.id.common_title_iv_left, "field 'mCommonTitleIvLeft'");
      target.mCommonTitleIvLeft = (ImageView) view;
      view2131230884 = view;
      // The listener captures the final target, not this InnerUnbinder. Every click goes to the
      // one onViewClicked method, which tells the views apart by id.
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      // A view without a click handler is fetched in one step, already typed as its field's class.
      // It is not kept here, since there is no listener to remove later.
      target.mCommonTitleRvLeft = finder.findRequiredViewAsType(source, R.id.common_title_rv_left, "field 'mCommonTitleRvLeft'", RippleView.class);
      target.mCommonTitleTvLeft = finder.findRequiredViewAsType(source, R.id.common_title_tv_left, "field 'mCommonTitleTvLeft'", TextView.class);
      target.mCommonTitleTvTitle = finder.findRequiredViewAsType(source, R.id.common_title_tv_title, "field 'mCommonTitleTvTitle'", TextView.class);
      target.mCommonTitleIvRight = finder.findRequiredViewAsType(source, R.id.common_title_iv_right, "field 'mCommonTitleIvRight'", ImageView.class);
      target.mCommonTitleRvRight = finder.findRequiredViewAsType(source, R.id.common_title_rv_right, "field 'mCommonTitleRvRight'", RippleView.class);
      target.mCommonTitleTvRight = finder.findRequiredViewAsType(source, R.id.common_title_tv_right, "field 'mCommonTitleTvRight'", TextView.class);
      // The three text fields also get click listeners, but in onViewClicked their ids fall to the
      // default branch.
      view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'onViewClicked'");
      finder.castView(view, R.id.et_name, "field 'mEtName'");
      target.mEtName = (EditText) view;
      view2131230965 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.et_name_pinyin, "field 'mEtNamePinyin' and method 'onViewClicked'");
      finder.castView(view, R.id.et_name_pinyin, "field 'mEtNamePinyin'");
      target.mEtNamePinyin = (EditText) view;
      view2131230966 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onViewClicked'");
      finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
      target.mEtPhone = (EditText) view;
      view2131230967 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_add_pic, "field 'mTvAddPic' and method 'onViewClicked'");
      finder.castView(view, R.id.tv_add_pic, "field 'mTvAddPic'");
      target.mTvAddPic = (TextView) view;
      view2131231727 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.driving_img_layout, "field 'mDrivingImgLayout' and method 'onViewClicked'");
      finder.castView(view, R.id.driving_img_layout, "field 'mDrivingImgLayout'");
      target.mDrivingImgLayout = (LinearLayout) view;
      view2131230946 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
      finder.castView(view, R.id.tv_next, "field 'mTvNext'");
      target.mTvNext = (TextView) view;
      view2131231767 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      // The two check boxes are only assigned here. The activity sets their click handling itself
      // in initView.
      target.mCkMail = finder.findRequiredViewAsType(source, R.id.ck_mail, "field 'mCkMail'", CheckBox.class);
      target.mCkAdr = finder.findRequiredViewAsType(source, R.id.ck_adr, "field 'mCkAdr'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.tv_choose_next, "field 'mTvChooseNext' and method 'onViewClicked'");
      finder.castView(view, R.id.tv_choose_next, "field 'mTvChooseNext'");
      target.mTvChooseNext = (TextView) view;
      view2131231734 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.mEtMailAddr = finder.findRequiredViewAsType(source, R.id.et_mail_addr, "field 'mEtMailAddr'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_mail_submit, "field 'mTvMailSubmit' and method 'onViewClicked'");
      finder.castView(view, R.id.tv_mail_submit, "field 'mTvMailSubmit'");
      target.mTvMailSubmit = (TextView) view;
      view2131231756 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.mEtAddrName = finder.findRequiredViewAsType(source, R.id.et_addr_name, "field 'mEtAddrName'", EditText.class);
      target.mEtAddrPhone = finder.findRequiredViewAsType(source, R.id.et_addr_phone, "field 'mEtAddrPhone'", EditText.class);
      target.mEtAddrCode = finder.findRequiredViewAsType(source, R.id.et_addr_code, "field 'mEtAddrCode'", EditText.class);
      target.mEtAddrDes = finder.findRequiredViewAsType(source, R.id.et_addr_des, "field 'mEtAddrDes'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_addr_submit, "field 'mTvAddrSubmit' and method 'onViewClicked'");
      finder.castView(view, R.id.tv_addr_submit, "field 'mTvAddrSubmit'");
      target.mTvAddrSubmit = (TextView) view;
      view2131231729 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.mTvPreviewLan = finder.findRequiredViewAsType(source, R.id.tv_preview_lan, "field 'mTvPreviewLan'", TextView.class);
      target.mTvPreviewName = finder.findRequiredViewAsType(source, R.id.tv_preview_name, "field 'mTvPreviewName'", TextView.class);
      target.mTvPreviewPhone = finder.findRequiredViewAsType(source, R.id.tv_preview_phone, "field 'mTvPreviewPhone'", TextView.class);
      target.mTvPreviewDes = finder.findRequiredViewAsType(source, R.id.tv_preview_des, "field 'mTvPreviewDes'", TextView.class);
      target.mLicenceLayout = finder.findRequiredViewAsType(source, R.id.licence_layout, "field 'mLicenceLayout'", LinearLayout.class);
      target.mChooseLayout = finder.findRequiredViewAsType(source, R.id.choose_layout, "field 'mChooseLayout'", LinearLayout.class);
      target.mMailLayout = finder.findRequiredViewAsType(source, R.id.mail_layout, "field 'mMailLayout'", LinearLayout.class);
      target.mAddrLayout = finder.findRequiredViewAsType(source, R.id.addr_layout, "field 'mAddrLayout'", LinearLayout.class);
      target.mPreviewLayout = finder.findRequiredViewAsType(source, R.id.preview_layout, "field 'mPreviewLayout'", LinearLayout.class);
      target.mRlvHorizontal = finder.findRequiredViewAsType(source, R.id.rlv_horizontal, "field 'mRlvHorizontal'", RecyclerView.class);
      target.mTvBase = finder.findRequiredViewAsType(source, R.id.tv_base, "field 'mTvBase'", TextView.class);
      target.mTvPic = finder.findRequiredViewAsType(source, R.id.tv_pic, "field 'mTvPic'", TextView.class);
      target.mPicCodeLayout = finder.findRequiredViewAsType(source, R.id.pic_code_layout, "field 'mPicCodeLayout'", RelativeLayout.class);
      target.mTextView = finder.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
      target.mTvNameLabel = finder.findRequiredViewAsType(source, R.id.tv_name_label, "field 'mTvNameLabel'", TextView.class);
      target.mTvPhoneLabel = finder.findRequiredViewAsType(source, R.id.tv_phone_label, "field 'mTvPhoneLabel'", TextView.class);
      target.mTvCodeLabel = finder.findRequiredViewAsType(source, R.id.tv_code_label, "field 'mTvCodeLabel'", TextView.class);
      target.mTvAddrLabel = finder.findRequiredViewAsType(source, R.id.tv_addr_label, "field 'mTvAddrLabel'", TextView.class);
    }

    /**
     * Order matters here. The target fields are nulled first, and then the listeners are detached
     * through the kept views, which stay reachable because they are held apart from the target's
     * fields.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target null and throws, so each binding can be released exactly once.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      // Every field the constructor set on the target is nulled, so the activity keeps no view
      // references after release.
      target.mCommonTitleIvLeft = null;
      target.mCommonTitleRvLeft = null;
      target.mCommonTitleTvLeft = null;
      target.mCommonTitleTvTitle = null;
      target.mCommonTitleIvRight = null;
      target.mCommonTitleRvRight = null;
      target.mCommonTitleTvRight = null;
      target.mEtName = null;
      target.mEtNamePinyin = null;
      target.mEtPhone = null;
      target.mTvAddPic = null;
      target.mDrivingImgLayout = null;
      target.mTvNext = null;
      target.mCkMail = null;
      target.mCkAdr = null;
      target.mTvChooseNext = null;
      target.mEtMailAddr = null;
      target.mTvMailSubmit = null;
      target.mEtAddrName = null;
      target.mEtAddrPhone = null;
      target.mEtAddrCode = null;
      target.mEtAddrDes = null;
      target.mTvAddrSubmit = null;
      target.mTvPreviewLan = null;
      target.mTvPreviewName = null;
      target.mTvPreviewPhone = null;
      target.mTvPreviewDes = null;
      target.mLicenceLayout = null;
      target.mChooseLayout = null;
      target.mMailLayout = null;
      target.mAddrLayout = null;
      target.mPreviewLayout = null;
      target.mRlvHorizontal = null;
      target.mTvBase = null;
      target.mTvPic = null;
      target.mPicCodeLayout = null;
      target.mTextView = null;
      target.mTvNameLabel = null;
      target.mTvPhoneLabel = null;
      target.mTvCodeLabel = null;
      target.mTvAddrLabel = null;

      // Setting the listener to null drops the anonymous listener and, with it, the target it
      // captured. The field is then nulled so that this unbinder holds no view either.
      view2131230884.setOnClickListener(null);
      view2131230884 = null;
      view2131230965.setOnClickListener(null);
      view2131230965 = null;
      view2131230966.setOnClickListener(null);
      view2131230966 = null;
      view2131230967.setOnClickListener(null);
      view2131230967 = null;
      view2131231727.setOnClickListener(null);
      view2131231727 = null;
      view2131230946.setOnClickListener(null);
      view2131230946 = null;
      view2131231767.setOnClickListener(null);
      view2131231767 = null;
      view2131231734.setOnClickListener(null);
      view2131231734 = null;
      view2131231756.setOnClickListener(null);
      view2131231756 = null;
      view2131231729.setOnClickListener(null);
      view2131231729 = null;

      // Cleared last, after every use of target above. This is the state that the null check at
      // the start of the next unbind call reads.
      this.target = null;
    }
  }
}
