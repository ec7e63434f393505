/*
 * Looks up a language's icon resource and display name using the context held in AppHelper, which
 * must have been set first.
 */
package com.test;

import com.brarilin.tourism.business.main.presenter.TranslatorPresenter;

/**
 * 语言的图标（TranslatorPresenter 的对照表）与名称（LanguageUtils），用应用的 Context。
 */
public class LanguageUtil {

    public static int getIconRes(String lanId) {
        // Each call builds a new presenter and runs initData before the lookup.
        TranslatorPresenter presenter = new TranslatorPresenter(AppHelper.getInstance().getContext(), null);
        presenter.initData();
        return presenter.getIconAccordingLanId(lanId);
    }

    public static String getLanguageName(String lanId) {
        return LanguageUtils.getLanguageName(AppHelper.getInstance().getContext(), lanId);
    }
}
