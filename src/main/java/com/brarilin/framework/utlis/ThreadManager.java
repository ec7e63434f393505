/*
 * Returns RxJava's io scheduler, whose thread pool grows as needed and reuses idle threads.
 */
package com.brarilin.framework.utlis;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程调度。
 */
public class ThreadManager {

    /**
     * 网络请求所在的线程池。
     */
    public static Scheduler getNetWorkScheduler() {
        return Schedulers.io();
    }
}
