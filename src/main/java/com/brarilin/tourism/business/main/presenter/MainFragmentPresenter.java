/*
 * Drives the home fragment's data. It fetches articles through MainFgModel and falls back to a
 * cache kept per language; it chooses which ad and which guides the view shows from login state,
 * user statistics and app config; and it requests order ids and recommended translators. initData
 * is the entry point that fans out to these steps. The success callbacks, the article failure
 * callback and the statistics callback all check isDestory, set through setDestory, before they
 * touch the view. Each language-dependent choice tests whether the app language contains "zh" and
 * otherwise takes the English variant.
 */
package com.brarilin.tourism.business.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.framework.utlis.TLog;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.tourism.R;
import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.business.discovery.data.model.ArticleBean;
import com.brarilin.tourism.business.guide.domain.GuideUsecase;
import com.brarilin.tourism.business.main.bean.CommendedTranslatorResultBean;
import com.brarilin.tourism.business.main.bean.GoodsOrderIdResultBean;
import com.brarilin.tourism.business.main.model.MainFgModel;
import com.brarilin.tourism.business.usercenter.data.model.UserStaticsEntity;
import com.brarilin.tourism.common.ServiceConfigBean.FristBuyADBean;
import com.brarilin.tourism.common.ServiceConfigBean.NewUserAD;
import com.brarilin.tourism.common.bean.CommenedTranslatorInfo;
import com.brarilin.tourism.common.inter.UserStaticsDataListener;
import com.test.JsonHelper;
import com.google.gson.reflect.TypeToken;
import com.test.UserHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainFragmentPresenter {
    public Context mContext;
    public MainFragementView mMainFragementView;
    public MainFgModel mMainFgModel;
    /**
     * True after the article list shown came from the preference cache, and false after a fresh
     * server list; it can be read through isUserCache().
     */
    public boolean isUserCache;
    public boolean isDestory;//在view被销毁后，不在接受请求数据

    public MainFragmentPresenter(Context context, MainFragementView mainFragementView) {
        mContext = context;
        mMainFragementView = mainFragementView;
        mMainFgModel = new MainFgModel();
    }

    public void setUserCache(boolean userCache) {
        isUserCache = userCache;
    }

    public boolean isUserCache() {
        return isUserCache;
    }

    public void setDestory(boolean destory) {
        isDestory = destory;
    }

    /**
     * On success the list is written as JSON under main_dicovery_data in cache_zh or cache_en,
     * then shown. On failure a toast explains why, and the cached JSON for the current language,
     * if there is any, is parsed back and shown instead.
     */
    public void getArticleList() {
        mMainFgModel.getMainArticleList(mContext, new MainFgModel.ArticleListListener() {
            @Override
            public void onSuccess(ArrayList<ArticleBean> listBeans) {
                if (isDestory) {
                    return;
                }
                isUserCache = false;
                JsonHelper jsonHelper = new JsonHelper();
                TeApplication application = UserHelper.getApplication(mContext);
                if (application.getAppLanguage().contains("zh")) {
                    PreferenceHelper.write(mContext, "cache_zh", "main_dicovery_data", jsonHelper.toJson(listBeans));
                } else {
                    PreferenceHelper.write(mContext, "cache_en", "main_dicovery_data", jsonHelper.toJson(listBeans));
                }
                mMainFragementView.loadArticleListData(listBeans);
            }

            @Override
            public void onFail(int code, String msg) {
                if (isDestory) {
                    return;
                }
                TLog.e("main使用缓存文章数据");
                isUserCache = true;
                // Code 0 means the server answered with a result other than 1, so its own msg is
                // shown. Code -1 covers HTTP, empty-body and transport errors, which get the
                // generic busy text.
                if (code == 0) {
                    ToastUtil.showMessage(msg);
                } else {
                    ToastUtil.showMessage(R.string.common_net_busy);
                }
                String listJsonString = "";
                TeApplication application = UserHelper.getApplication(mContext);
                if (application.getAppLanguage().contains("zh")) {
                    listJsonString = PreferenceHelper.readString(mContext, "cache_zh", "main_dicovery_data", "");

                } else {
                    listJsonString = PreferenceHelper.readString(mContext, "cache_en", "main_dicovery_data", "");

                }
                // When no cached string exists, for example on a first launch without network,
                // loadArticleListData is not called at all.
                if (!TextUtils.isEmpty(listJsonString)) {
                    Type type = new TypeToken<ArrayList<ArticleBean>>() {
                    }.getType();
                    JsonHelper jsonHelper = new JsonHelper();
                    ArrayList<ArticleBean> articleBeen = jsonHelper.fromJson(listJsonString, type);
                    mMainFragementView.loadArticleListData(articleBeen);
                }
            }
        });
    }

    public void getGoodsOrderId(String productId) {

        // The loading state is shown first. Both onNext and onError close it, and onNext closes it
        // before the isDestory check, so it is closed even when that check returns.
        mMainFragementView.creadLoading();
        mMainFgModel.getGoodsOrderId(mContext, productId, new FlexObserver<GoodsOrderIdResultBean>() {
            @Override
            public boolean doInBackground(GoodsOrderIdResultBean goodsOrderIdResultBean) {
                return false;
            }

            @Override
            public void onError(Throwable e) {
                mMainFragementView.dimissLoading();
                ToastUtil.showMessage(R.string.common_net_busy);
            }

            @Override
            public void onNext(GoodsOrderIdResultBean goodsOrderIdResultBean) {
                mMainFragementView.dimissLoading();
                if (isDestory) {
                    return;
                }
                if (1 == goodsOrderIdResultBean.getResult()) {
                    mMainFragementView.firstBuyGotoShoping(goodsOrderIdResultBean.getData());
                } else {
                    ToastUtil.showMessage(goodsOrderIdResultBean.getMsg());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 未选择语言时，默认按中文到英文请求推荐译员
     */
    public void getTranstlator() {
        // When the view has no source language id, ids "1" and "2" are used. Otherwise both ids
        // come from the view, and the target is taken as given even if it is empty.
        String srcLan = "";
        String tartLn = "";
        if (TextUtils.isEmpty(mMainFragementView.getSrcLanId())) {
            srcLan = "1";
            tartLn = "2";
        } else {
            srcLan = mMainFragementView.getSrcLanId();
            tartLn = mMainFragementView.getTarLanId();
        }

        mMainFgModel.getTranslator(mContext, srcLan, tartLn, new FlexObserver<CommendedTranslatorResultBean>() {
            @Override
            public boolean doInBackground(CommendedTranslatorResultBean commendedTranslatorResultBean) {
                return false;
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showMessage(R.string.common_net_busy);
            }

            @Override
            public void onNext(CommendedTranslatorResultBean commimendedTranslatorResultBean) {
                if (isDestory) {
                    return;
                }
                if (1 == commimendedTranslatorResultBean.getResult()) {
                    // getData() must be non-null whenever the result is 1, because its list is
                    // read without a check.
                    ArrayList<CommenedTranslatorInfo> commenedTranslatorInfos = commimendedTranslatorResultBean.getData().getList();
                    mMainFragementView.showOnlineTranslator(commenedTranslatorInfos);
                } else {
                    ToastUtil.showMessage(commimendedTranslatorResultBean.getMsg());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Articles always load. A logged-in user then gets the bind-phone guide check, the new-user
     * guide check and the purchase check, in that order, while a guest only gets the new-user ad.
     */
    public void initData() {
        getArticleList();
        if (UserHelper.isLogin(mContext)) {
            //显示登录后的广告
            showBindPhoneGuide();
            showNewUserPresenter();
            judgeUserBuyPackage();
        } else {
            //显示未登录的广告
            newUserAd();
        }
    }

    /**
     * 判断用户有没有购买套餐
     */
    public void judgeUserBuyPackage() {
        UserHelper.getUserStatics(mContext, new UserStaticsDataListener() {
            @Override
            public void onSuccess(UserStaticsEntity.UserStaticsInfo userStaticsInfo) {
                if (isDestory) {
                    return;
                }
                //开启推送
                mMainFragementView.startAppPush();

                // For example, an unpurchased user with time 2 and a config showLowerTimes of 3
                // gets the first-buy ad and maybe the buy guide, and the method returns before the
                // translator guide. With time 5 the same user falls through to the ordered check.
                if (!userStaticsInfo.isPurchased()) {
                    JsonHelper jsonHelper = new JsonHelper();
                    TeApplication application = UserHelper.getApplication(mContext);
                    String adStr = "";
                    if (application.getAppLanguage().contains("zh")) {
                        adStr = application.getConfig().getFirstBuyAD();

                    } else {
                        adStr = application.getConfig().getEnFirstBuyAD();
                    }
                    ArrayList<String> adPicList = new ArrayList<>();
                    // adStr is config JSON for the current language. It is parsed into a
                    // FristBuyADBean whose image URL becomes the only picture and whose pay URL
                    // goes into the ArticleBean tagged newBuy.
                    FristBuyADBean fristBuyADBean = jsonHelper.fromJson(adStr, FristBuyADBean.class);
                    adPicList.add(fristBuyADBean.getImageUrl());
                    ArticleBean articleBean = new ArticleBean("8", "", "newBuy", adPicList, "", "", "", "", fristBuyADBean.getData().getPayUrl(), "");
                    mMainFragementView.showAD(articleBean);
                    if (userStaticsInfo.getTime() <= fristBuyADBean.getData().getShowLowerTimes()) {
                        //显示引导
                        if (GuideUsecase.getInstance().getShowSate("show_buy_guide")) {
                            mMainFragementView.showFristBuyGuide();
                        }
                        return;
                    }
                } else {
                    // A purchased user gets showAD(null) and then only the ordered check below.
                    mMainFragementView.showAD(null);
                }
                // The translator guide is offered only to a user who has not ordered, and only
                // while GuideUsecase reports the show_call_guide state as true.
                if (!userStaticsInfo.isOrdered()) {
                    //显示引导
                    if (GuideUsecase.getInstance().getShowSate("show_call_guide")) {
                        mMainFragementView.showTranslatorGuide();
                    }
                }

            }

            // If the statistics call fails, ads, guides and push are all left untouched.
            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * 显示新用户出游需知
     */
    public void showNewUserPresenter() {
        TeApplication application = UserHelper.getApplication(mContext);
        // Only a positive times count triggers the guide; a count of 0 shows nothing.
        if (application.getUserInfo().getTimes() > 0) {
            mMainFragementView.showNewUserGuide();
        }
    }

    /**
     * Builds the guest ad the same way as the first-buy ad, but from the NewUserAD config JSON,
     * tagged newUser and with an empty pay URL.
     */
    public void newUserAd() {
        JsonHelper jsonHelper = new JsonHelper();
        String adStr = "";
        ArrayList<String> adPicList = new ArrayList<>();
        TeApplication application = UserHelper.getApplication(mContext);
        if (application.getAppLanguage().contains("zh")) {
            adStr = application.getConfig().getNewUserAD();

        } else {
            adStr = application.getConfig().getEnNewUserAD();
        }
        NewUserAD newUserAD = jsonHelper.fromJson(adStr, NewUserAD.class);
        adPicList.add(newUserAD.getImageUrl());
        ArticleBean articleBean = new ArticleBean("8", "", "newUser", adPicList, "", "", "", "", "", "");
        mMainFragementView.showAD(articleBean);
    }


    public void showBindPhoneGuide() {
        TeApplication application = UserHelper.getApplication(mContext);
        // Both conditions must hold: the app country must equal the literal "中国" and the stored
        // phone must be empty. GuideUsecase then decides from the show_bind_guide state.
        if (application.getCountry().equals("中国") && TextUtils.isEmpty(application.getUserInfo().getPhone())) {
            //显示绑定手机号的引导
            if (GuideUsecase.getInstance().getShowSate("show_bind_guide")) {
                mMainFragementView.showBindPhoneGuide();
            }
        }
    }

}
