/*
 * Server configuration. Each advertisement field is a JSON string to be parsed into its own bean,
 * such as FristBuyADBean for firstBuyAD. A field with the En prefix is the English copy of the
 * same item. Result wraps the bean in the usual status envelope.
 */
package com.brarilin.tourism.common.ServiceConfigBean;

import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.bean.LanguageBean;

import java.util.ArrayList;

/**
 * 服务器配置。各广告和 shareApp 是 JSON 文本（中文与 En 英文各一份）；languages 是语言列表，
 * supportLans 是支持的语言对，每项 "源id-目标id"，两个方向都可呼叫。
 */
public class ConfigDataBean {
    /**
     * Raw JSON text that the reader parses into FristBuyADBean. Together with the other AD fields,
     * it may be null when the server omits it.
     */
    public String firstBuyAD;
    public String enFirstBuyAD;
    public String newUserAD;
    public String enNewUserAD;
    public String feedbackAD;
    public String enFeedbackAD;
    public String accountCenterAD;
    public String enAccountCenterAD;
    public String shareApp;
    /**
     * Both coin amounts default to 0 when the server omits them.
     */
    public int firstCallCoin;
    public int bindPhoneCoin;
    /**
     * Both lists start empty, so a bean made by the constructor returns empty lists rather than
     * null.
     */
    public ArrayList<LanguageBean> languages = new ArrayList<>();
    public ArrayList<String> supportLans = new ArrayList<>();

    public String getFirstBuyAD() {
        return firstBuyAD;
    }

    public String getEnFirstBuyAD() {
        return enFirstBuyAD;
    }

    public String getNewUserAD() {
        return newUserAD;
    }

    public String getEnNewUserAD() {
        return enNewUserAD;
    }

    public String getFeedbackAD() {
        return feedbackAD;
    }

    public String getEnFeedbackAD() {
        return enFeedbackAD;
    }

    public String getAccountCenterAD() {
        return accountCenterAD;
    }

    public String getEnAccountCenterAD() {
        return enAccountCenterAD;
    }

    public String getShareApp() {
        return shareApp;
    }

    public int getFirstCallCoin() {
        return firstCallCoin;
    }

    public int getBindPhoneCoin() {
        return bindPhoneCoin;
    }

    public ArrayList<LanguageBean> getLanguages() {
        return languages;
    }

    public ArrayList<String> getSupportLans() {
        return supportLans;
    }

    /** 配置接口的应答。 */
    public static class Result extends BaseHttpResultBean {
        public ConfigDataBean data;
    }
}
