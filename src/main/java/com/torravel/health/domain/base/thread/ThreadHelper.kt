/*
 * Holds one shared UI thread, one job executor, and an Rx io scheduler that runs work on that
 * executor's pool.
 */
package com.torravel.health.domain.base.thread

import rx.Scheduler
import rx.schedulers.Schedulers

object ThreadHelper {

    /**
     * 主线程
     */
    val uiThread: UIThread = UIThread()

    /**
     * Executor线程
     */
    val jobExecutor: ThreadExecutor = JobExecutor()
    /**
     * 执行io线程，通过上面的线程池执行
     * */
    val ioThread: Scheduler = Schedulers.from(jobExecutor)

}
