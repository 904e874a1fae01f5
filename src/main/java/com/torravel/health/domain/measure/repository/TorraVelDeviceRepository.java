/*
 * Declares access to TorraVelDevice records: lookup by MAC or by device type, bulk import from a
 * JSON array, a query for unsynced devices, and Observable-returning delete and save calls.
 */
package com.torravel.health.domain.measure.repository;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.measure.TorraVelDevice;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;

public interface TorraVelDeviceRepository {
    Observable delete(String mac);

    List<TorraVelDevice> getAllUnSynDevice();

    TorraVelDevice getDeviceWithMac(String mac);

    void putAll(JsonArray array);

    TorraVelDevice getCurrentDevice(int deviceType);

    List<TorraVelDevice> getAllDevice();

    /**
     * saveDevices takes one AjaxParams per device and reports a single Boolean, while saveDevice
     * sends one device and returns the raw JSON reply.
     */
    Observable<Boolean> saveDevices(List<AjaxParams> ajaxParams);

    Observable<JsonObject> saveDevice(TorraVelDevice device, AjaxParams params);
}
