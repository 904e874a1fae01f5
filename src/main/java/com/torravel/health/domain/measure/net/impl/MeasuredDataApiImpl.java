/*
 * Sends measurement uploads, deletions and queries to the server, each wrapped in a cold RxJava
 * Observable whose OnSubscribe makes a blocking call on the shared ApiConnection and emits the
 * JSON reply once before completing. Requests are made only when subscribed, and again on each
 * subscription. Uploads pass caller-built AjaxParams through untouched, while the other methods
 * build params from ids, a count or a date. Only getMainMeasureData turns a null reply into an
 * error; the rest emit whatever the connection returns.
 */
package com.torravel.health.domain.measure.net.impl;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.measure.net.MeasuredDataApi;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.Date;

import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

public class MeasuredDataApiImpl implements MeasuredDataApi {

    /**
     * Set once by the constructor and used by every request method.
     */
    ApiConnection apiConnection;

    public MeasuredDataApiImpl(ApiConnection apiConnection) {
        this.apiConnection = apiConnection;
    }

    @Override
    public Observable<JsonObject> uploadMeasuredData(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                JsonObject jsonNode = apiConnection.post(URL_UPLOAD_DATA, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> deleteData(final long serverId, final long userId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("user_id", userId);
                params.put("measurement_id", serverId);
                // Deleting one record is a PUT carrying user_id and the serverId argument as
                // measurement_id.
                JsonObject jsonNode = apiConnection.put(URL_DELETE_MEASURED_DATA, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> deleteDataList(final long[] ids) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                // Joins the ids into one comma-separated string, e.g. {5, 8, 13} becomes "5,8,13";
                // ids must hold at least one element, since ids[0] is read before the loop and an
                // empty array throws there.
                StringBuilder sb = new StringBuilder();
                sb.append(ids[0]);
                for (int i = 1; i < ids.length; i++) {
                    sb.append(",").append(ids[i]);
                }
                AjaxParams params = new AjaxParams();
                // All ids travel in a single ids value, so the whole list is deleted by one PUT
                // request.
                params.put("ids", sb.toString());
                JsonObject jsonNode = apiConnection.put(URL_DELETE_MEASURED_DATA_LIST, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getHistoryData(final long userId, final Date date) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("user_id", userId);
                // The date is turned into text by DateUtils.dateToString and sent as current_date,
                // in whatever format that helper produces.
                String dateStr = DateUtils.dateToString(date);
                params.put("current_date", dateStr);
                JsonObject result = apiConnection.get(URL_HISTORIES, params);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getMainMeasureData(final int num, final long userId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                // num is sent under the key last, next to user_id.
                params.put("last", num);
                params.put("user_id", userId);
                JsonObject result = apiConnection.get(URL_MEASUREDATA, params);

                // A null reply becomes onError with a NullPointerException, so subscribers get an
                // error instead of a null item and onCompleted is not called.
                if (result == null) {
                    subscriber.onError(new NullPointerException());
                } else {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<JsonObject> getMainMeasureOtherData(final long userId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("user_id", userId);
                JsonObject result = apiConnection.get(URL_MEASUREOTHERDATA, params);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getMeasuredDataFromWeb(final long serverId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("measurement_id", serverId);
                // Fetching one measurement is sent as a PUT, not a GET, with the serverId argument
                // as measurement_id.
                JsonObject result = apiConnection.put(URL_GET_SINGLE_MEASURED_DATA, params);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> uploadHandleInputMeasureData(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                // The caller's params are posted unchanged to URL_HANDLEINPUT.
                JsonObject result = apiConnection.post(URL_HANDLEINPUT,params);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }
}
