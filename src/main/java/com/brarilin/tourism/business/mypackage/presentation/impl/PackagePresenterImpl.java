/*
 * Loads pages of the user's driving or insurance packages and hands them to the page that created
 * the presenter. Both load methods build the request with pageParam and pass it to a single
 * generic load, together with an extractor for the list inside the reply. load picks the view
 * callback from the loading state and keeps mPage in step. Each instance serves only the view
 * given to its constructor, so only the matching load method should be called, and destroy() stops
 * further results from reaching that view.
 */
package com.brarilin.tourism.business.mypackage.presentation.impl;

import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.tourism.business.mypackage.data.model.DrivingEntity;
import com.brarilin.tourism.business.mypackage.data.model.InsuranceEntity;
import com.brarilin.tourism.business.mypackage.presentation.PackagePresenter;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.test.MainThreadScheduler;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 我的套餐：分页取登录用户买到的驾照或保险套餐，交给所在的那一页。
 */
public class PackagePresenterImpl implements PackagePresenter.Presenter {
    public PackagePresenter.DrivingView mDrivingView;
    public PackagePresenter.InsuranceView mInsuranceView;
    /** 每页条数，作为请求参数。 */
    public String page_size = "10";
    /** 已显示到的页码：首次加载和刷新回到第 1 页，加载更多拿到数据才加一。 */
    public int mPage = 1;
    /** destroy() 之后到的结果不再交给界面。 */
    public boolean isDestory = false;

    /**
     * Leaves mInsuranceView null, so only loadDriving has a view to report to; the other
     * constructor is the mirror case.
     */
    public PackagePresenterImpl(PackagePresenter.DrivingView view) {
        mDrivingView = view;
    }

    public PackagePresenterImpl(PackagePresenter.InsuranceView view) {
        mInsuranceView = view;
    }

    @Override
    public void loadDriving(int loadingState) {
        load(loadingState, RetrofitUtlis.getInstance().getTeServceRetrofit().getDrivingList(pageParam(loadingState)),
                new PageData<DrivingEntity, DrivingEntity.DrivingInfo>() {
                    @Override
                    public List<DrivingEntity.DrivingInfo> of(DrivingEntity result) {
                        return result.data;
                    }
                }, mDrivingView);
    }

    @Override
    public void loadInsurance(int loadingState) {
        load(loadingState, RetrofitUtlis.getInstance().getTeServceRetrofit().getInsuranceList(pageParam(loadingState)),
                new PageData<InsuranceEntity, InsuranceEntity.InsuranceInfo>() {
                    @Override
                    public List<InsuranceEntity.InsuranceInfo> of(InsuranceEntity result) {
                        return result.data;
                    }
                }, mInsuranceView);
    }

    /** 从应答里取出这一页的套餐。 */
    private interface PageData<E, T> {
        List<T> of(E result);
    }

    private HashMap<String, String> pageParam(int loadingState) {
        HashMap<String, String> param = RetrofitUtlis.getDefaultParam(mContext);
        // Load more asks for the page after the one shown, while first load and refresh always ask
        // for page 1. For example, with mPage 3, state 2 requests page 4 and state 1 requests page
        // 1.
        param.put("page", String.valueOf(loadingState == 2 ? mPage + 1 : 1));
        param.put("page_size", page_size);
        return param;
    }

    private <E extends BaseHttpResultBean, T> void load(final int loadingState, Observable<E> request,
                                                        final PageData<E, T> data, final PackagePresenter.ListView<T> view) {
        request.subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new FlexObserver<E>() {
                    @Override
                    public void onNext(E result) {
                        // Results arriving after destroy() are dropped, before any toast or view
                        // call.
                        if (isDestory) {
                            return;
                        }
                        // Any result other than 1 shows the server message and reports 1002; mPage
                        // is left as it was.
                        if (1 != result.getResult()) {
                            ToastUtil.showMessage(result.getErrorMsg());
                            view.loadError(1002);
                            return;
                        }
                        List<T> list = data.of(result);
                        if (loadingState == 2) {
                            // An empty or missing page means no more data: 1003 is reported and
                            // mPage is not advanced, so the next load more asks for the same page
                            // again.
                            if (list == null || list.isEmpty()) {
                                view.loadError(1003);
                            } else {
                                // mPage only grows when a page was actually shown, e.g. from 1 to
                                // 2 after page 2 arrives.
                                mPage++;
                                view.loadMore(list);
                            }
                        } else {
                            // First load and refresh restart paging. The list is passed on as is,
                            // possibly null or empty, since this presenter does not raise 1001
                            // itself.
                            mPage = 1;
                            if (loadingState == 1) {
                                view.refreshAll(list);
                            } else {
                                view.initListView(list);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isDestory) {
                            // Any transport or parse error becomes 1004 unless the presenter is
                            // destroyed.
                            view.loadError(1004);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public boolean doInBackground(E result) {
                        return false;
                    }
                });
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void start() {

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
}
