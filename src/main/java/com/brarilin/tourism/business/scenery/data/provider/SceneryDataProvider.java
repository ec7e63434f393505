/*
 * Single shared entry point for fetching the scenery list through the app's Retrofit service. It
 * delivers the parsed SceneryEntity to the caller's FlexObserver.
 */
package com.brarilin.tourism.business.scenery.data.provider;

import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.tourism.business.scenery.data.SceneryEntity;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 景点数据提供
 */

public class SceneryDataProvider {

    public static SceneryDataProvider instance;

    /**
     * Once the instance exists, it is returned without locking. Only early calls take the class
     * lock, and the second null check inside it stops two racing threads from each creating an
     * instance.
     */
    public static SceneryDataProvider getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (SceneryDataProvider.class) {
            if (instance == null) {
                instance = new SceneryDataProvider();
            }
            return instance;
        }
    }

    public void getSceneryList(String url, FlexObserver<SceneryEntity> observer) {
        // The caller supplies the full request path. The request runs on the network scheduler,
        // and the observer's callbacks run on the main thread.
        RetrofitUtlis.getInstance().getTeServceRetrofit()
                .getSceneryListData(url)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
