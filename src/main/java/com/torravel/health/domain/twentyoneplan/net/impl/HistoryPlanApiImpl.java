/*
 * Exposes two user-scoped GET requests, the history plan list and the detail steps, as Observables
 * that emit the raw response once and complete. Both send only user_id, and the request runs each
 * time a subscriber attaches rather than when the method is called.
 */
package com.torravel.health.domain.twentyoneplan.net.impl;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.twentyoneplan.net.HistoryPlanApi;

import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

public class HistoryPlanApiImpl implements HistoryPlanApi {
    ApiConnection apiConnection;

    public HistoryPlanApiImpl(ApiConnection apiConnection) {
        this.apiConnection = apiConnection;
    }

    @Override
    public Observable<JsonObject> getHistoryPlanData(final long userId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams ajaxParams=new AjaxParams();
                ajaxParams.put("user_id",userId);
                // URL_HISTORY_PLAN comes through HistoryPlanApi, and the body is not inspected
                // here.
                JsonObject jsonNode=apiConnection.get(URL_HISTORY_PLAN,ajaxParams);
                // One value is emitted, then completion. If get throws, onNext is never reached.
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getDetailStepData(final long userId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams ajaxParams=new AjaxParams();
                ajaxParams.put("user_id",userId);
                // Identical to getHistoryPlanData apart from the URL constant.
                JsonObject jsonNode=apiConnection.get(URL_GET_DETAILS_STEP,ajaxParams);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }
}
