/*
 * Receives upload progress: bytes written so far, the total length, and completion.
 */
package com.torravel.health.domain.base.http.corepregress.listener;

public interface ProgressRequestListener {

    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
