/*
 * Connects AboutActivity's view fields and click handling to its inflated layout. bind creates an
 * InnerUnbinder whose constructor looks up each view through the Finder and stores it in the
 * activity's field. It gives every clickable view a listener that forwards to
 * target.onViewClicked, where the activity switches on the view id. The unbinder keeps its own
 * reference to each clickable view so that unbind can later null the activity's fields and detach
 * those listeners. A second unbind on the same unbinder throws, so it is meant to be unbound once.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.test.ClickListener;
import com.test.Finder;
import com.test.ViewBinder;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {

  /**
   * All lookups happen inside the InnerUnbinder constructor, so the returned object is the only
   * handle that can undo this binding.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus one reference for each of the twelve views that received a click
   * listener; display-only views are not kept here because unbind only has to null their fields on
   * the activity.
   */
  protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, which is how a repeated unbind is detected.
     */
    public T target;

    /**
     * These references let unbind detach listeners without going through the activity's fields,
     * which it has already nulled by then; the QR code view has no activity field, so its
     * reference here is the only one.
     */
    public View view2131230884;

    public View view2131231732;

    public View view2131231323;

    public View view2131231310;

    public View view2131231311;

    public View view2131231322;

    public View view2131231304;

    public View view2131231320;

    public View view2131231826;

    public View view2131231515;

    public View view2131231822;

    public View view2131230767;

    public InnerUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        // Scratch variable reused for every clickable view; its value is copied into a dedicated
        // field before the next lookup replaces it.
        View view;
        view = finder.findRequiredView(source, R.id.common_title_iv_left, "field 'mCommonTitleIvLeft' and method 'onViewClicked'");
        // The return value of castView is not used; the assignment below does its own cast, which
        // throws ClassCastException if the layout declares a different view type.
        finder.castView(view, R.id.common_title_iv_left, "field 'mCommonTitleIvLeft'");
        target.mCommonTitleIvLeft = (ImageView) view;
        view2131230884 = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes the listener.
        view.setOnClickListener(new ClickListener() {
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // Views that only display content are fetched with their expected class and need no stored
        // reference or listener.
        target.mCommonTitleRvLeft = finder.findRequiredViewAsType(source, R.id.common_title_rv_left, "field 'mCommonTitleRvLeft'", RippleView.class);
        target.mCommonTitleTvLeft = finder.findRequiredViewAsType(source, R.id.common_title_tv_left, "field 'mCommonTitleTvLeft'", TextView.class);
        target.mCommonTitleTvTitle = finder.findRequiredViewAsType(source, R.id.common_title_tv_title, "field 'mCommonTitleTvTitle'", TextView.class);
        target.mCommonTitleIvRight = finder.findRequiredViewAsType(source, R.id.common_title_iv_right, "field 'mCommonTitleIvRight'", ImageView.class);
        target.mCommonTitleRvRight = finder.findRequiredViewAsType(source, R.id.common_title_rv_right, "field 'mCommonTitleRvRight'", RippleView.class);
        target.mCommonTitleTvRight = finder.findRequiredViewAsType(source, R.id.common_title_tv_right, "field 'mCommonTitleTvRight'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_call_help, "field 'mTvCallHelp' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_call_help, "field 'mTvCallHelp'");
        target.mTvCallHelp = (TextView) view;
        view2131231732 = view;
        view.setOnClickListener(new ClickListener() {
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // The version label is written by AboutActivity.initView, which runs only after bind in
        // onCreate, so this field is set before it is used.
        target.mAboutVersionLabel = finder.findRequiredViewAsType(source, R.id.about_version_label, "field 'mAboutVersionLabel'", TextView.class);
        // The six share icons all route to onViewClicked, where each id selects a different
        // ShareUtils method.
        view = finder.findRequiredView(source, R.id.iv_weixin_share, "field 'mIvWeixinShare' and method 'onViewClicked'");
        finder.castView(view, R.id.iv_weixin_share, "field 'mIvWeixinShare'");
        target.mIvWeixinShare = (ImageView) view;
        view2131231323 = view;
        view.setOnClickListener(new ClickListener() {
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.iv_pyquan_share, "field 'mIvPyquanShare' and method 'onViewClicked'");
        finder.castView(view, R.id.iv_pyquan_share, "field 'mIvPyquanShare'");
        target.mIvPyquanShare = (ImageView) view;
        view2131231310 = view;
        view.setOnClickListener(new ClickListener() {
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.iv_qq_share, "field 'mIvQqShare' and method 'onViewClicked'");
        finder.castView(view, R.id.iv_qq_share, "field 'mIvQqShare'");
        target.mIvQqShare = (ImageView) view;
        view2131231311 = view;
        view.setOnClickListener(new ClickListener() {
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.iv_weibo_share, "field 'mIvWeiboShare' and method 'onViewClicked'");
        finder.castView(view, R.id.iv_weibo_share, "field 'mIvWeiboShare'");
        target.mIvWeiboShare = (ImageView) view;
        view2131231322 = view;
        view.setOnClickListener(new ClickListener() {
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.iv_facebook_share, "field 'mIvFacebookShare' and method 'onViewClicked'");
        finder.castView(view, R.id.iv_facebook_share, "field 'mIvFacebookShare'");
        target.mIvFacebookShare = (ImageView) view;
        view2131231304 = view;
        view.setOnClickListener(new ClickListener() {
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.iv_twitter_share, "field 'mIvTwitterShare' and method 'onViewClicked'");
        finder.castView(view, R.id.iv_twitter_share, "field 'mIvTwitterShare'");
        target.mIvTwitterShare = (ImageView) view;
        view2131231320 = view;
        view.setOnClickListener(new ClickListener() {
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // The three account rows are bound as LinearLayout; clicking one copies an account id to
        // the clipboard in the activity.
        view = finder.findRequiredView(source, R.id.wx_layout, "field 'mWxLayout' and method 'onViewClicked'");
        finder.castView(view, R.id.wx_layout, "field 'mWxLayout'");
        target.mWxLayout = (LinearLayout) view;
        view2131231826 = view;
        view.setOnClickListener(new ClickListener() {
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.qq_layout, "field 'mQqLayout' and method 'onViewClicked'");
        finder.castView(view, R.id.qq_layout, "field 'mQqLayout'");
        target.mQqLayout = (LinearLayout) view;
        view2131231515 = view;
        view.setOnClickListener(new ClickListener() {
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.wb_layout, "field 'mWbLayout' and method 'onViewClicked'");
        finder.castView(view, R.id.wb_layout, "field 'mWbLayout'");
        target.mWbLayout = (LinearLayout) view;
        view2131231822 = view;
        view.setOnClickListener(new ClickListener() {
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // This view is wanted only for its click, so it is looked up without a field name and
        // never stored on the target.
        view = finder.findRequiredView(source, R.id.about_iv_erweima, "method 'onViewClicked'");
        view2131230767 = view;
        view.setOnClickListener(new ClickListener() {
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    }

    /**
     * Undoes the constructor in a fixed order: check that the binding is still active, null the
     * activity's view fields, detach and drop each stored listener view, then clear target.
     */
    @Override
    public void unbind() {
      // A second call on the same unbinder finds target already null and throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // After this, any later use of these fields in the activity fails with NullPointerException
      // rather than reaching a detached view.
      target.mCommonTitleIvLeft = null;
      target.mCommonTitleRvLeft = null;
      target.mCommonTitleTvLeft = null;
      target.mCommonTitleTvTitle = null;
      target.mCommonTitleIvRight = null;
      target.mCommonTitleRvRight = null;
      target.mCommonTitleTvRight = null;
      target.mTvCallHelp = null;
      target.mAboutVersionLabel = null;
      target.mIvWeixinShare = null;
      target.mIvPyquanShare = null;
      target.mIvQqShare = null;
      target.mIvWeiboShare = null;
      target.mIvFacebookShare = null;
      target.mIvTwitterShare = null;
      target.mWxLayout = null;
      target.mQqLayout = null;
      target.mWbLayout = null;

      // Removing each listener drops the captured target reference held by the view, in the same
      // order the listeners were attached.
      view2131230884.setOnClickListener(null);
      view2131230884 = null;
      view2131231732.setOnClickListener(null);
      view2131231732 = null;
      view2131231323.setOnClickListener(null);
      view2131231323 = null;
      view2131231310.setOnClickListener(null);
      view2131231310 = null;
      view2131231311.setOnClickListener(null);
      view2131231311 = null;
      view2131231322.setOnClickListener(null);
      view2131231322 = null;
      view2131231304.setOnClickListener(null);
      view2131231304 = null;
      view2131231320.setOnClickListener(null);
      view2131231320 = null;
      view2131231826.setOnClickListener(null);
      view2131231826 = null;
      view2131231515.setOnClickListener(null);
      view2131231515 = null;
      view2131231822.setOnClickListener(null);
      view2131231822 = null;
      view2131230767.setOnClickListener(null);
      view2131230767 = null;

      // Cleared last, after every step that still needs it, which marks this unbinder as spent.
      this.target = null;
    }
  }
}
