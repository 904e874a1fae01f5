/*
 * Lists the two history endpoints of the 21-day plan, past plans and step details, each fetched by
 * user id as a JsonObject Observable.
 */
package com.torravel.health.domain.twentyoneplan.net;

import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.Api;

import rx.Observable;

/**
 * 21天计划历史接口 (GET)
 */
public interface HistoryPlanApi {
    String URL_HISTORY_PLAN = Api.baseUrl + "plans/history.json";
    String URL_GET_DETAILS_STEP = Api.baseUrl + "plans/details_step.json";

    Observable<JsonObject> getHistoryPlanData(long userId);

    Observable<JsonObject> getDetailStepData(long userId);
}
