/*
 * Declares the view and presenter contract: the presenter loads information, banner and scenery
 * data, and the view receives each list through its own init method or a typed loadError.
 */
package com.brarilin.tourism.business.main.presenter;

import com.brarilin.tourism.business.main.bean.InformationBean;
import com.brarilin.tourism.business.main.bean.SceneryBean;
import com.brarilin.tourism.common.BasePresenter;
import com.brarilin.tourism.common.BaseView;
import com.brarilin.tourism.common.widget.banner2.bean.BannerBean;

import java.util.List;

public interface FoundPresenter {

    interface View extends BaseView<Presenter> {

        void initInformationListView(List<InformationBean> list, boolean needHeaded);

        void initBannerListView(List<BannerBean> modelList);

        void initSceneryListView(List<SceneryBean> sceneryList);

        void loadError(int type);
    }

    interface Presenter extends BasePresenter {

        void loadInformationData();

        void loadBannerData();

        void loadSceneryData();
    }
}
