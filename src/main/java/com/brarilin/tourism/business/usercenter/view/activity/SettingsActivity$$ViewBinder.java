/*
 * Connects a SettingsActivity to its layout. bind hands the finder, activity and source to an
 * InnerUnbinder, whose constructor looks up four views into the activity's public fields. It also
 * attaches click listeners to seven views, and every one of them forwards to the activity's single
 * onViewClicked method. The unbinder keeps each clickable view in its own field so that unbind can
 * later detach those listeners and drop the references, and only after that does it release the
 * activity.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.test.Binder;
import com.test.ClickAction;
import com.test.Finder;

/**
 * Holds no state of its own; each bind call builds a fresh InnerUnbinder, so every bound activity
 * gets its own set of view references.
 */
public class SettingsActivity$$ViewBinder<T extends com.brarilin.tourism.business.usercenter.view.activity.SettingsActivity> implements Binder<T> {
	@Override public Unbinder bind(final Finder finder, final T target, final Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends com.brarilin.tourism.business.usercenter.view.activity.SettingsActivity> implements Unbinder {
		/**
		 * Stays set until unbind finishes; a null value marks an unbinder that has already been
		 * cleared.
		 */
		public T target;

		/**
		 * There is one field per view given a click listener, kept only so unbind can remove that
		 * listener. The push toggle's view is stored both here and in the activity's
		 * mSettingTvSettingPush.
		 */
		public View view2131231614;
		public View view2131230884;
		public View view2131231610;
		public View view2131231612;
		public View view2131231609;
		public View view2131231613;
		public View view2131231604;

		public InnerUnbinder(final T target, Finder finder, Object source) {
			this.target = target;

			View view;
			// These three are plain field bindings using a typed lookup with the expected class,
			// and none of them gets click handling here.
			target.mCommonTitleRvLeft = finder.findRequiredViewAsType(source, R.id.common_title_rv_left, "field 'mCommonTitleRvLeft'", RippleView.class);
			target.mCommonTitleTvTitle = finder.findRequiredViewAsType(source, R.id.common_title_tv_title, "field 'mCommonTitleTvTitle'", TextView.class);
			target.mSettingTvLoginOrLoginout = finder.findRequiredViewAsType(source, R.id.setting_tv_login_or_loginout, "field 'mSettingTvLoginOrLoginout'", TextView.class);
			view = finder.findRequiredView(source, R.id.setting_tv_setting_push, "field 'mSettingTvSettingPush' and method 'onViewClicked'");
			finder.findRequiredView(view, R.id.setting_tv_setting_push, "field 'mSettingTvSettingPush'");
			// The push toggle is the only view that is both kept on the activity and clickable, so
			// it is looked up untyped and cast here. A layout with a non-ImageView at that id
			// fails with ClassCastException at this line.
			target.mSettingTvSettingPush = (ImageView) view;
			view2131231614 = view;
			// Each listener only forwards to onViewClicked, which tells the rows apart by the
			// clicked view's id. A new row therefore needs both a listener here and a case in that
			// switch.
			view.setOnClickListener(new ClickAction() {
				@Override public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			// From here on, the views are click targets only; the activity holds no field for any
			// of them.
			view = finder.findRequiredView(source, R.id.common_title_iv_left, "method 'onViewClicked'");
			view2131230884 = view;
			view.setOnClickListener(new ClickAction() {
				@Override public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			view = finder.findRequiredView(source, R.id.setting_tv_account_manager, "method 'onViewClicked'");
			view2131231610 = view;
			view.setOnClickListener(new ClickAction() {
				@Override public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			view = finder.findRequiredView(source, R.id.setting_tv_mult_language, "method 'onViewClicked'");
			view2131231612 = view;
			view.setOnClickListener(new ClickAction() {
				@Override public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			view = finder.findRequiredView(source, R.id.setting_tv_about, "method 'onViewClicked'");
			view2131231609 = view;
			view.setOnClickListener(new ClickAction() {
				@Override public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			view = finder.findRequiredView(source, R.id.setting_tv_service_iterms, "method 'onViewClicked'");
			view2131231613 = view;
			view.setOnClickListener(new ClickAction() {
				@Override public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			view = finder.findRequiredView(source, R.id.setting_logout_layout, "method 'onViewClicked'");
			view2131231604 = view;
			view.setOnClickListener(new ClickAction() {
				@Override public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		}

		@Override public void unbind() {
			T target = this.target;
			// Calling unbind a second time throws here instead of dereferencing the already-nulled
			// view fields.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.mCommonTitleRvLeft = null;
			target.mCommonTitleTvTitle = null;
			target.mSettingTvLoginOrLoginout = null;
			target.mSettingTvSettingPush = null;

			// Listeners are removed before the references are dropped. Each anonymous ClickAction
			// captures target, so a view left with its listener would keep the activity reachable.
			view2131231614.setOnClickListener(null);
			view2131231614 = null;
			view2131230884.setOnClickListener(null);
			view2131230884 = null;
			view2131231610.setOnClickListener(null);
			view2131231610 = null;
			view2131231612.setOnClickListener(null);
			view2131231612 = null;
			view2131231609.setOnClickListener(null);
			view2131231609 = null;
			view2131231613.setOnClickListener(null);
			view2131231613 = null;
			view2131231604.setOnClickListener(null);
			view2131231604 = null;

			// This is cleared last, so the guard at the top only trips once every earlier step has
			// run.
			this.target = null;
		}
	}
}
