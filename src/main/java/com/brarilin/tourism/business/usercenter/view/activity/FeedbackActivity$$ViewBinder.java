/*
 * Binds the feedback screen's views to FeedbackActivity's public fields and sends clicks on four
 * of them to its onViewClicked. bind creates an InnerUnbinder, and its constructor does every
 * lookup in one pass. unbind is meant to run once; it sets the activity's view fields back to null
 * and detaches the click listeners. Each clickable view is also kept in a field of its own, so its
 * listener can still be removed after the activity's matching field has been cleared.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.test.ClickListener;
import com.test.Finder;
import com.test.ViewBinder;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The target and source pass straight through, so all views are resolved when bind is called,
    // not when a field is first read.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the four views that received click listeners. The target field also
   * serves as the bound flag: it is null once unbind has run.
   */
  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    public T target;

    /**
     * The clickable views are kept here rather than read back from the target, because unbind
     * nulls the target's fields before it clears these listeners.
     */
    public View view2131230884;

    public View view2131231291;

    public View view2131230967;

    public View view2131231785;

    /**
     * target is final because each anonymous listener captures this parameter, not this.target,
     * and calls onViewClicked through it.
     */
    public InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The local view is reused for every clickable lookup. Each one is found, checked, cast to
      // its field type, stored twice and then given a listener. The description string names both
      // the field and the click method.
      view = finder.findRequiredView(source, R.id.common_title_iv_left, "field 'mCommonTitleIvLeft' and method 'onViewClicked'");
      finder.checkRequiredView(view, R.id.common_title_iv_left, "field 'mCommonTitleIvLeft'");
      target.mCommonTitleIvLeft = (ImageView) view;
      view2131230884 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views with no click handler go through findRequiredViewAsType, which takes the expected
      // class in place of an explicit cast.
      target.mCommonTitleRvLeft = finder.findRequiredViewAsType(source, R.id.common_title_rv_left, "field 'mCommonTitleRvLeft'", RippleView.class);
      target.mCommonTitleTvLeft = finder.findRequiredViewAsType(source, R.id.common_title_tv_left, "field 'mCommonTitleTvLeft'", TextView.class);
      target.mCommonTitleTvTitle = finder.findRequiredViewAsType(source, R.id.common_title_tv_title, "field 'mCommonTitleTvTitle'", TextView.class);
      target.mCommonTitleIvRight = finder.findRequiredViewAsType(source, R.id.common_title_iv_right, "field 'mCommonTitleIvRight'", ImageView.class);
      target.mCommonTitleRvRight = finder.findRequiredViewAsType(source, R.id.common_title_rv_right, "field 'mCommonTitleRvRight'", RippleView.class);
      target.mCommonTitleTvRight = finder.findRequiredViewAsType(source, R.id.common_title_tv_right, "field 'mCommonTitleTvRight'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_ad, "field 'mIvAd' and method 'onViewClicked'");
      finder.checkRequiredView(view, R.id.iv_ad, "field 'mIvAd'");
      target.mIvAd = (ImageView) view;
      view2131231291 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The content box gets no listener here; its character counting is wired up in
      // FeedbackActivity.initView.
      target.mEtContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
      // The phone box gets a click listener, but FeedbackActivity.onViewClicked does nothing for
      // et_phone, just as it does nothing for iv_ad.
      view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onViewClicked'");
      finder.checkRequiredView(view, R.id.et_phone, "field 'mEtPhone'");
      target.mEtPhone = (EditText) view;
      view2131230967 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
      finder.checkRequiredView(view, R.id.tv_submit, "field 'mTvSubmit'");
      target.mTvSubmit = (TextView) view;
      view2131231785 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mTvLength = finder.findRequiredViewAsType(source, R.id.tv_input_length, "field 'mTvLength'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target null and throws, because the last step below clears it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCommonTitleIvLeft = null;
      target.mCommonTitleRvLeft = null;
      target.mCommonTitleTvLeft = null;
      target.mCommonTitleTvTitle = null;
      target.mCommonTitleIvRight = null;
      target.mCommonTitleRvRight = null;
      target.mCommonTitleTvRight = null;
      target.mIvAd = null;
      target.mEtContent = null;
      target.mEtPhone = null;
      target.mTvSubmit = null;
      target.mTvLength = null;

      // Removing each listener drops the anonymous object that reaches the activity through the
      // captured target.
      view2131230884.setOnClickListener(null);
      view2131230884 = null;
      view2131231291.setOnClickListener(null);
      view2131231291 = null;
      view2131230967.setOnClickListener(null);
      view2131230967 = null;
      view2131231785.setOnClickListener(null);
      view2131231785 = null;
      this.target = null;
    }
  }
}
