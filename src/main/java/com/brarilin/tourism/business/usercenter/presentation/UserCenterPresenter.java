/*
 * Contract between the user center screen and its presenter: the presenter loads statistics and
 * drives the red-dot badges.
 */
package com.brarilin.tourism.business.usercenter.presentation;

import com.brarilin.tourism.business.usercenter.data.model.UserStaticsEntity;
import com.brarilin.tourism.common.BasePresenter;
import com.brarilin.tourism.common.BaseView;

/**
 * 个人中心的界面与 Presenter 之间的约定。
 */
public interface UserCenterPresenter {

    /**
     * Implemented by the user center screen. The presenter calls these after loading data.
     */
    interface View extends BaseView<Presenter> {
        void initData(UserStaticsEntity.UserStaticsInfo userStaticsInfo);

        void loadError();

        /**
         * Each showXxxRedPoint call toggles the badge on a single entry.
         */
        void showCollectRedPoint(boolean isVisible);

        void showMyPackageRedPoint(boolean isVisible);

        void showShoppingRedPoint(boolean isVisible);

        void showTelephoneRecordsRedPoint(boolean isVisible);

        void showOrderCouponRedPoint(boolean isVisible);
    }

    interface Presenter extends BasePresenter {
        /** 取用户统计，成功后交给 View.initData。 */
        void getUserStaticsData();

        /** 取旅游套餐列表，为第一个套餐下单后打开支付页面。 */
        void goH5PayPackage();
    }
}
