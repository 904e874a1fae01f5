/*
 * Wraps three join-application HTTP calls in RxJava Observables. One is a GET that reads
 * application status, and two are POSTs that submit applications to the same save endpoint. Each
 * Observable is cold, so its request is built and sent only when something subscribes, and again
 * on every subscription. apiConnection returns the parsed JsonObject directly. Each request
 * therefore blocks whatever thread the subscription runs on, and the single result is emitted just
 * before completion.
 */
package com.torravel.health.domain.airhealth.net.impl;

import com.torravel.health.domain.airhealth.net.ApplyJoinApi;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;

import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

public class ApplyJoinApiImpl implements ApplyJoinApi{

    ApiConnection apiConnection;



    public ApplyJoinApiImpl(ApiConnection apiConnection) {
        this.apiConnection = apiConnection;
    }

    /**
     * Sends only request_type. The endpoint constants used in this class are inherited from the
     * ApplyJoinApi interface, since nothing else declares or imports them.
     */
    @Override
    public Observable<JsonObject> applyProgress(final String requestType) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("request_type",requestType);
                subscriber.onNext(apiConnection.get(APPLY_JOIN_STATUS,params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Posts to the same endpoint as expertsJoin with the same four common keys. The only extra
     * field here is club_name, so the two requests differ by that key and by whatever request_type
     * the caller passes.
     */
    @Override
    public Observable<JsonObject> createJoin(final String clubName, final String contactName, final String tel, final String content, final String requestType) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("club_name",clubName);
                params.put("request_type",requestType);
                params.put("name",contactName);
                params.put("tel",tel);
                params.put("content",content);
                subscriber.onNext(apiConnection.post(APPLY_JOIN_SAVE,params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The parameters arrive in a different order from createJoin's (content first), but they map
     * to the same name, tel and content keys.
     */
    @Override
    public Observable<JsonObject> expertsJoin(final String content, final String name, final String tel, final String requestType) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("request_type",requestType);
                params.put("name",name);
                params.put("tel",tel);
                params.put("content",content);
                subscriber.onNext(apiConnection.post(APPLY_JOIN_SAVE,params));
                subscriber.onCompleted();
            }
        });
    }
}
