/*
 * Declares the plan start endpoints: one call fetching the start or calendar data for a user, and
 * one starting a plan with the chosen project, profession and measurement ids.
 */
package com.torravel.health.domain.twentyoneplan.net;

import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.Api;

import rx.Observable;

/**
 * 开始21天计划接口
 */
public interface StartPlanApi {
    String URL_START_PLAN_OR_GET_CALENDAR_DATA = Api.baseUrl + "plans/start_or_calendar.json";
    String URL_START_21_PLAN = Api.baseUrl + "plans/start.json";

    Observable<JsonObject> getStartPlanData(long userId);

    Observable<JsonObject> getStarPlanClickStart(long userId, int projectId, int professionId, long measureDataId);
}
