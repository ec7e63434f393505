package com.brarilin.tourism.business.im.presenter;

import com.brarilin.tourism.business.im.bean.MicrosoftIMBean;

import java.util.List;

/**
 * The machine translation chat screen as MicrosoftIMPresenter sees it. Each call may come from a
 * worker thread.
 */
public interface MicrosoftIMView {
    List<MicrosoftIMBean> getMicrosoftIMBeans();

    String getSrcLanId();

    String getTarLanId();

    /** Side typed text comes from: 0 left (source language), 1 right (target language). */
    int getLeftOrRight();

    /** Adds a row and returns its index. */
    int addMicrosoftIMBean(MicrosoftIMBean microsoftIMBean);

    void notifyItem(int position);

    void palyVoice(int position);
}
