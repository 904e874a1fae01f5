/*
 * Forwards each download progress callback to onUIResponseProgress on the Android main thread;
 * failures are ignored unless a subclass overrides onFailure.
 */
package com.torravel.health.domain.base.http.corepregress.listener.impl;

import android.os.Handler;
import android.os.Looper;

import com.torravel.health.domain.base.http.corepregress.listener.ProgressResponseListener;

/**
 * Download progress delivered on the main thread.
 */
public abstract class UIProgressResponseListener implements ProgressResponseListener {

    /**
     * Uses the main looper whatever thread builds the listener, and posted updates run in the
     * order they were posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onResponseProgress(final long bytesRead, final long contentLength, final boolean done) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUIResponseProgress(bytesRead, contentLength, done);
            }
        });
    }

    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);

    @Override
    public void onFailure(Throwable t) {
    }
}
