/*
 * Shares one single-thread executor, so submitted tasks run one after another.
 */
package com.torravel.health.measure.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadPool {
     val INSTANCE_SINGLE: ExecutorService = Executors.newSingleThreadExecutor()
}
