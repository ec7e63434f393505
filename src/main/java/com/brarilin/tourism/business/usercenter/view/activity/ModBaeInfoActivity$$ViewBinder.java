/*
 * Binds the nickname screen's title bar, nickname box, delete icon and submit text to
 * ModBaeInfoActivity's fields, and sends clicks on four of them to its onViewClicked. bind builds
 * an InnerUnbinder that looks up every view in its constructor. Calling unbind once afterwards
 * nulls those fields and detaches the listeners; a second call throws.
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

public class ModBaeInfoActivity$$ViewBinder<T extends ModBaeInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The four view fields keep the clickable views, so their listeners can be removed after the
   * activity's fields are nulled.
   */
  protected static class InnerUnbinder<T extends ModBaeInfoActivity> implements Unbinder {
    public T target;

    public View view2131230884;

    public View view2131230970;

    public View view2131231301;

    public View view2131231783;

    /**
     * target is final so the anonymous listeners can capture it; they call onViewClicked through
     * this parameter, not through this.target.
     */
    public InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each clickable view is found, checked and cast, in that order. It is then stored on the
      // target and in a view field before its listener is set.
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
      // The six title-bar views other than the left icon get no listener and are fetched already
      // typed.
      target.mCommonTitleRvLeft = finder.findRequiredViewAsType(source, R.id.common_title_rv_left, "field 'mCommonTitleRvLeft'", RippleView.class);
      target.mCommonTitleTvLeft = finder.findRequiredViewAsType(source, R.id.common_title_tv_left, "field 'mCommonTitleTvLeft'", TextView.class);
      target.mCommonTitleTvTitle = finder.findRequiredViewAsType(source, R.id.common_title_tv_title, "field 'mCommonTitleTvTitle'", TextView.class);
      target.mCommonTitleIvRight = finder.findRequiredViewAsType(source, R.id.common_title_iv_right, "field 'mCommonTitleIvRight'", ImageView.class);
      target.mCommonTitleRvRight = finder.findRequiredViewAsType(source, R.id.common_title_rv_right, "field 'mCommonTitleRvRight'", RippleView.class);
      target.mCommonTitleTvRight = finder.findRequiredViewAsType(source, R.id.common_title_tv_right, "field 'mCommonTitleTvRight'", TextView.class);
      // The nickname box is made clickable too, but onViewClicked has no case for its id, so the
      // click falls to default and does nothing.
      view = finder.findRequiredView(source, R.id.et_setting_nickname, "field 'mEtSettingNickname' and method 'onViewClicked'");
      finder.checkRequiredView(view, R.id.et_setting_nickname, "field 'mEtSettingNickname'");
      target.mEtSettingNickname = (EditText) view;
      view2131230970 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // A click on the delete icon ends in onViewClicked, which clears the nickname box.
      view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
      finder.checkRequiredView(view, R.id.iv_delete, "field 'mIvDelete'");
      target.mIvDelete = (ImageView) view;
      view2131231301 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_setting_submit, "field 'mTvSettingSubmit' and method 'onViewClicked'");
      finder.checkRequiredView(view, R.id.tv_setting_submit, "field 'mTvSettingSubmit'");
      target.mTvSettingSubmit = (TextView) view;
      view2131231783 = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target serves as the bound flag; once the last line below clears it, unbind cannot run
      // again without throwing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCommonTitleIvLeft = null;
      target.mCommonTitleRvLeft = null;
      target.mCommonTitleTvLeft = null;
      target.mCommonTitleTvTitle = null;
      target.mCommonTitleIvRight = null;
      target.mCommonTitleRvRight = null;
      target.mCommonTitleTvRight = null;
      target.mEtSettingNickname = null;
      target.mIvDelete = null;
      target.mTvSettingSubmit = null;

      // The listeners are removed only after the target fields are cleared, which is why the views
      // are held in fields here.
      view2131230884.setOnClickListener(null);
      view2131230884 = null;
      view2131230970.setOnClickListener(null);
      view2131230970 = null;
      view2131231301.setOnClickListener(null);
      view2131231301 = null;
      view2131231783.setOnClickListener(null);
      view2131231783 = null;
      this.target = null;
    }
  }
}
