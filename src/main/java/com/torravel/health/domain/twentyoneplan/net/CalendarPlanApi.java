/*
 * Declares the calendar endpoints of the 21-day plan as URL constants: saving a measurement into
 * the plan, fetching a day's data, cancelling and finishing. Each call returns an Observable of
 * the server's JsonObject for an implementing class to fill.
 */
package com.torravel.health.domain.twentyoneplan.net;

import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.Api;

import rx.Observable;

/**
 * 21天计划日历接口
 */
public interface CalendarPlanApi {
    String URL_SAVE_MEASURE_DATA_TO_PLAN = Api.baseUrl + "plans/save_measurement.json";
    String URL_STARTED_PLAN_TODAY_TOMORROW = Api.baseUrl + "plans/day.json";
    String URL_CANCLE_PLAN = Api.baseUrl + "plans/cancel.json";
    String URL_FINISH_PLAN = Api.baseUrl + "plans/finish.json";

    Observable<JsonObject> clickCancelPlanBtn(long userId);

    Observable<JsonObject> clickFinishPlanBtn(long userId);

    Observable<JsonObject> getClickCalendarItemData(long userId, String currentDateString);

    /**
     * Links an already stored measurement, given by its id, to the user's plan under the creation
     * date string supplied by the caller.
     */
    Observable<JsonObject> saveMeasureDataToPlan(long userId, long measureDataId, String createDateString);
}
