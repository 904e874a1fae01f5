/*
 * Implements NewVersionApi with a deferred Observable: each subscription makes one blocking GET to
 * the version URL on the subscribing thread, emits the reply and completes.
 */
package com.torravel.health.domain.system.net.impl;

import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.system.net.NewVersionApi;

import rx.Observable;
import rx.Subscriber;

public class NewVersionApiImpl implements NewVersionApi {
    ApiConnection apiConnection;

    public NewVersionApiImpl(ApiConnection apiConnection) {
        this.apiConnection = apiConnection;
    }

    @Override
    public Observable<JsonObject> checkVersion() {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                // The public params carry app_revision, which the server compares.
                JsonObject result = apiConnection.get(URL_CHECK_VERSION, new AjaxParams());
                // onNext is reached only once the request has returned, and onCompleted follows at
                // once, so the stream ends after a single value.
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }
}
