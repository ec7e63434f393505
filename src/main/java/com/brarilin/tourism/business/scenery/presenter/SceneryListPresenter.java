/*
 * Contract between the scenery list screen and its presenter. The presenter fetches pages and
 * answers through initListView, loadMore or loadError.
 */
package com.brarilin.tourism.business.scenery.presenter;

import com.brarilin.tourism.business.callrecord.presentation.RecordPresenter;
import com.brarilin.tourism.business.main.bean.SceneryBean;
import com.brarilin.tourism.common.BasePresenter;
import com.brarilin.tourism.common.BaseView;

import java.util.List;

public interface SceneryListPresenter {
    interface View extends BaseView<RecordPresenter.Presenter> {
        void initListView(boolean hasMore, List<SceneryBean> sceneryBeans);

        void loadMore(boolean hasMore, List<SceneryBean> sceneryBeans);

        /**
         * The argument carries a result code from the presenter, such as 1001, 1002 or 1003.
         */
        void loadError(int loadingState);
    }

    interface Presenter extends BasePresenter {

        void loadSceneryList(int loadingState, int pId);
    }
}
