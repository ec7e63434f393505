/*
 * Connects a ShareActivity to its layout. bind returns an InnerUnbinder whose constructor fills
 * nine view fields on the activity and gives the share button a click listener that forwards to
 * onClick. unbind reverses this: it nulls those fields, detaches the button's listener, and drops
 * the activity reference last.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.test.Binder;
import com.test.ClickAction;
import com.test.Finder;

public class ShareActivity$$ViewBinder<T extends com.brarilin.tourism.business.usercenter.view.activity.ShareActivity> implements Binder<T> {
	/**
	 * Each call yields a separate unbinder that holds its own references.
	 */
	@Override public Unbinder bind(final Finder finder, final T target, final Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends com.brarilin.tourism.business.usercenter.view.activity.ShareActivity> implements Unbinder {
		public T target;

		/**
		 * Kept only so unbind can remove the share button's listener; the activity keeps no field
		 * for this view.
		 */
		public View view2131231626;

		public InnerUnbinder(final T target, Finder finder, Object source) {
			this.target = target;

			View view;
			// These are typed lookups with no listeners attached. The back ripple's click is wired
			// by the activity itself in initView, not here.
			target.mCommonTitleRvLeft = finder.findRequiredViewAsType(source, R.id.common_title_rv_left, "field 'mCommonTitleRvLeft'", RippleView.class);
			target.mCommonTitleTvTitle = finder.findRequiredViewAsType(source, R.id.common_title_tv_title, "field 'mCommonTitleTvTitle'", TextView.class);
			target.mShareAppTvShareFriend = finder.findRequiredViewAsType(source, R.id.share_app_tv_share_friend, "field 'mShareAppTvShareFriend'", TextView.class);
			target.mShareAppTvFriendRegiter = finder.findRequiredViewAsType(source, R.id.share_app_tv_friend_regiter, "field 'mShareAppTvFriendRegiter'", TextView.class);
			target.mShareAppTvFriendCalled = finder.findRequiredViewAsType(source, R.id.share_app_tv_friend_called, "field 'mShareAppTvFriendCalled'", TextView.class);
			target.mShareAppTvShareGetBabiTips = finder.findRequiredViewAsType(source, R.id.share_app_tv_share_get_babi_tips, "field 'mShareAppTvShareGetBabiTips'", TextView.class);
			target.mShareAppTvShareFriendContent = finder.findRequiredViewAsType(source, R.id.share_app_tv_share_friend_content, "field 'mShareAppTvShareFriendContent'", TextView.class);
			target.mShareAppTvFriendRegistContent = finder.findRequiredViewAsType(source, R.id.share_app_tv_friend_regist_content, "field 'mShareAppTvFriendRegistContent'", TextView.class);
			target.mShareAppTvFriendCalledContent = finder.findRequiredViewAsType(source, R.id.share_app_tv_friend_called_content, "field 'mShareAppTvFriendCalledContent'", TextView.class);
			view = finder.findRequiredView(source, R.id.share_app_bt_share, "method 'onClick'");
			view2131231626 = view;
			// The listener captures target, which is why unbind has to remove it before the
			// activity can be let go.
			view.setOnClickListener(new ClickAction() {
				@Override public void doClick(View p0) {
					target.onClick(p0);
				}
			});
		}

		@Override public void unbind() {
			T target = this.target;
			// Throws on a second unbind, because the first one nulls target at the end.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.mCommonTitleRvLeft = null;
			target.mCommonTitleTvTitle = null;
			target.mShareAppTvShareFriend = null;
			target.mShareAppTvFriendRegiter = null;
			target.mShareAppTvFriendCalled = null;
			target.mShareAppTvShareGetBabiTips = null;
			target.mShareAppTvShareFriendContent = null;
			target.mShareAppTvFriendRegistContent = null;
			target.mShareAppTvFriendCalledContent = null;

			view2131231626.setOnClickListener(null);
			view2131231626 = null;

			this.target = null;
		}
	}
}
