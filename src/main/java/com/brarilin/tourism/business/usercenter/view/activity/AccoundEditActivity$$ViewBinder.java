/*
 * Binds the account-edit screen's views into the public fields of AccoundEditActivity and routes
 * taps on six of them to its onViewClicked. bind only creates an InnerUnbinder, whose constructor
 * does every lookup and assignment in one pass over the activity's layout. The unbinder keeps the
 * activity and the six clickable views, so unbind can later null every bound field, detach the
 * listeners and mark itself spent. Each lookup passes a description naming the field (and the
 * method, for clickable views) to the ViewFinder along with the view id.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.framework.widget.CircleImageView;
import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.test.ClickListener;
import com.test.ViewBinder;
import com.test.ViewFinder;

public class AccoundEditActivity$$ViewBinder<T extends AccoundEditActivity> implements ViewBinder<T> {


	/**
	 * Returns the unbinder straight away, with every field already set; the caller must keep it to
	 * release the views later.
	 */
	@Override
	public Unbinder bind(final ViewFinder finder, final T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	/**
	 * Holds what unbind needs to undo the binding: the target for nulling its fields, and the
	 * clicked views for removing their listeners.
	 */
	protected static class InnerUnbinder<T extends AccoundEditActivity> implements Unbinder {
		/**
		 * Non-null from construction until unbind; unbind uses null here to detect a second call.
		 */
		public T target;

		/**
		 * Only views that received a click listener are kept; views bound without a listener are
		 * cleared through the target's fields alone.
		 */
		public View view2131230884;

		public View view2131231603;

		public View view2131231606;

		public View view2131231607;

		public View view2131231605;

		public View view2131231608;

		/**
		 * Runs all lookups in order against source, so the activity's layout must already be set
		 * when bind is called.
		 */
		public InnerUnbinder(final T target, ViewFinder finder, Object source) {
			this.target = target;

			View view;
			// Clickable views take the untyped findRequiredView path because the raw View is
			// needed for both the listener and the kept reference; the field assignment below does
			// the typed cast.
			view = finder.findRequiredView(source, R.id.common_title_iv_left, "field 'mCommonTitleIvLeft' and method 'onViewClicked'");
			finder.castView(view, R.id.common_title_iv_left, "field 'mCommonTitleIvLeft'");
			target.mCommonTitleIvLeft = (ImageView) view;
			view2131230884 = view;
			// Every listener forwards the tapped view unchanged, so the activity tells the rows
			// apart only by view.getId().
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View view) {
					target.onViewClicked(view);
				}
			});
			// Views with no click handler are fetched already typed by passing the expected class.
			target.mCommonTitleRvLeft = finder.findRequiredViewAsType(source, R.id.common_title_rv_left, "field 'mCommonTitleRvLeft'", RippleView.class);
			target.mCommonTitleTvLeft = finder.findRequiredViewAsType(source, R.id.common_title_tv_left, "field 'mCommonTitleTvLeft'", TextView.class);
			target.mCommonTitleTvTitle = finder.findRequiredViewAsType(source, R.id.common_title_tv_title, "field 'mCommonTitleTvTitle'", TextView.class);
			target.mCommonTitleIvRight = finder.findRequiredViewAsType(source, R.id.common_title_iv_right, "field 'mCommonTitleIvRight'", ImageView.class);
			target.mCommonTitleRvRight = finder.findRequiredViewAsType(source, R.id.common_title_rv_right, "field 'mCommonTitleRvRight'", RippleView.class);
			target.mCommonTitleTvRight = finder.findRequiredViewAsType(source, R.id.common_title_tv_right, "field 'mCommonTitleTvRight'", TextView.class);
			target.mIvSettingHead = finder.findRequiredViewAsType(source, R.id.iv_setting_head, "field 'mIvSettingHead'", CircleImageView.class);
			// The head, nickname, phone, mail and password rows follow the same four steps as the
			// back icon: find, cast, keep, attach listener.
			view = finder.findRequiredView(source, R.id.setting_head_layout, "field 'mSettingHeadLayout' and method 'onViewClicked'");
			finder.castView(view, R.id.setting_head_layout, "field 'mSettingHeadLayout'");
			target.mSettingHeadLayout = (RelativeLayout) view;
			view2131231603 = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View view) {
					target.onViewClicked(view);
				}
			});
			target.mTvSettingNickname = finder.findRequiredViewAsType(source, R.id.tv_setting_nickname, "field 'mTvSettingNickname'", TextView.class);
			view = finder.findRequiredView(source, R.id.setting_nickname_layout, "field 'mSettingNicknameLayout' and method 'onViewClicked'");
			finder.castView(view, R.id.setting_nickname_layout, "field 'mSettingNicknameLayout'");
			target.mSettingNicknameLayout = (RelativeLayout) view;
			view2131231606 = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View view) {
					target.onViewClicked(view);
				}
			});
			target.mTvSettingPhone = finder.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'mTvSettingPhone'", TextView.class);
			view = finder.findRequiredView(source, R.id.setting_phone_layout, "field 'mSettingPhoneLayout' and method 'onViewClicked'");
			finder.castView(view, R.id.setting_phone_layout, "field 'mSettingPhoneLayout'");
			target.mSettingPhoneLayout = (RelativeLayout) view;
			view2131231607 = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View view) {
					target.onViewClicked(view);
				}
			});
			target.mTvSettingMail = finder.findRequiredViewAsType(source, R.id.tv_setting_mail, "field 'mTvSettingMail'", TextView.class);
			view = finder.findRequiredView(source, R.id.setting_mail_layout, "field 'mSettingMailLayout' and method 'onViewClicked'");
			finder.castView(view, R.id.setting_mail_layout, "field 'mSettingMailLayout'");
			target.mSettingMailLayout = (RelativeLayout) view;
			view2131231605 = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View view) {
					target.onViewClicked(view);
				}
			});
			target.mTvSettingPwd = finder.findRequiredViewAsType(source, R.id.tv_setting_pwd, "field 'mTvSettingPwd'", TextView.class);
			view = finder.findRequiredView(source, R.id.setting_pwd_layout, "field 'mSettingPwdLayout' and method 'onViewClicked'");
			finder.castView(view, R.id.setting_pwd_layout, "field 'mSettingPwdLayout'");
			target.mSettingPwdLayout = (RelativeLayout) view;
			view2131231608 = view;
			view.setOnClickListener(new ClickListener() {
				@Override
				public void doClick(View view) {
					target.onViewClicked(view);
				}
			});
			target.mIvSettingPhone = finder.findRequiredViewAsType(source, R.id.iv_setting_phone, "field 'mIvSettingPhone'", ImageView.class);
			target.mIvSettingMail = finder.findRequiredViewAsType(source, R.id.iv_setting_mail, "field 'mIvSettingMail'", ImageView.class);
			target.mTvPhoneLabel = finder.findRequiredViewAsType(source, R.id.tv_phone_label, "field 'mTvPhoneLabel'", TextView.class);
		}

		/**
		 * Releases the binding once; the activity's view fields are null afterwards, so none may
		 * be used after this call.
		 */
		@Override
		public void unbind() {
			T target = this.target;
			// A second call finds target already cleared and throws rather than silently doing
			// nothing.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.mCommonTitleIvLeft = null;
			target.mCommonTitleRvLeft = null;
			target.mCommonTitleTvLeft = null;
			target.mCommonTitleTvTitle = null;
			target.mCommonTitleIvRight = null;
			target.mCommonTitleRvRight = null;
			target.mCommonTitleTvRight = null;
			target.mIvSettingHead = null;
			target.mSettingHeadLayout = null;
			target.mTvSettingNickname = null;
			target.mSettingNicknameLayout = null;
			target.mTvSettingPhone = null;
			target.mSettingPhoneLayout = null;
			target.mTvSettingMail = null;
			target.mSettingMailLayout = null;
			target.mTvSettingPwd = null;
			target.mSettingPwdLayout = null;
			target.mIvSettingPhone = null;
			target.mIvSettingMail = null;
			target.mTvPhoneLabel = null;

			// Detaching each listener drops the anonymous ClickListener, which holds a reference
			// to the target activity.
			view2131230884.setOnClickListener(null);
			view2131230884 = null;
			view2131231603.setOnClickListener(null);
			view2131231603 = null;
			view2131231606.setOnClickListener(null);
			view2131231606 = null;
			view2131231607.setOnClickListener(null);
			view2131231607 = null;
			view2131231605.setOnClickListener(null);
			view2131231605 = null;
			view2131231608.setOnClickListener(null);
			view2131231608 = null;

			// Cleared last, after every field and listener is released, so the guard above trips
			// on any later call.
			this.target = null;
		}
	}
}
