/*
 * Defines the callbacks the home-page presenter uses on its screen. The presenter reads the
 * selected source and target language ids and pushes articles, an ad article and online
 * translators to display. It also toggles the loading indicator and triggers the guides and the
 * first-purchase flow, which receives an order id.
 */
package com.brarilin.tourism.business.main.presenter;

import com.brarilin.tourism.business.discovery.data.model.ArticleBean;
import com.brarilin.tourism.common.bean.CommenedTranslatorInfo;

import java.util.ArrayList;

/**
 * 首页（MainFragmentPresenter 的 view）：语言对，广告、文章、在线译员与各引导。
 */
public interface MainFragementView {
    String getSrcLanId();

    String getTarLanId();

    void loadArticleListData(ArrayList<ArticleBean> articleList);

    void showAD(ArticleBean articleBean);

    void showOnlineTranslator(ArrayList<CommenedTranslatorInfo> translatorList);

    void creadLoading();

    void dimissLoading();

    void firstBuyGotoShoping(String orderId);

    void startAppPush();

    void showFristBuyGuide();

    void showTranslatorGuide();

    void showNewUserGuide();

    void showBindPhoneGuide();
}
