/*
 * Wraps four calendar-plan calls on ApiConnection as RxJava Observables that each emit one raw
 * JsonObject and then complete. Cancelling, finishing and saving a measurement to the plan go out
 * as PUT requests, while fetching one calendar day is a GET. The URL constants are inherited
 * through CalendarPlanApi. Nothing is sent when a method is called: the request runs inside call,
 * once per subscription, on the subscribing thread unless a scheduler is applied.
 */
package com.torravel.health.domain.twentyoneplan.net.impl;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.twentyoneplan.net.CalendarPlanApi;

import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

public class CalendarPlanApiImpl implements CalendarPlanApi {
    /**
     * All four methods share this field, which is set once in the constructor.
     */
    ApiConnection apiConnection;

    public CalendarPlanApiImpl(ApiConnection apiConnection) {
        this.apiConnection = apiConnection;
    }


    @Override
    public Observable<JsonObject> clickCancelPlanBtn(final long userId) {
        // userId is final so the anonymous OnSubscribe can capture it.
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                // user_id is the only parameter sent for cancelling.
                params.put("user_id",userId);
                JsonObject resJson=apiConnection.put(URL_CANCLE_PLAN,params);
                // The response is passed on unparsed, and no status check happens here.
                subscriber.onNext(resJson);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 给后台标记计划完成
     */
    @Override
    public Observable<JsonObject> clickFinishPlanBtn(final long userId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("user_id",userId);
                // Same shape as cancelling, differing only in the URL.
                JsonObject resJson=apiConnection.put(URL_FINISH_PLAN,params);
                subscriber.onNext(resJson);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 获取日历某天的测量数据和计划每日细目内容的json数据包
     */
    @Override
    public Observable<JsonObject> getClickCalendarItemData(final long userId, final String currentDateString) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("user_id", userId);
                params.put("created_date", currentDateString);
                // The same date string is sent under both created_date and current_date.
                params.put("current_date",currentDateString);
                JsonObject jsonNode = apiConnection.get(URL_STARTED_PLAN_TODAY_TOMORROW, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> saveMeasureDataToPlan(final long userId, final long measureDataId,
                                                  final String createDateString) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams ajaxParams=new AjaxParams();
                ajaxParams.put("user_id",userId);
                ajaxParams.put("measurement_id", measureDataId);
                ajaxParams.put("created_date",createDateString);
                // Each subscription repeats this PUT, so subscribing twice sends the save twice.
                JsonObject jsonNode=apiConnection.put(URL_SAVE_MEASURE_DATA_TO_PLAN,ajaxParams);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }
}
