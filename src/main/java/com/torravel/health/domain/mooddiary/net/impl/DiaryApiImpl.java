/*
 * Wraps the diary HTTP endpoints as RxJava 1 Observables over a shared ApiConnection. Each method
 * only builds a cold Observable: the request runs when something subscribes, once per
 * subscription, and emits the single JsonObject response followed by completion. Add, edit and
 * share forward caller-built AjaxParams unchanged, while list and delete build their own
 * single-key params.
 */
package com.torravel.health.domain.mooddiary.net.impl;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.mooddiary.net.DiaryApi;

import com.google.gson.JsonObject;
import rx.Observable;
import rx.Subscriber;

/**
 * 描述:日记接口实现
 */
public class DiaryApiImpl implements DiaryApi {
    /**
     * Supplied by the constructor and used by every request, so it must be set before any returned
     * Observable is subscribed.
     */
    ApiConnection apiConnection;

    public DiaryApiImpl(ApiConnection apiConnection) {
        this.apiConnection = apiConnection;
    }

    @Override
    public Observable<JsonObject> addDiary(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                // The request happens inside call, so it runs on the subscribing thread and is
                // repeated on each new subscription.
                JsonObject result = apiConnection.post(DiaryApi.URL_ADD_DIARY,params);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getDiaryList(final long userId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                // Params are built inside call, so each subscription sends a fresh map holding
                // only user_id.
                AjaxParams params = new AjaxParams();
                params.put("user_id",userId);
                JsonObject result = apiConnection.get(DiaryApi.URL_GET_DIARY_LIST,params);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> deleteDiary(final long serverId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                // The server-side diary id is sent under the key diary_id.
                params.put("diary_id", serverId);
                JsonObject result = apiConnection.post(DiaryApi.URL_DELETE_DIARY, params);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> editDiary(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                // params is captured by reference, so any changes made to it before subscription
                // are what gets posted.
                JsonObject result = apiConnection.post(DiaryApi.URL_EDIT_DIARY, params);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> shareDiary(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                // The response is passed through unchecked, so the subscriber must read success or
                // failure from the JsonObject itself.
                JsonObject result = apiConnection.post(DiaryApi.URL_SHARE_DIARY_CIRCLE, params);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }
}
