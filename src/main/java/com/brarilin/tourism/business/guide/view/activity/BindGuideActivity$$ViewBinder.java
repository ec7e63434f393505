/*
 * Binds BindGuideActivity's four views by id and sends every click on them to
 * target.onViewClicked. bind wraps the work in InnerUnbinder. Its constructor sets each target
 * field and also stores the same view in its own field, so unbind can strip the listener after the
 * target fields are cleared. unbind nulls the target fields first, then removes the listeners,
 * then drops target; calling it twice throws IllegalStateException.
 */
package com.brarilin.tourism.business.guide.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.tourism.R;
import com.test.Binder;
import com.test.ClickAction;
import com.test.Finder;

public class BindGuideActivity$$ViewBinder<T extends com.brarilin.tourism.business.guide.view.activity.BindGuideActivity> implements Binder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.brarilin.tourism.business.guide.view.activity.BindGuideActivity> implements Unbinder {
    public T target;

    public android.view.View tvBindView;

    public android.view.View ivBuyView;

    public android.view.View ivCloseView;

    public android.view.View ckIsShowView;

    public InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Ids and field names differ (tv_bind fills mTvBind), and the description string names both
      // the field and the handler method.
      view = finder.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onViewClicked'");
      finder.castView(view, R.id.tv_bind, "field 'mTvBind'");
      target.mTvBind = (TextView) view;
        tvBindView = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_buy, "field 'mIvBuy' and method 'onViewClicked'");
      finder.castView(view, R.id.iv_buy, "field 'mIvBuy'");
      // The view under iv_buy must be a TextView or subclass for this cast to succeed.
      target.mIvBuy = (TextView) view;
        ivBuyView = view;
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
      // The checkbox also gets a click listener, so toggling it reaches onViewClicked as well.
      view = finder.findRequiredView(source, R.id.ck_is_show, "field 'mCkIsShow' and method 'onViewClicked'");
      finder.castView(view, R.id.ck_is_show, "field 'mCkIsShow'");
      target.mCkIsShow = (CheckBox) view;
        ckIsShowView = view;
      view.setOnClickListener(new ClickAction() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing target at the end of unbind is what makes this check reject a second call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvBind = null;
      target.mIvBuy = null;
      target.mIvClose = null;
      target.mCkIsShow = null;

        // Uses the binder's own references, because the target fields were already nulled above.
        tvBindView.setOnClickListener(null);
        tvBindView = null;
        ivBuyView.setOnClickListener(null);
        ivBuyView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ckIsShowView.setOnClickListener(null);
        ckIsShowView = null;

      this.target = null;
    }
  }
}
