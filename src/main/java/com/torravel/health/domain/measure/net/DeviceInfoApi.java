/*
 * Declares two device-information URLs on Api.baseUrl, the original and a "new type" one. Each is
 * queried with AjaxParams and answered as a Gson JsonObject through an RxJava Observable.
 */
package com.torravel.health.domain.measure.net;

import com.torravel.health.domain.base.http.Api;
import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.AjaxParams;

import rx.Observable;

public interface DeviceInfoApi {
    String URL_GET_DEVICE_INFO = Api.baseUrl + "devices/device_info.json";
    String URL_GET_DEVICE_INFO_NEW_TYPE = Api.baseUrl + "devices/device_info_new_type.json";

    Observable<JsonObject> getDeviceInfo(AjaxParams params);

    Observable<JsonObject> newGetDeviceInfo(AjaxParams params);
}
