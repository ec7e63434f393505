/*
 * Connects the user center fragment to the views of its inflated layout and sends their clicks to
 * the fragment. bind creates an InnerUnbinder, whose constructor does all the work: for each view
 * it looks the view up by resource id in the source, casts it and stores it in the matching target
 * field, and for clickable views installs a handler that forwards to target.onViewClicked. The
 * unbinder keeps its own reference to every view that got a listener, so unbind can null the
 * target's fields, detach each listener and then drop the target; unbind must not run twice.
 */
package com.brarilin.tourism.business.usercenter.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.brarilin.tourism.R;
import com.brarilin.tourism.common.widget.RedPointTextView;
import com.test.OnClickHandler;
import com.test.ViewFinder;
import com.test.ViewBinder;

/**
 * Generic over any UserCenterFragment subtype, so one binder serves the fragment and its
 * subclasses; the fragment's own field types decide what castView returns.
 */
public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final ViewFinder finder, final T target, Object source) {
        // No lookup happens here; the InnerUnbinder constructor does all binding at once, so the
        // source view must already hold the whole layout when bind is called.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Owns the bindings made for one target: it holds the target and the clickable views, and
     * unbind undoes everything the constructor did for that target.
     */
    protected static class InnerUnbinder<T extends UserCenterFragment> implements Unbinder {
        /**
         * Set in the constructor and nulled at the end of unbind; unbind uses null here to detect
         * a second call.
         */
        public T target;

        /**
         * These 21 fields keep each view that received a click handler, so unbind can still reach
         * the views after the target's fields are nulled; img_main_user_setting has no target
         * field, so this is the only reference to it.
         */
        public View img_user_head;
        public View tv_user_nickname;
        public View tv_money_tips;
        public View head_layout;
        public View tv_login;
        public View user_money_logout_layout;
        public View img_money_icon;
        public View tv_money_extra_title;
        public View tv_money_des;
        public View tv_money_num;
        public View tv_money;
        public View itv_money_2time;
        public View user_money_login_layout;
        public View usercenter_ll_collect;
        public View usercenter_ll_my_package;
        public View usercenter_ll_telephone_records;
        public View usercenter_ll_coupon;
        public View main_usercenter_shopping;
        public View feedback_layout;
        public View share_layout;
        public View img_main_user_setting;

        /**
         * The lookups and the listener installs run in layout-field order, and any required view
         * missing from the source stops the binding partway through. The click handlers capture
         * the target parameter rather than this.target, so they keep a reference to the fragment
         * until unbind detaches them.
         */
        public InnerUnbinder(T target, ViewFinder finder, Object source) {
            this.target = target;

            // Reused for each lookup, so a handler is always attached to the view found just
            // before it.
            View view;
            // The description string names the field and the click method that depend on this id.
            view = finder.findRequiredView(source, R.id.img_user_head, "field 'mImgUserHead' and method 'onViewClicked'");
            // castView converts the looked-up View to the field's declared type (CircleImageView
            // here), inferred from the assignment.
            target.mImgUserHead = finder.castView(view, R.id.img_user_head, "field 'mImgUserHead'");
            this.img_user_head = view;
            // Every handler in this constructor calls the same onViewClicked, so the fragment
            // tells the views apart by view.getId().
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // The head layout is stored on the target with no click handler and no local
            // reference; unbind only nulls it.
            target.mUserHeadLayout = finder.findRequiredViewAsType(source, R.id.user_head_layout, "field 'mUserHeadLayout'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.tv_user_nickname, "field 'mTvUserNickname' and method 'onViewClicked'");
            target.mTvUserNickname = finder.castView(view, R.id.tv_user_nickname, "field 'mTvUserNickname'");
            this.tv_user_nickname = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_money_tips, "field 'mTvMoneyTips' and method 'onViewClicked'");
            target.mTvMoneyTips = finder.castView(view, R.id.tv_money_tips, "field 'mTvMoneyTips'");
            this.tv_money_tips = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.head_layout, "field 'mHeadLayout' and method 'onViewClicked'");
            target.mHeadLayout = finder.castView(view, R.id.head_layout, "field 'mHeadLayout'");
            this.head_layout = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
            target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
            this.tv_login = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.user_money_logout_layout, "field 'mUserMoneyLogoutLayout' and method 'onViewClicked'");
            target.mUserMoneyLogoutLayout = finder.castView(view, R.id.user_money_logout_layout, "field 'mUserMoneyLogoutLayout'");
            this.user_money_logout_layout = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.img_money_icon, "field 'mImgMoneyIcon' and method 'onViewClicked'");
            target.mImgMoneyIcon = finder.castView(view, R.id.img_money_icon, "field 'mImgMoneyIcon'");
            this.img_money_icon = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_money_extra_title, "field 'mTvMoneyExtraTitle' and method 'onViewClicked'");
            target.mTvMoneyExtraTitle = finder.castView(view, R.id.tv_money_extra_title, "field 'mTvMoneyExtraTitle'");
            this.tv_money_extra_title = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_money_des, "field 'mTvMoneyDes' and method 'onViewClicked'");
            target.mTvMoneyDes = finder.castView(view, R.id.tv_money_des, "field 'mTvMoneyDes'");
            this.tv_money_des = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_money_num, "field 'mTvMoneyNum' and method 'onViewClicked'");
            target.mTvMoneyNum = finder.castView(view, R.id.tv_money_num, "field 'mTvMoneyNum'");
            this.tv_money_num = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney' and method 'onViewClicked'");
            target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
            this.tv_money = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.itv_money_2time, "field 'mItvMoney2time' and method 'onViewClicked'");
            target.mItvMoney2time = finder.castView(view, R.id.itv_money_2time, "field 'mItvMoney2time'");
            this.itv_money_2time = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.user_money_login_layout, "field 'mUserMoneyLoginLayout' and method 'onViewClicked'");
            target.mUserMoneyLoginLayout = finder.castView(view, R.id.user_money_login_layout, "field 'mUserMoneyLoginLayout'");
            this.user_money_login_layout = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // The red-point text views are bound straight to their declared type and get no
            // listener. Each one comes before the row layout that holds the click handler for that
            // entry.
            target.mUsercenterRptvCollection = finder.findRequiredViewAsType(source, R.id.usercenter_rptv_collection, "field 'mUsercenterRptvCollection'", RedPointTextView.class);
            view = finder.findRequiredView(source, R.id.usercenter_ll_collect, "field 'mUsercenterLlCollect' and method 'onViewClicked'");
            target.mUsercenterLlCollect = finder.castView(view, R.id.usercenter_ll_collect, "field 'mUsercenterLlCollect'");
            this.usercenter_ll_collect = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.mUsercenterRptvMyPackage = finder.findRequiredViewAsType(source, R.id.usercenter_rptv_my_package, "field 'mUsercenterRptvMyPackage'", RedPointTextView.class);
            view = finder.findRequiredView(source, R.id.usercenter_ll_my_package, "field 'mUsercenterLlMyPackage' and method 'onViewClicked'");
            target.mUsercenterLlMyPackage = finder.castView(view, R.id.usercenter_ll_my_package, "field 'mUsercenterLlMyPackage'");
            this.usercenter_ll_my_package = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.mUsercenterRptvTelephoneRecords = finder.findRequiredViewAsType(source, R.id.usercenter_rptv_telephone_records, "field 'mUsercenterRptvTelephoneRecords'", RedPointTextView.class);
            view = finder.findRequiredView(source, R.id.usercenter_ll_telephone_records, "field 'mUsercenterLlTelephoneRecords' and method 'onViewClicked'");
            target.mUsercenterLlTelephoneRecords = finder.castView(view, R.id.usercenter_ll_telephone_records, "field 'mUsercenterLlTelephoneRecords'");
            this.usercenter_ll_telephone_records = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.mUsercenterRptvCoupon = finder.findRequiredViewAsType(source, R.id.usercenter_rptv_coupon, "field 'mUsercenterRptvCoupon'", RedPointTextView.class);
            view = finder.findRequiredView(source, R.id.usercenter_ll_coupon, "field 'mUsercenterLlCoupon' and method 'onViewClicked'");
            target.mUsercenterLlCoupon = finder.castView(view, R.id.usercenter_ll_coupon, "field 'mUsercenterLlCoupon'");
            this.usercenter_ll_coupon = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.main_usercenter_shopping, "field 'mMainUsercenterShopping' and method 'onViewClicked'");
            target.mMainUsercenterShopping = finder.castView(view, R.id.main_usercenter_shopping, "field 'mMainUsercenterShopping'");
            this.main_usercenter_shopping = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.feedback_layout, "field 'mFeedbackLayout' and method 'onViewClicked'");
            target.mFeedbackLayout = finder.castView(view, R.id.feedback_layout, "field 'mFeedbackLayout'");
            this.feedback_layout = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.share_layout, "field 'mShareLayout' and method 'onViewClicked'");
            target.mShareLayout = finder.castView(view, R.id.share_layout, "field 'mShareLayout'");
            this.share_layout = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Bound for its click only: the description names no field and no target field is
            // assigned, so clicks on the settings image still reach onViewClicked.
            view = finder.findRequiredView(source, R.id.img_main_user_setting, "method 'onViewClicked'");
            this.img_main_user_setting = view;
            view.setOnClickListener(new OnClickHandler() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        /**
         * Runs in three stages: null the target's view fields, detach and forget each stored
         * view's listener, then clear the target. The check comes first, so a second call throws
         * before touching anything.
         */
        @Override
        public void unbind() {

            // A second call finds target already null (set at the end of the first call) and fails
            // here instead of dereferencing null views below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // All 25 view fields the constructor assigned are cleared, including the five bound
            // without listeners, so the fragment holds no views after its layout is gone.
            target.mImgUserHead = null;
            target.mUserHeadLayout = null;
            target.mTvUserNickname = null;
            target.mTvMoneyTips = null;
            target.mHeadLayout = null;
            target.mTvLogin = null;
            target.mUserMoneyLogoutLayout = null;
            target.mImgMoneyIcon = null;
            target.mTvMoneyExtraTitle = null;
            target.mTvMoneyDes = null;
            target.mTvMoneyNum = null;
            target.mTvMoney = null;
            target.mItvMoney2time = null;
            target.mUserMoneyLoginLayout = null;
            target.mUsercenterRptvCollection = null;
            target.mUsercenterLlCollect = null;
            target.mUsercenterRptvMyPackage = null;
            target.mUsercenterLlMyPackage = null;
            target.mUsercenterRptvTelephoneRecords = null;
            target.mUsercenterLlTelephoneRecords = null;
            target.mUsercenterRptvCoupon = null;
            target.mUsercenterLlCoupon = null;
            target.mMainUsercenterShopping = null;
            target.mFeedbackLayout = null;
            target.mShareLayout = null;

            // Setting each listener to null drops the handler and with it the handler's reference
            // to the fragment, so a view that outlives the binding no longer keeps the fragment
            // alive.
            img_user_head.setOnClickListener(null);
            img_user_head = null;
            tv_user_nickname.setOnClickListener(null);
            tv_user_nickname = null;
            tv_money_tips.setOnClickListener(null);
            tv_money_tips = null;
            head_layout.setOnClickListener(null);
            head_layout = null;
            tv_login.setOnClickListener(null);
            tv_login = null;
            user_money_logout_layout.setOnClickListener(null);
            user_money_logout_layout = null;
            img_money_icon.setOnClickListener(null);
            img_money_icon = null;
            tv_money_extra_title.setOnClickListener(null);
            tv_money_extra_title = null;
            tv_money_des.setOnClickListener(null);
            tv_money_des = null;
            tv_money_num.setOnClickListener(null);
            tv_money_num = null;
            tv_money.setOnClickListener(null);
            tv_money = null;
            itv_money_2time.setOnClickListener(null);
            itv_money_2time = null;
            user_money_login_layout.setOnClickListener(null);
            user_money_login_layout = null;
            usercenter_ll_collect.setOnClickListener(null);
            usercenter_ll_collect = null;
            usercenter_ll_my_package.setOnClickListener(null);
            usercenter_ll_my_package = null;
            usercenter_ll_telephone_records.setOnClickListener(null);
            usercenter_ll_telephone_records = null;
            usercenter_ll_coupon.setOnClickListener(null);
            usercenter_ll_coupon = null;
            main_usercenter_shopping.setOnClickListener(null);
            main_usercenter_shopping = null;
            feedback_layout.setOnClickListener(null);
            feedback_layout = null;
            share_layout.setOnClickListener(null);
            share_layout = null;
            img_main_user_setting.setOnClickListener(null);
            img_main_user_setting = null;

            // Cleared last, so a failure in the earlier steps leaves target set and the guard
            // above does not fire on a retry.
            this.target = null;
        }
    }
}
