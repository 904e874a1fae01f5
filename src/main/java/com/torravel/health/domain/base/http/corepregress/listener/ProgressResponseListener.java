/*
 * Receives download progress as running byte counts, plus a failure callback.
 */
package com.torravel.health.domain.base.http.corepregress.listener;

public interface ProgressResponseListener {

    void onResponseProgress(long bytesRead, long contentLength, boolean done);

    void onFailure(Throwable t);
}
