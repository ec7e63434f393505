// Stand-in for RxAndroid's main-thread scheduler under the name eK; hands on to MainThreadScheduler.
package com.test;

import io.reactivex.Scheduler;

public final class eK {
    private eK() {
    }

    public static Scheduler a() {
        return MainThreadScheduler.get();
    }
}
