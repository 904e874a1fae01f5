/*
 * Runs submitted tasks on a ThreadPoolExecutor whose threads are daemons named job_executor_0,
 * job_executor_1 and so on.
 */
package com.torravel.health.domain.base.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A pool of background threads (3 kept, up to 5).
 */
public class JobExecutor implements ThreadExecutor {

    private final ThreadPoolExecutor threadPoolExecutor;

    public JobExecutor() {
        final AtomicInteger counter = new AtomicInteger();
        ThreadFactory factory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread t = new Thread(runnable, "job_executor_" + counter.getAndIncrement());
                // Daemon threads do not keep the JVM alive once only they remain.
                t.setDaemon(true);
                return t;
            }
        };
        // Idle threads above the three core threads end after 10 seconds; the unbounded
        // LinkedBlockingQueue holds tasks that find no free thread.
        threadPoolExecutor = new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), factory);
    }

    @Override
    public void execute(Runnable runnable) {
        threadPoolExecutor.execute(runnable);
    }
}
