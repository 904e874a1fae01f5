package com.torravel.health.domain.system.net.impl;

import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;

import rx.Observable;
import rx.Subscriber;

/**
 * Personal theme colours: the catalogue ("personal_background", "max_at") and the ids this user
 * has unlocked ("user_personal_background").
 */
public class IndividualColorApiImpl {
    public static final String URL_GET_COLOR_LIST = Api.baseUrl + "personal_backgrounds/list.json";
    public static final String URL_GET_MY_COLOR_LIST = Api.baseUrl + "personal_backgrounds/my_list.json";

    ApiConnection apiConnection;

    public IndividualColorApiImpl(ApiConnection apiConnection) {
        this.apiConnection = apiConnection;
    }

    /**
     * maxAt is the "max_at" of the last sync: only newer entries come back.
     */
    public Observable<JsonObject> getColorFromList(final String maxAt) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("max_at", maxAt);
                subscriber.onNext(apiConnection.get(URL_GET_COLOR_LIST, params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The user is the one of the session; the token is sent as given.
     */
    public Observable<JsonObject> getMyColorFromList(final String token) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                if (token != null) {
                    params.put("token", token);
                }
                subscriber.onNext(apiConnection.get(URL_GET_MY_COLOR_LIST, params));
                subscriber.onCompleted();
            }
        });
    }
}
