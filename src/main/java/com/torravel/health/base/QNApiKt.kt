/*
 * Runs subscription work on ThreadHelper's io scheduler and delivers items on the Android main
 * thread.
 */
@file:JvmName("QNApiKt")

package com.torravel.health.base

import com.torravel.health.domain.base.thread.ThreadHelper
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

fun <T> Observable<T>.prepareThread(): Observable<T> {
    return this.subscribeOn(ThreadHelper.ioThread)
            .observeOn(AndroidSchedulers.mainThread())
}
