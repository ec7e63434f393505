// Stand-in for RxJava's Schedulers.io() under the name IoSchedulerProvider; hands on to IoScheduler.
package com.test;

import io.reactivex.Scheduler;

public final class IoSchedulerProvider {
    private IoSchedulerProvider() {
    }

    public static Scheduler get() {
        return IoScheduler.get();
    }
}
