// Stand-in for RxAndroid's main-thread scheduler (AndroidSchedulers.mainThread()).
package com.test;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs work on the main thread by posting it to a Handler on the main Looper.
 */
public final class MainThreadScheduler {

    private MainThreadScheduler() {
    }

    public static Scheduler get() {
        return Schedulers.from(new Handler(Looper.getMainLooper())::post);
    }
}
