/*
 * Declares the contract between the two package list pages and their presenter. Each page receives
 * its data through the generic ListView callbacks, and the presenter offers one load method per
 * package kind, each taking the loading state.
 */
package com.brarilin.tourism.business.mypackage.presentation;

import com.brarilin.tourism.business.mypackage.data.model.DrivingEntity;
import com.brarilin.tourism.business.mypackage.data.model.InsuranceEntity;
import com.brarilin.tourism.common.BasePresenter;
import com.brarilin.tourism.common.BaseView;

import java.util.List;

/**
 * 我的套餐两页（驾照、保险）与 Presenter 之间的约定。
 */
public interface PackagePresenter {

    /**
     * 一页套餐列表：首次加载交给 initListView，刷新交给 refreshAll，加载更多交给 loadMore；
     * loadError 收到 1001 空列表、1002 服务器拒绝、1003 没有更多、1004 网络错误。
     */
    interface ListView<T> {
        void initListView(List<T> dataList);

        void loadMore(List<T> dataList);

        void loadError(int errorCode);

        void refreshAll(List<T> list);
    }

    /**
     * Ties the page's base view to list callbacks typed to driving package rows.
     */
    interface DrivingView extends BaseView<Presenter>, ListView<DrivingEntity.DrivingInfo> {
    }

    interface InsuranceView extends BaseView<Presenter>, ListView<InsuranceEntity.InsuranceInfo> {
    }

    interface Presenter extends BasePresenter {
        /** loadingState：0 首次加载，1 刷新，2 加载更多。 */
        void loadDriving(int loadingState);

        /**
         * Takes the same loadingState values as loadDriving.
         */
        void loadInsurance(int loadingState);
    }
}
