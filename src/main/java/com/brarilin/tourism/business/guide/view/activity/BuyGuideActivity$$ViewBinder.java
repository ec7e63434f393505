/*
 * Binds BuyGuideActivity's six views by id. Only iv_buy and iv_close get click listeners, both
 * forwarding to target.onViewClicked. The content text, checkbox and the coin and money labels are
 * plain typed lookups. InnerUnbinder keeps its own references to the two clickable views so unbind
 * can detach their listeners after nulling the target's fields, and clearing target at the end
 * makes a second unbind throw.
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

public class BuyGuideActivity$$ViewBinder<T extends com.brarilin.tourism.business.guide.view.activity.BuyGuideActivity> implements Binder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.brarilin.tourism.business.guide.view.activity.BuyGuideActivity> implements Unbinder {
    public T target;

    public android.view.View ivBuyView;

    public android.view.View ivCloseView;

    public InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType does the lookup and the type check in one call, for views that need
      // no listener.
      target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.iv_buy, "field 'mIvBuy' and method 'onViewClicked'");
      finder.castView(view, R.id.iv_buy, "field 'mIvBuy'");
      // The buy control is held as a TextView even though its id starts with iv.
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
      // No click listener here; BuyGuideActivity listens for the checkbox's checked state itself
      // in initView.
      target.mCkIsShow = finder.findRequiredViewAsType(source, R.id.ck_is_show, "field 'mCkIsShow'", CheckBox.class);
      target.mBuyGuideTvCoin = finder.findRequiredViewAsType(source, R.id.buy_guide_tv_coin, "field 'mBuyGuideTvCoin'", TextView.class);
      target.mBuyGuideTvMoney = finder.findRequiredViewAsType(source, R.id.buy_guide_tv_money, "field 'mBuyGuideTvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvContent = null;
      target.mIvBuy = null;
      target.mIvClose = null;
      target.mCkIsShow = null;
      target.mBuyGuideTvCoin = null;
      target.mBuyGuideTvMoney = null;

        // Only the two views that have listeners need detaching; the rest were just field
        // assignments.
        ivBuyView.setOnClickListener(null);
        ivBuyView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

      this.target = null;
    }
  }
}
