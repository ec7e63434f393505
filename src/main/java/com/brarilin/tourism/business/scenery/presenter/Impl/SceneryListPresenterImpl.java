/*
 * Loads pages of child scenery for a parent scenery and passes them to the view. loadSceneryList
 * builds a query for the current page and fetches it through SceneryDataProvider. In onNext the
 * JSON data is parsed into SceneryBean objects and the page counter advances when more pages
 * remain. The view then gets initListView or loadMore, or loadError when the page is empty. mPage
 * is shared between calls, so start resets it to 1 before a fresh first load.
 */
package com.brarilin.tourism.business.scenery.presenter.Impl;

import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.tourism.business.main.bean.SceneryBean;
import com.brarilin.tourism.business.scenery.data.SceneryEntity;
import com.brarilin.tourism.business.scenery.data.provider.SceneryDataProvider;
import com.brarilin.tourism.business.scenery.presenter.SceneryListPresenter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.test.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 景点列表Presenter
 */

public class SceneryListPresenterImpl implements SceneryListPresenter.Presenter {
    public SceneryListPresenter.View mView;
    /**
     * Sent as the page_size query value on every request.
     */
    public String page_size = "7";
    /**
     * The page to request next. It starts at 1, and onNext raises it only while the server reports
     * more pages.
     */
    public int mPage = 1;
    /**
     * Set by destroy(). onNext and onError check it before passing results to the view.
     */
    public boolean isDestory = false;

    public SceneryListPresenterImpl(SceneryListPresenter.View view) {
        mView = view;
    }

    @Override
    public void start() {
        mPage = 1;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        isDestory = true;
    }

    @Override
    public void onError(String errorMessage) {

    }

    /**
     * 根据父景点id 获取子景点列表
     *
     * @param parentId
     */
    @Override
    public void loadSceneryList(final int loadingState, int parentId) {
        Map<String, String> mapTex = new HashMap<>();
        mapTex.put("p_id", "7");
        mapTex.put("c_id", "12");
        mapTex.put("page", mPage + "");
        mapTex.put("is_recommend", "0");
        mapTex.put("page_size", page_size + "");
        mapTex.put("parent_id", parentId + "");
        // The parameters are appended to the relative path "home/api/tourism" to form the request
        // URL passed to the provider.
        String url = AppUtils.appendQuery("home/api/tourism", mapTex);

        SceneryDataProvider.getInstance().getSceneryList(url,
                new FlexObserver<SceneryEntity>() {
                    @Override
                    public boolean doInBackground(SceneryEntity bean) {
                        return false;
                    }

                    @Override
                    public void onNext(SceneryEntity sceneryEntity) {
                        if (1 == sceneryEntity.getResult()
                                && !isDestory) {
                            //解析景点数据
                            JsonArray mDataString = sceneryEntity.getData();
                            List<SceneryBean> sceneryBeanList = new ArrayList<>();
                            // A missing or empty data array leaves the list empty, which leads to
                            // a loadError call below.
                            if (mDataString != null && mDataString.size() > 0) {
                                Gson gson = new Gson();
                                sceneryBeanList = gson.fromJson(mDataString, new TypeToken<List<SceneryBean>>() {
                                }.getType());
                            }

                            boolean hasMore = false;
                            // Example: with last_page 3 and mPage 1, mPage becomes 2 and hasMore
                            // is true. Once mPage reaches 3 it stays there and hasMore is false.
                            // The page advances even when the returned list is empty.
                            if (sceneryEntity.getMeta().getLast_page() > mPage) {
                                mPage++;
                                hasMore = true;
                            }

                            if (sceneryBeanList == null || sceneryBeanList.size() < 1) {
                                // An empty result reports 1001 on a first load and 1002 when
                                // loading more.
                                if (loadingState == 0) {
                                    mView.loadError(1001);
                                } else if (loadingState == 2) {
                                    mView.loadError(1002);
                                }
                            } else {
                                if (loadingState == 0) {
                                    mView.initListView(hasMore, sceneryBeanList);
                                } else if (loadingState == 2) {
                                    mView.loadMore(hasMore, sceneryBeanList);
                                }

                            }
                        } else if (!isDestory) {
                            // Runs when result is not 1 while the screen is open, and shows the
                            // server's message.
                            ToastUtil.showMessage(sceneryEntity.getErrorMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Request or parse failures always report 1003, whatever the loadingState,
                        // while the screen is open.
                        if (!isDestory) {
                            mView.loadError(1003);
                        }
                    }

                });
    }


}
