/*
 * Binds the four views of PingDataActivity. The back RippleView and the recycler list are only
 * looked up, and the finder's class argument gives their type. The title text and the start button
 * are also cast and given click listeners that forward to target.onClick. Only those two listened
 * views are kept in fields, so that unbind can remove their listeners after it has nulled the
 * target's fields. A second unbind throws IllegalStateException.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.framework.widget.CommonRecyclerListView;
import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.test.DebouncingClickListener;
import com.test.Finder;
import com.test.ViewBinder;

public class PingDataActivity$$ViewBinder<T extends com.brarilin.tourism.business.usercenter.view.activity.PingDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The constructor does the binding, and the returned InnerUnbinder is the handle for undoing
    // it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.brarilin.tourism.business.usercenter.view.activity.PingDataActivity> implements Unbinder {
    public T target;

    /**
     * The title view and the start button are the only views with listeners, so they are the only
     * two saved for unbind.
     */
    public View view2131230890;

    public View view2131231503;

    public InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // With a class argument the result needs no cast here. No listener is set, so nothing is
      // saved for unbind.
      target.mCommonTitleRvLeft = finder.findRequiredView(source, R.id.common_title_rv_left, "field 'mCommonTitleRvLeft'", RippleView.class);
      view = finder.findRequiredView(source, R.id.common_title_tv_title, "field 'mCommonTitleTvTitle' and method 'onClick'");
      finder.castView(view, R.id.common_title_tv_title, "field 'mCommonTitleTvTitle'");
      target.mCommonTitleTvTitle = (TextView) view;
      view2131230890 = view;
      // The title forwards its clicks to onClick too, where its case does nothing but the click is
      // still tracked.
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mPingRclv = finder.findRequiredView(source, R.id.ping_rclv, "field 'mPingRclv'", CommonRecyclerListView.class);
      view = finder.findRequiredView(source, R.id.ping_bt_start_ping, "field 'mPingBtStartPing' and method 'onClick'");
      finder.castView(view, R.id.ping_bt_start_ping, "field 'mPingBtStartPing'");
      target.mPingBtStartPing = (Button) view;
      view2131231503 = view;
      view.setOnClickListener(new DebouncingClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // target goes null at the end of the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCommonTitleRvLeft = null;
      target.mCommonTitleTvTitle = null;
      target.mPingRclv = null;
      target.mPingBtStartPing = null;

      view2131230890.setOnClickListener(null);
      view2131230890 = null;
      view2131231503.setOnClickListener(null);
      view2131231503 = null;

      this.target = null;
    }
  }
}
