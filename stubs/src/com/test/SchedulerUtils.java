// Stand-in for RxAndroid's main-thread scheduler under the name SchedulerUtils; hands on to MainThreadScheduler.
package com.test;

import io.reactivex.Scheduler;

public final class SchedulerUtils {
    private SchedulerUtils() {
    }

    public static Scheduler getScheduler() {
        return MainThreadScheduler.get();
    }
}
