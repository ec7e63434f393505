/*
 * Offers a lazily created shared instance that starts two language-keyed requests, one for banner
 * data and one for information data, through the service from RetrofitUtlis. Each request
 * subscribes on the network scheduler and is disposed on the IoScheduler scheduler. It then
 * reports to the caller's observer on the main-thread scheduler.
 */
package com.brarilin.tourism.business.main.data.provider;

import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.tourism.business.main.data.modle.InformationEntity;
import com.brarilin.tourism.common.BaseHttpGetResultBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.test.IoScheduler;
import com.test.MainThreadScheduler;

public class FoundDataProvider {

    public static FoundDataProvider instance;
    public static FoundDataProvider getInstance() {
        if (instance != null) {
            return instance;
        }
        // The second null check inside the lock stops a thread that waited here from replacing an
        // instance another thread has just made.
        synchronized (FoundDataProvider.class) {
            if (instance == null) {
                instance = new FoundDataProvider();
            }
        }
        return instance;
    }

    public void getMianFountBanner(String language, FlexObserver<BaseHttpGetResultBean> flexObserver){
        RetrofitUtlis.getInstance().getTeServceRetrofit().getFoundBannerData(language)
                .subscribeOn(ThreadManager.getNetWorkScheduler()).unsubscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get()).subscribe(flexObserver);
    }

    public void getMianFountInformation(String language, FlexObserver<InformationEntity> flexObserver){
        RetrofitUtlis.getInstance().getTeServceRetrofit().getFoundInformationData(language)
                .subscribeOn(ThreadManager.getNetWorkScheduler()).unsubscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get()).subscribe(flexObserver);
    }

}
