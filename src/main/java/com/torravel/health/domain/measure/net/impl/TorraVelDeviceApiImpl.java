/*
 * Registers, removes and batch-syncs devices on the server, each as a cold RxJava Observable that
 * runs on subscription against the shared ApiConnection. Single saves and deletes emit the
 * server's JSON reply. synDevices instead runs a series of saves and then deletes, and emits one
 * Boolean telling whether all of them went through.
 */
package com.torravel.health.domain.measure.net.impl;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.measure.net.TorraVelDeviceApi;

import java.util.List;

import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

public class TorraVelDeviceApiImpl implements TorraVelDeviceApi {

    private ApiConnection apiConnection;

    public TorraVelDeviceApiImpl(ApiConnection apiConnection) {
        this.apiConnection = apiConnection;
    }

    @Override
    public Observable<JsonObject> deleteDevice(final String mac) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("mac", mac);
                JsonObject jsonNode = apiConnection.put(URL_DELETE_DEVICE, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> saveDevice(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                JsonObject jsonNode = apiConnection.post(URL_SAVE_DEVICE, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> synDevices(final List<AjaxParams> paramsList, final List<String> deletedMacs) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // fin stays true only while every request succeeds; the first exception sets it to
                // false and breaks the loop, so no later request in that list is sent.
                boolean fin = true;

                for (AjaxParams item : paramsList) {
                    try {
                        apiConnection.post(URL_SAVE_DEVICE, item);
                    } catch (Exception e) {
                        e.printStackTrace();
                        fin = false;
                        break;
                    }
                }
                // Deletions run only if every save succeeded. Example: with three devices to save
                // where the second post throws, the third is never posted, no MAC is deleted and
                // false is emitted; the first save is not undone. With both lists empty, no
                // request is made and true is emitted.
                if (fin) {
                    for (String item : deletedMacs) {
                        AjaxParams params = new AjaxParams();
                        params.put("mac", item);
                        try {
                            apiConnection.put(URL_DELETE_DEVICE, params);
                        } catch (Exception e) {
                            e.printStackTrace();
                            fin = false;
                            break;
                        }
                    }
                }
                // Failures are caught above and reported only through this value, so a failed
                // request does not lead to onError.
                subscriber.onNext(fin);
                subscriber.onCompleted();
            }
        });
    }
}
