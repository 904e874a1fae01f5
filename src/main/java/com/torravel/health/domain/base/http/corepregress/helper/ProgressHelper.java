/*
 * Counts bytes as OkHttp writes a request body or reads a response body, and passes running totals
 * to a progress listener. Uploads are wrapped one body at a time with addProgressRequestListener.
 * Downloads go through a client derived from ApiConnection.getInstance()'s downloadClient, whose
 * network interceptor swaps each response body for a counting one. Each callback gets the bytes so
 * far, the body's declared length and a done flag.
 */
package com.torravel.health.domain.base.http.corepregress.helper;

import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.base.http.corepregress.listener.ProgressRequestListener;
import com.torravel.health.domain.base.http.corepregress.listener.ProgressResponseListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps request and response bodies so that the bytes moved are reported to a listener.
 */
public class ProgressHelper {

    /**
     * The download client, reporting each response's progress to the listener.
     */
    public static OkHttpClient addProgressResponseListener(final ProgressResponseListener listener) {
        // newBuilder keeps the download client's connection pool and settings; a network
        // interceptor runs for each network response, so each redirect hop gets its own counter.
        return ApiConnection.getInstance().downloadClient.newBuilder()
                .addNetworkInterceptor(chain -> {
                    Response original = chain.proceed(chain.request());
                    return original.newBuilder().body(new ProgressResponseBody(original.body(), listener)).build();
                })
                .build();
    }

    public static RequestBody addProgressRequestListener(final RequestBody body, final ProgressRequestListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The length is read once before writing; a length of -1 means the wrapped body
                // does not know its size.
                final long total = contentLength();
                // Okio.buffer batches the wrapped body's writes, so the listener fires once per
                // flushed chunk rather than once per byte.
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written = 0;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        listener.onRequestProgress(written, total, written == total);
                    }
                });
                body.writeTo(counting);
                // Pushes the last buffered bytes through the counting sink; without this flush the
                // final chunk, and its done report, would not be counted before writeTo returns.
                counting.flush();
            }
        };
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressResponseListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressResponseListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so repeated source() calls share one stream and one running
            // count.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // A -1 return marks the end of the stream and adds nothing. For a
                        // 1000-byte body read as 600, 400, -1, the listener sees (600,1000,false),
                        // then (1000,1000,false), then (1000,1000,true).
                        read += n != -1 ? n : 0;
                        listener.onResponseProgress(read, body.contentLength(), n == -1);
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
