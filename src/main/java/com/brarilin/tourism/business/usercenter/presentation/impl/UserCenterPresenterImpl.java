/*
 * Drives the user-center screen's data requests. getUserStaticsData hands fetched user statistics
 * to the view. goH5PayPackage starts a two-step network chain: it loads the Travel package list,
 * takes the first package's id and passes it to getGoodsOrderId, which requests an order id and
 * opens a web page for that package and order. Both chained requests run on the network scheduler
 * and show a busy-network toast on error. They also read the shared static BasePresenter.mContext,
 * both for request parameters and for starting the activity.
 */
package com.brarilin.tourism.business.usercenter.presentation.impl;

import android.content.Intent;
import android.os.Bundle;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.TLog;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.tourism.R;
import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.business.commonweb.CommonWebViewActivity;
import com.brarilin.tourism.business.im.bean.PackageBean;
import com.brarilin.tourism.business.im.bean.PackageListResultBean;
import com.brarilin.tourism.business.main.bean.GoodsOrderIdResultBean;
import com.brarilin.tourism.business.usercenter.data.model.UserStaticsEntity;
import com.brarilin.tourism.business.usercenter.presentation.UserCenterPresenter;
import com.brarilin.tourism.common.BasePresenter;
import com.brarilin.tourism.common.ServiceConfigBean.FristBuyADBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.brarilin.tourism.common.inter.UserStaticsDataListener;
import com.test.AppUtils;
import com.test.Constants;
import com.test.JsonParser;
import com.test.MainThreadScheduler;
import com.test.SchedulerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserCenterPresenterImpl implements UserCenterPresenter.Presenter {
    /**
     * The view that statistics are pushed to; callbacks read it when responses arrive, after the
     * method that started the request has already returned.
     */
    public UserCenterPresenter.View mView;

    public UserCenterPresenterImpl(UserCenterPresenter.View view) {
        this.mView = view;
    }

    @Override
    public void onError(String st) {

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

    }

    @Override
    public void getUserStaticsData() {
        // On success the statistics go straight to mView.initData; on failure nothing happens, so
        // the view keeps whatever it showed before.
        AppUtils.getUserStatics(BasePresenter.mContext, new UserStaticsDataListener() {

            @Override
            public void onSuccess(UserStaticsEntity.UserStaticsInfo userStaticsInfo) {
                mView.initData(userStaticsInfo);
            }

            @Override
            public void onFail(int errorNO, String errorMessage) {

            }
        });

    }

    @Override
    public void goH5PayPackage() {
        // Starts from the shared default parameters and adds type Travel; the same type is sent
        // again in the order-id request.
        HashMap packages = RetrofitUtlis.getDefaultParam(BasePresenter.mContext);
        packages.put("type", "Travel");

        RetrofitUtlis.getInstance().getTeServceRetrofit()
                .getPackageList(packages)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(SchedulerUtils.getScheduler())
                .subscribe(new FlexObserver<PackageListResultBean>() {
                    @Override
                    public boolean doInBackground(PackageListResultBean packageListResultBean) {
                        return false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        TLog.e("");
                        ToastUtil.showMessage(R.string.common_net_busy);
                    }

                    @Override
                    public void onNext(PackageListResultBean packageListResultBean) {

                        // A response without a data object, as a failed one may be, counts as an
                        // empty list.
                        ArrayList<PackageBean> listGoods = packageListResultBean.getData() == null ? new ArrayList<PackageBean>() : packageListResultBean.getData().getList();
                        // Only a result code of 1 with at least one package continues; any other
                        // code or an empty list ends the chain without a message. For example, a
                        // list of three packages uses only the first one's id.
                        if (1 == packageListResultBean.getResult() && listGoods.size() > 0) {
                            TeApplication teApplication = (TeApplication) BasePresenter.mContext.getApplicationContext();
                            String firstBuyAD = teApplication.getServiceConfig().getFirstBuyAD();
                            JsonParser jsonParser = new JsonParser();
                            FristBuyADBean fristBuyADBean = jsonParser.fromJson(firstBuyAD, FristBuyADBean.class);
                            // The first package's id becomes the productId of the order request,
                            // and the fixed pay-package URL is the page opened once an order id
                            // comes back.
                            getGoodsOrderId(listGoods.get(0).getZhId(), Constants.PAY_PACKAGE_URL);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests an order id for productId on behalf of the logged-in user, then opens url with both
     * ids attached. The user lookup calls getLoginUser().getUserId() directly, so it expects a
     * logged-in user.
     */
    public void getGoodsOrderId(final String productId, final String url) {
        Map param = RetrofitUtlis.getDefaultParam(BasePresenter.mContext);
        param.put("userId", AppUtils.getUserManager(BasePresenter.mContext).getLoginUser().getUserId());
        param.put("productId", productId);
        param.put("type", "Travel");
        RetrofitUtlis.getInstance().getTeServceRetrofit()
                .getGoodsOrderId(param)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .unsubscribeOn(SchedulerUtils.getScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new FlexObserver<GoodsOrderIdResultBean>() {
                    @Override
                    public boolean doInBackground(GoodsOrderIdResultBean goodsOrderIdResultBean) {
                        return false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showMessage(R.string.common_net_busy);
                    }

                    @Override
                    public void onNext(GoodsOrderIdResultBean goodsOrderIdResultBean) {
                        // A result other than 1 is dropped without a message or toast.
                        if (1 == goodsOrderIdResultBean.getResult()) {
                            HashMap<String, String> parH5Mapams = new HashMap<>();
                            parH5Mapams.put("id", productId);
                            parH5Mapams.put("orderId", goodsOrderIdResultBean.getData());
                            // id carries the product id and orderId the id returned by the server;
                            // AppUtils.buildUrl combines them with url.
                            String targetUrl = AppUtils.buildUrl(BasePresenter.mContext, url, parH5Mapams, true);
                            Bundle bundle = new Bundle();

                            // CommonWebViewActivity receives the address under the key web_url,
                            // inside the bundle stored as BaseActivity.BUNDLE.
                            bundle.putString("web_url", targetUrl);
                            Intent intent = new Intent(BasePresenter.mContext, CommonWebViewActivity.class);
                            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called
                            // from a Context that is not an Activity, so the flag keeps this
                            // launch working whatever kind of context BasePresenter.mContext is.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(BaseActivity.BUNDLE, bundle);
                            BasePresenter.mContext.startActivity(intent);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
