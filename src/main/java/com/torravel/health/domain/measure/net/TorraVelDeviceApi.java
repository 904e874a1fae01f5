/*
 * Declares the save and delete device URLs on Api.baseUrl and their calls. synDevices takes a list
 * of save parameters and a list of deleted MAC strings together, and yields a Boolean rather than
 * a JsonObject.
 */
package com.torravel.health.domain.measure.net;

import com.torravel.health.domain.base.http.Api;
import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.AjaxParams;

import java.util.List;

import rx.Observable;

public interface TorraVelDeviceApi {
    String URL_SAVE_DEVICE = Api.baseUrl + "devices/save_device.json";
    String URL_DELETE_DEVICE = Api.baseUrl + "devices/delete_device.json";

    Observable<JsonObject> deleteDevice(String mac);

    Observable<JsonObject> saveDevice(AjaxParams params);

    Observable<Boolean> synDevices(List<AjaxParams> paramsList, List<String> deletedMacs);
}
