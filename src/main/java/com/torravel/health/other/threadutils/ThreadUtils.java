/*
 * Routes Runnables to one of three places: a single long-lived background thread with its own
 * Looper, the main thread through a Handler on the main Looper, or a fresh Thread per call. The
 * background thread starts in the static initializer and builds its Handler inside run() after
 * Looper.prepare(). Every post or removal on it blocks in getHandler() until that Handler exists.
 * runOnBgThreadThenUiThread chains the two queues, so the UI action is posted only after the
 * background action has returned.
 */
package com.torravel.health.other.threadutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

/**
 * 线程工具类
 */
public class ThreadUtils {

    /**
     * One shared worker for the whole process; every background action runs in order on this
     * single thread.
     */
    private static BgThread bgThread = new BgThread();

    private static UiHandler uiHandler;

    static {
        // Started here so that its Looper and Handler get built; callers that post before that
        // finishes block briefly in getHandler().
        bgThread.start();
        uiHandler = new UiHandler();
    }


    public static void removeBgCallback(Runnable action) {
        bgThread.removeAction(action);
    }

    public static void removeUiThread(Runnable action) {
        uiHandler.removeCallbacks(action);
    }


    /**
     * 运行一个再子线程
     */
    public static void runOnBgThread(Runnable action) {
        // Running inline when already on the worker means a background action can call this
        // without queueing behind itself. The delayed overload below always posts instead.
        if (Thread.currentThread() == bgThread) {
            action.run();
        } else {
            bgThread.doAction(action);
        }
    }

    /**
     * 先执行一个在子线程,执行完毕后立刻在ui线程执行另一个
     *
     * @param bgAction 子线程执行的action
     * @param uiAction ui线程执行的action
     */
    public static void runOnBgThreadThenUiThread(final Runnable bgAction, final Runnable uiAction) {
        runOnBgThread(new Runnable() {
            @Override
            public void run() {
                bgAction.run();
                // Runs on the worker, so this always posts through uiHandler rather than running
                // inline.
                runOnUiThread(uiAction);
            }
        });

    }

    /**
     * 运行一个再新线程上
     */
    public static void runOnNewThread(Runnable action) {
        new Thread(action).start();
    }


    /**
     * 在ui线程上执行一个Runnable
     */
    public static void runOnUiThread(Runnable action) {
        // 主线程的id为1
        if (Thread.currentThread().getId() != 1L) {
            uiHandler.post(action);
        } else {
            // On the main thread the action runs synchronously, so it has finished before this
            // method returns.
            action.run();
        }
    }

    /**
     * 显示当前线程的信息(编号和名字)
     */
    public static void showCurThreadInfo() {
        Thread thread = Thread.currentThread();
        Log.d("thread", "当前线程,serverId:" + thread.getId() + " name:" + thread.getName());
    }

    public static void runOnNewThread(final Runnable action, final long dellay) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The wait happens on the new thread, so the caller is not blocked.
                // SystemClock.sleep keeps sleeping through interrupts.
                SystemClock.sleep(dellay);
                action.run();
            }
        }).start();
    }

    /**
     * 延迟运行在子线程上
     *
     * @param action 要执行的任务
     * @param delay  延迟毫秒数
     */
    public static void runOnBgThread(Runnable action, long delay) {
        // Always queued, even when called from the worker itself.
        bgThread.doActionDelay(action, delay);
    }

    /**
     * 延迟运行在ui线程上
     *
     * @param action 要执行的任务
     * @param delay  延迟毫秒数
     */
    public static void runOnUiThread(Runnable action, long delay) {
        uiHandler.postDelayed(action, delay);
    }

    static class UiHandler extends Handler {
        UiHandler() {
            super(Looper.getMainLooper());
        }
    }


    static class BgThread extends Thread {
        /**
         * Set only inside run() on the background thread; every post and removal goes through it,
         * waiting in getHandler() until it is set.
         */
        BgThreadHandler mHandler;

        BgThread() {
            super("yolanda-bg-thread");
        }

        Looper looper;

        void doAction(Runnable action) {
            getHandler().post(action);
        }

        void doActionDelay(Runnable action, long delay) {
            getHandler().postDelayed(action, delay);
        }

        void removeAction(Runnable action) {
            getHandler().removeCallbacks(action);
        }

        /**
         * Synchronized on the BgThread instance, matching the block in run(). Interrupts are
         * swallowed and the wait resumes, and the while loop also covers spurious wakeups.
         */
        synchronized BgThreadHandler getHandler() {
            while (mHandler == null) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }
            return mHandler;
        }


        @Override
        public void run() {
            Looper.prepare();
            // Must be assigned before the Handler is built, because the BgThreadHandler
            // constructor reads bgThread.looper.
            looper = Looper.myLooper();
            synchronized (this) {
                mHandler = new BgThreadHandler();
                // Wakes every caller parked in getHandler().
                notifyAll();
            }
            // Blocks here, processing posted actions for as long as the Looper runs.
            Looper.loop();
        }

    }


    static class BgThreadHandler extends Handler {


        public BgThreadHandler() {
            // Reads the static worker's looper field, so this is only valid after run() has
            // assigned it. The only construction is inside run().
            super(bgThread.looper);
        }
    }
}
