// Stand-in for RxJava's Schedulers.io() under the name sP; hands on to IoScheduler.
package com.test;

import io.reactivex.Scheduler;

public final class sP {
    private sP() {
    }

    public static Scheduler b() {
        return IoScheduler.get();
    }
}
