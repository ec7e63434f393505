// Stand-in for RxAndroid's main-thread scheduler under the name UiSchedulerProvider; hands on to MainThreadScheduler.
package com.test;

import io.reactivex.Scheduler;

public final class UiSchedulerProvider {
    private UiSchedulerProvider() {
    }

    public static Scheduler get() {
        return MainThreadScheduler.get();
    }
}
