/*
 * Fetches device information from the server as RxJava Observables that each emit one JSON reply
 * and complete. There are two endpoints: a GET that adds a version marker and a stored last-update
 * time to the caller's params, and a POST that sends the caller's params as given.
 */
package com.torravel.health.domain.measure.net.impl;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.measure.net.DeviceInfoApi;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;

import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

public class DeviceInfoApiImpl implements DeviceInfoApi {

    ApiConnection apiConnection;

    public DeviceInfoApiImpl(ApiConnection apiConnection) {
        this.apiConnection = apiConnection;
    }

    @Override
    public Observable<JsonObject> getDeviceInfo(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                // Writes into the caller's params object, so the same object reused for another
                // call already carries device_version -1 and possibly max_updated_at.
                params.put("device_version", -1);
                // The stored time is read again on each subscription; when it is empty or absent
                // (default ""), max_updated_at is left out of the request.
                String time = SpHelper.getInstance().getString("sp_key_max_updated_time", "", true);
                if (StringUtils.isNotEmpty(time)) {
                    params.put("max_updated_at", time);
                }
                JsonObject jsonNode = apiConnection.get(URL_GET_DEVICE_INFO, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }
    @Override
    public Observable<JsonObject> newGetDeviceInfo(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                JsonObject jsonNode = apiConnection.post(URL_GET_DEVICE_INFO_NEW_TYPE, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
                // Logging runs after onCompleted, so it happens once the subscriber has already
                // been told the stream is done.
                LogUtils.log("newGetDeviceInfo","设备信息："+jsonNode);
            }
        });
    }
}
