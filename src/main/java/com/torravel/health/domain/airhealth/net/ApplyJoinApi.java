/*
 * Declares three join-request calls whose JSON replies arrive as RxJava Observables, plus the
 * status and save endpoint URLs, which are formed by appending fixed paths to Api.baseUrl.
 */
package com.torravel.health.domain.airhealth.net;

import com.torravel.health.domain.base.http.Api;
import com.google.gson.JsonObject;

import rx.Observable;

/**
 * Institution and expert applications: server calls and their paths.
 */
public interface ApplyJoinApi {

    String APPLY_JOIN_STATUS = Api.baseUrl + "applies/status.json";
    String APPLY_JOIN_SAVE = Api.baseUrl + "applies/save.json";

    Observable<JsonObject> applyProgress(String requestType);

    Observable<JsonObject> createJoin(String clubName, String contactName, String tel, String content, String requestType);

    Observable<JsonObject> expertsJoin(String content, String name, String tel, String requestType);
}
