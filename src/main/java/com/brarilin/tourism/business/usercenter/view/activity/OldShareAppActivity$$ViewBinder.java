/*
 * Connects the seven image views of the share screen to OldShareAppActivity. bind creates an
 * InnerUnbinder, whose constructor finds each view in source by id, stores it in the matching
 * target field and in a field of its own, and gives it a click listener that forwards to
 * target.onViewClicked. unbind reverses this: it nulls the target's fields, removes each listener
 * through the saved views, then drops the target. A second unbind finds the target already null
 * and throws IllegalStateException.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.brarilin.tourism.R;
import com.test.DebouncingClickListener;
import com.test.Finder;
import com.test.ViewBinder;

public class OldShareAppActivity$$ViewBinder<T extends com.brarilin.tourism.business.usercenter.view.activity.OldShareAppActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All binding happens in the InnerUnbinder constructor, so the returned object both records
    // the binding and undoes it. Each call builds a new set of listeners.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds what unbind needs: the target, and the seven views whose click listeners it has to
   * clear.
   */
  protected static class InnerUnbinder<T extends com.brarilin.tourism.business.usercenter.view.activity.OldShareAppActivity> implements Unbinder {
    /**
     * unbind sets this to null as its last step, and that null is what its guard checks.
     */
    public T target;

    /**
     * Each view field keeps a listened view so unbind can still reach it. It cannot use the
     * target's own fields, because unbind nulls those before it removes the listeners.
     */
    public View view2131231323;

    public View view2131231310;

    public View view2131231311;

    public View view2131231322;

    public View view2131231304;

    public View view2131231320;

    public View view2131231297;

    public InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the click method bound for this id, and it
      // travels with the id into the finder calls.
      view = finder.findRequiredView(source, R.id.iv_weixin_share, "field 'mIvWeixinShare' and method 'onViewClicked'");
      // The result of castView is not used; the cast in the next line is what types the view for
      // the target field.
      finder.castView(view, R.id.iv_weixin_share, "field 'mIvWeixinShare'");
      target.mIvWeixinShare = (ImageView) view;
      view2131231323 = view;
      // The listener holds the final target, so clicks keep reaching this activity until unbind
      // removes the listener. All seven views call the same onViewClicked, which tells them apart
      // by view id.
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_pyquan_share, "field 'mIvPyquanShare' and method 'onViewClicked'");
      finder.castView(view, R.id.iv_pyquan_share, "field 'mIvPyquanShare'");
      target.mIvPyquanShare = (ImageView) view;
      view2131231310 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_qq_share, "field 'mIvQqShare' and method 'onViewClicked'");
      finder.castView(view, R.id.iv_qq_share, "field 'mIvQqShare'");
      target.mIvQqShare = (ImageView) view;
      view2131231311 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_weibo_share, "field 'mIvWeiboShare' and method 'onViewClicked'");
      finder.castView(view, R.id.iv_weibo_share, "field 'mIvWeiboShare'");
      target.mIvWeiboShare = (ImageView) view;
      view2131231322 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_facebook_share, "field 'mIvFacebookShare' and method 'onViewClicked'");
      finder.castView(view, R.id.iv_facebook_share, "field 'mIvFacebookShare'");
      target.mIvFacebookShare = (ImageView) view;
      view2131231304 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_twitter_share, "field 'mIvTwitterShare' and method 'onViewClicked'");
      finder.castView(view, R.id.iv_twitter_share, "field 'mIvTwitterShare'");
      target.mIvTwitterShare = (ImageView) view;
      view2131231320 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The close button is bound the same way as the share icons, and onViewClicked finishes the
      // activity for it.
      view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
      finder.castView(view, R.id.iv_close, "field 'mIvClose'");
      target.mIvClose = (ImageView) view;
      view2131231297 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The guard makes unbind single-use: once target is null at the end of the first call, a
      // repeat call throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The target's view fields are nulled first; the listeners are then reached through this
      // object's saved views, which is why those fields exist.
      target.mIvWeixinShare = null;
      target.mIvPyquanShare = null;
      target.mIvQqShare = null;
      target.mIvWeiboShare = null;
      target.mIvFacebookShare = null;
      target.mIvTwitterShare = null;
      target.mIvClose = null;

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
      view2131231297.setOnClickListener(null);
      view2131231297 = null;

      // Clearing the target last also arms the guard above for any further call.
      this.target = null;
    }
  }
}
