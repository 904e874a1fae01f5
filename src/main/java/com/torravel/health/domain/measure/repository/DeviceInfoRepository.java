/*
 * Declares how DeviceInfo records are stored, looked up by scale name plus internal model, and
 * refreshed from the server as JSON Observables, with the save step also exposed as a reusable
 * Action1.
 */
package com.torravel.health.domain.measure.repository;

import com.torravel.health.domain.measure.DeviceInfo;

import java.util.List;

import com.google.gson.JsonObject;

import rx.Observable;

import rx.functions.Action1;
public interface DeviceInfoRepository {
    void save(List<DeviceInfo> deviceInfos);

    List<DeviceInfo> getAllDeviceInfo();

    Observable<JsonObject> getDeviceInfo();

    Observable<JsonObject> getSingleDeviceInfoFromServer(String scaleName, String internalModel, String mac);

    DeviceInfo getDeviceInfoWithScaleName(String scaleName, String internalModel);

    Action1<JsonObject> getSaveDeviceInfoAction();



}
