// Stand-in for RxAndroid's main-thread scheduler under the name MainThreadScheduler; hands on to AndroidSchedulers.
package com.test;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadScheduler {

    private MainThreadScheduler() {
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
