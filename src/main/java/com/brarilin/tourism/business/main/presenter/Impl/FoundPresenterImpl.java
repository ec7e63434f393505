/*
 * Fetches the discovery screen's three data sets (a paged list of recommended articles, a
 * recommended scenery list and a banner list) and hands each parsed list to the view. Each load
 * method builds a request URL and passes it, with an anonymous FlexObserver, to a data-provider
 * singleton. In onNext the observer checks that result equals 1, then converts the JsonArray
 * payload into a bean list with Gson. The only state kept across calls is mPage:
 * loadInformationData advances it while more pages remain, and start() resets it to 1. Every
 * onError reports code 1003 to the view.
 */
package com.brarilin.tourism.business.main.presenter.Impl;

import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.tourism.business.main.bean.InformationBean;
import com.brarilin.tourism.business.main.bean.SceneryBean;
import com.brarilin.tourism.business.main.data.modle.InformationEntity;
import com.brarilin.tourism.business.main.data.provider.FoundDataProvider;
import com.brarilin.tourism.business.main.presenter.FoundPresenter;
import com.brarilin.tourism.business.scenery.data.SceneryEntity;
import com.brarilin.tourism.business.scenery.data.provider.SceneryDataProvider;
import com.brarilin.tourism.common.BaseHttpGetResultBean;
import com.brarilin.tourism.common.widget.banner2.bean.BannerBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.test.ApiConstants;
import com.test.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoundPresenterImpl implements FoundPresenter.Presenter {

    public FoundPresenter.View mView;
    /**
     * Next article page to request. It starts at 1, rises only after a successful article response
     * whose last page exceeds it, and start() sets it back to 1. The scenery and banner loaders
     * ignore it.
     */
    public int mPage = 1;

    public FoundPresenterImpl(FoundPresenter.View view) {
        mView = view;
    }

    @Override
    public void loadInformationData() {
        Map<String, String> params = new HashMap<>();
        // Only the page value changes between calls, so repeated calls walk through the article
        // pages six items at a time. The other filters are fixed.
        params.put("page", mPage + "");
        params.put("is_recommend", "1");
        params.put("p_id", "7");
        params.put("c_id", "12");
        params.put("page_size", "6");
        String url = "home/api/article";
        String FullUrl = AppUtils.appendQuery(url, params);
        FoundDataProvider.getInstance().getMianFountInformation(FullUrl, new FlexObserver<InformationEntity>() {
            @Override
            public boolean doInBackground(InformationEntity entity) {
                return false;
            }

            @Override
            public void onNext(InformationEntity entity) {
                int result = entity.getResult();
                if (1 == result) {
                    JsonArray data = entity.getData();
                    // Starts as an empty list, so a null or empty data array reaches the view as
                    // an empty list rather than null.
                    List<InformationBean> informationBeans = new ArrayList<>();
                    if (data != null && data.size() > 0) {
                        // The anonymous TypeToken subclass keeps the generic type
                        // List<InformationBean> at runtime, which Gson needs because erasure would
                        // otherwise lose the element type.
                        informationBeans = new Gson().fromJson(data, new TypeToken<List<InformationBean>>() {
                        }.getType());
                    }
                    boolean hasmore = true;
                    // getMeta() must be non-null here. For example, with last_page 3 and mPage 1,
                    // mPage becomes 2 and hasmore stays true. Once mPage reaches 3 the test fails,
                    // mPage stays at 3 and hasmore is false.
                    if (entity.getMeta().getLast_page() > mPage) {
                        mPage++;
                    } else {
                        hasmore = false;
                    }
                    mView.initInformationListView(informationBeans, hasmore);
                } else {
                    // On a non-1 result the view gets a null list with hasmore true, and mPage is
                    // not advanced, so the next call asks for the same page again.
                    mView.initInformationListView(null, true);
                    ToastUtil.showMessage(entity.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // All three loaders report the same code 1003, so the view cannot tell from the
                // code which request failed.
                mView.loadError(1003);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadSceneryData() {
        Map<String, String> params = new HashMap<>();
        // The page is fixed at 1 and independent of mPage, so each call asks for the same first
        // six recommended items. parent_id is the extra filter compared with the article request.
        params.put("page", "1");
        params.put("is_recommend", "1");
        params.put("p_id", "7");
        params.put("c_id", "12");
        params.put("page_size", "6");
        params.put("parent_id", "0");
        String url = "home/api/tourism";
        String requestUrl = AppUtils.appendQuery(url, params);
        SceneryDataProvider.getInstance().getSceneryList(requestUrl, new FlexObserver<SceneryEntity>() {
            @Override
            public boolean doInBackground(SceneryEntity sceneryEntity) {
                return false;
            }

            @Override
            public void onNext(SceneryEntity entity) {
                int result = entity.getResult();
                if (1 == result) {
                    JsonArray data = entity.getData();
                    List<SceneryBean> sceneryBeans = new ArrayList<>();
                    if (data != null && data.size() > 0) {
                        sceneryBeans = new Gson().fromJson(data, new TypeToken<List<SceneryBean>>() {
                        }.getType());
                    }
                    // Unlike the article path, a non-1 result here only shows a toast, and the
                    // view receives no list at all.
                    mView.initSceneryListView(sceneryBeans);
                } else {
                    ToastUtil.showMessage(entity.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                mView.loadError(1003);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void loadBannerData() {
        // The query string is written inline and BASE_URL is prepended here, whereas the other two
        // loaders pass a path and parameter map to AppUtils.appendQuery.
        String url = ApiConstants.BASE_URL + "home/api/banner?p_id=7&c_id=12";
        FoundDataProvider.getInstance().getMianFountBanner(url, new FlexObserver<BaseHttpGetResultBean>() {
            @Override
            public boolean doInBackground(BaseHttpGetResultBean baseBean) {
                return false;
            }

            @Override
            public void onNext(BaseHttpGetResultBean baseBean) {
                if (1 == baseBean.getResult()) {
                    JsonArray jsonElements = baseBean.getData();
                    List<BannerBean> mBannerListdatas = new ArrayList<>();
                    if (jsonElements != null && jsonElements.size() > 0) {
                        mBannerListdatas = new Gson().fromJson(jsonElements, new TypeToken<List<BannerBean>>() {
                        }.getType());
                    }

                    mView.initBannerListView(mBannerListdatas);
                } else {
                    // As with scenery, a failed result only shows the error message, and
                    // initBannerListView is not called.
                    ToastUtil.showMessage(baseBean.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                mView.loadError(1003);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onError(String errorMsg) {
    }

    @Override
    public void start() {
        // Resets paging so the next loadInformationData requests the first page. It does not clear
        // anything already shown in the view.
        mPage = 1;
    }

    @Override
    public void stop() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }
}
