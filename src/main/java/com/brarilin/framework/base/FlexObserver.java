/*
 * Leaves onSubscribe empty, so the Disposable is not kept; subclasses still implement the other
 * Observer callbacks and doInBackground.
 */
package com.brarilin.framework.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求的观察者：子类实现 onNext、onError、onComplete 和 doInBackground。
 */
public abstract class FlexObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    public abstract boolean doInBackground(T t);
}
