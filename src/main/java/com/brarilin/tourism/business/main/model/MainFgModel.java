/*
 * Issues the home screen's server requests: an article list fetch that retries on its own through
 * callbacks, and two reactive calls for an order id and for recommended translators. Every request
 * starts from RetrofitUtlis.getDefaultParam and adds its own keys. The article fetch retries by
 * calling itself, and every retry shares the instance field mAttemptTime, so a second fetch
 * started on the same instance would share that count. The reactive calls hand their results to
 * the caller's FlexObserver on the main-thread scheduler.
 */
package com.brarilin.tourism.business.main.model;

import android.content.Context;

import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.tourism.business.discovery.data.model.ArticleBean;
import com.brarilin.tourism.business.main.bean.CommendedTranslatorResultBean;
import com.brarilin.tourism.business.main.bean.GoodsOrderIdResultBean;
import com.brarilin.tourism.business.main.bean.MainFgArticleListResultBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.test.IoScheduler;
import com.test.MainThreadScheduler;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainFgModel {

    /**
     * Counts the retries made so far for the current article fetch. It is reset to 0 on success
     * and when the fetch gives up, so the next fetch starts with the full budget.
     */
    public int mAttemptTime;

    /**
     * Every failure path below follows one rule: below 3 it counts up and calls this method again,
     * and at 3 it resets and reports onFail. Starting from 0, that is one first try plus 3
     * retries, 4 requests in all, before the listener hears of a failure.
     */
    public void getMainArticleList(final Context context, final ArticleListListener articleListListener) {
        Map<String, String> param = RetrofitUtlis.getDefaultParam(context);
        Call<MainFgArticleListResultBean> call = RetrofitUtlis.getInstance().getTeServceRetrofit().getArticleList(param);
        call.enqueue(new Callback<MainFgArticleListResultBean>() {
            @Override
            public void onResponse(Call<MainFgArticleListResultBean> call, Response<MainFgArticleListResultBean> response) {
                if (response.code() == 200) {
                    MainFgArticleListResultBean bean = response.body();
                    if(bean!=null){
                        // A result of 1 means success. Any other result ends, once the retries run
                        // out, in onFail with code 0 and the server's msg.
                        if (1 == bean.getResult()) {
                            mAttemptTime = 0;
                            articleListListener.onSuccess(bean.getData());
                        } else {
                            if (mAttemptTime < 3) {
                                mAttemptTime++;
                                getMainArticleList(context, articleListListener);
                            }else{
                                mAttemptTime = 0;
                                articleListListener.onFail(0,bean.getMsg());
                            }
                        }
                    }else {
                        // An HTTP 200 with no body, a non-200 status and a transport failure all
                        // end in code -1 with an empty message.
                        if (mAttemptTime < 3) {
                            mAttemptTime++;
                            getMainArticleList(context, articleListListener);
                        }else{
                            mAttemptTime = 0;
                            articleListListener.onFail(-1,"");
                        }
                    }
                }else {
                    if (mAttemptTime < 3) {
                        mAttemptTime++;
                        getMainArticleList(context, articleListListener);
                    }else{
                        mAttemptTime = 0;
                        articleListListener.onFail(-1,"");
                    }
                }
            }

            @Override
            public void onFailure(Call<MainFgArticleListResultBean> call, Throwable t) {
                if (mAttemptTime < 3) {
                    mAttemptTime++;
                    getMainArticleList(context, articleListListener);
                }else{
                    mAttemptTime = 0;
                    articleListListener.onFail(-1,"");
                }
            }
        });
    }

    public interface ArticleListListener {
        void onSuccess(ArrayList<ArticleBean> listBeans);

        void onFail(int code, String msg);
    }


    public void getGoodsOrderId(Context context, String productId, FlexObserver<GoodsOrderIdResultBean> flexObserver) {
        Map<String, String> param = RetrofitUtlis.getDefaultParam(context);
        // The default map gets productId added; getTranslator adds srcLang and tarLang the same
        // way.
        param.put("productId", productId);
        RetrofitUtlis.getInstance().getTeServceRetrofit().getGoodsOrderId(param)
                .subscribeOn(ThreadManager.getNetWorkScheduler()).unsubscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get()).subscribe(flexObserver);
    }

    public void getTranslator(Context context, String srcLang, String tarLang, FlexObserver<CommendedTranslatorResultBean> flexObserver){
        Map<String, String> param = RetrofitUtlis.getDefaultParam(context);
        param.put("srcLang", srcLang);
        param.put("tarLang", tarLang);
        RetrofitUtlis.getInstance().getTeServceRetrofit().commendedTranslator(param)
                .subscribeOn(ThreadManager.getNetWorkScheduler()).unsubscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get()).subscribe(flexObserver);

    }
}
