/*
 * View half of the view and presenter pairing: it receives the presenter it talks to.
 */
package com.brarilin.tourism.common;

/**
 * 界面一侧的约定。
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
