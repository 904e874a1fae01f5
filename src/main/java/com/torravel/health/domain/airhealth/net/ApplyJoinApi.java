package com.torravel.health.domain.airhealth.net;

import com.google.gson.JsonObject;

import rx.Observable;

/**
 * Institution and expert applications: server calls and their paths.
 */
public interface ApplyJoinApi {

    String APPLY_JOIN_STATUS = "applies/status.json";
    String APPLY_JOIN_SAVE = "applies/save.json";

    Observable<JsonObject> applyProgress(String request);

    Observable<JsonObject> createJoin(String clubName, String contactName, String tel, String content, String request);

    Observable<JsonObject> expertsJoin(String content, String name, String tel, String request);
}
