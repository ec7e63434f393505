/*
 * Binds CallGuideActivity's content text, connect area, close icon and checkbox by id. Only
 * tv_connect and iv_close receive click listeners, both calling target.onViewClicked; the others
 * are simple typed lookups. The inner unbinder holds the two clickable views itself, so unbind can
 * remove their listeners once the target fields are nulled. Clearing target at the end makes a
 * repeated unbind throw.
 */
package com.brarilin.tourism.business.guide.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.tourism.R;
import com.test.Binder;
import com.test.ClickAction;
import com.test.Finder;

public class CallGuideActivity$$ViewBinder<T extends com.brarilin.tourism.business.guide.view.activity.CallGuideActivity> implements Binder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.brarilin.tourism.business.guide.view.activity.CallGuideActivity> implements Unbinder {
    public T target;

    public android.view.View tvConnectView;

    public android.view.View ivCloseView;

    public InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.tv_connect, "field 'mTvConnect' and method 'onViewClicked'");
      finder.castView(view, R.id.tv_connect, "field 'mTvConnect'");
      // The view under tv_connect must be a RelativeLayout or subclass for this cast to succeed.
      target.mTvConnect = (RelativeLayout) view;
        tvConnectView = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
      finder.castView(view, R.id.iv_close, "field 'mIvClose'");
      target.mIvClose = (ImageView) view;
        ivCloseView = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The checkbox gets no click listener; the activity watches its checked state instead.
      target.mCkIsShow = finder.findRequiredViewAsType(source, R.id.ck_is_show, "field 'mCkIsShow'", CheckBox.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvContent = null;
      target.mTvConnect = null;
      target.mIvClose = null;
      target.mCkIsShow = null;

        // Uses the binder's own references, because the target fields were nulled just above.
        tvConnectView.setOnClickListener(null);
        tvConnectView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

      this.target = null;
    }
  }
}
