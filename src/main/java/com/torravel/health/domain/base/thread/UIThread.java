/*
 * Supplies the Android main-thread scheduler, so results observed on it arrive where views may be
 * touched.
 */
package com.torravel.health.domain.base.thread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The Android main thread.
 */
public class UIThread implements PostExecutionThread {

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
