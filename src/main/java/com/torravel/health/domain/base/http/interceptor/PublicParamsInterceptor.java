/*
 * Rewrites each outgoing request's URL to carry the shared public parameters, then passes the
 * rebuilt request down the OkHttp chain.
 */
package com.torravel.health.domain.base.http.interceptor;

import com.torravel.health.domain.base.http.Api;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the public parameters (Api.getPublicParams: app version, platform, device, session key)
 * to the query of every request.
 */
public class PublicParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> e : Api.getPublicParams().entrySet()) {
            // Null values are skipped, and so is any key already in the request's query, so a
            // value the caller set wins and no key appears twice.
            if (e.getValue() != null && request.url().queryParameter(e.getKey()) == null) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
