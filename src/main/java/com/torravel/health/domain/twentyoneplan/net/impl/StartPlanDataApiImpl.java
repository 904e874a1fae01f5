/*
 * Wraps the two start-plan requests as Observables over ApiConnection: a GET that sends only
 * user_id, and a PUT that carries the chosen project, profession and measurement ids. Each one
 * emits the raw JsonObject once and completes. The request runs on each subscription, not when the
 * method is called.
 */
package com.torravel.health.domain.twentyoneplan.net.impl;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.twentyoneplan.net.StartPlanApi;

import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

public class StartPlanDataApiImpl implements StartPlanApi {
    /**
     * Set once in the constructor and used by both methods.
     */
    ApiConnection apiConnection;

    public StartPlanDataApiImpl(ApiConnection apiConnection) {
        this.apiConnection = apiConnection;
    }

    @Override
    public Observable<JsonObject> getStartPlanData(final long userId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("user_id",userId);
                // The URL constant is inherited through StartPlanApi, and the response is handed
                // on without parsing.
                JsonObject jsonNode=apiConnection.get(URL_START_PLAN_OR_GET_CALENDAR_DATA,params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * projectId, professionId and measureDataId go out as plan_id, profession_id and measurement_id.
     * These are the same keys TwentyOnePlanTotalDataSimpleJsonMapper reads back from user_plan.
     */
    @Override
    public Observable<JsonObject> getStarPlanClickStart(final long userId,final int projectId, final int professionId, final long measureDataId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("user_id",userId);
                // projectId is an int while measureDataId is a long, and both go out through the
                // same put call.
                params.put("plan_id",projectId);
                params.put("profession_id",professionId);
                params.put("measurement_id",measureDataId);
                JsonObject jsonNode=apiConnection.put(URL_START_21_PLAN,params);
                // Subscribing again sends the PUT again.
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }
}
