/*
 * Moves each upload progress callback from the writing thread onto the Android main thread, where
 * subclasses handle it in onUIRequestProgress.
 */
package com.torravel.health.domain.base.http.corepregress.listener.impl;

import android.os.Handler;
import android.os.Looper;

import com.torravel.health.domain.base.http.corepregress.listener.ProgressRequestListener;

/**
 * Upload progress delivered on the main thread.
 */
public abstract class UIProgressRequestListener implements ProgressRequestListener {

    /**
     * Bound to the main looper at construction, so the listener can be created on any thread;
     * posted updates run in the order they were made.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onRequestProgress(final long bytesWritten, final long contentLength, final boolean done) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUIRequestProgress(bytesWritten, contentLength, done);
            }
        });
    }

    public abstract void onUIRequestProgress(long bytesWritten, long contentLength, boolean done);
}
