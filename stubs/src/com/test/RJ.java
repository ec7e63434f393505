// Stand-in for RxJava's Observable under the name RJ; hands on to io.reactivex.Observable.
package com.test;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * The few Observable operators the app chains under this name.
 */
public final class RJ<T> {
    private final Observable<T> source;

    private RJ(Observable<T> source) {
        this.source = source;
    }

    /**
     * Emits 0L once after the delay.
     */
    public static RJ<Long> timer(long delay, TimeUnit unit) {
        return new RJ<>(Observable.timer(delay, unit));
    }

    public RJ<T> subscribeOn(Scheduler scheduler) {
        return new RJ<>(source.subscribeOn(scheduler));
    }

    public RJ<T> observeOn(Scheduler scheduler) {
        return new RJ<>(source.observeOn(scheduler));
    }

    public hK subscribe(wK<? super T> onNext) {
        final Disposable disposable = source.subscribe(onNext);
        return new hK() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
