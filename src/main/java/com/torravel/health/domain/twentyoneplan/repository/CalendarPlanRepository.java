/*
 * Declares calendar-plan operations for one user: three methods return the server reply as an rx
 * Observable of raw Gson JsonObject, and a fourth turns such an object into a typed
 * CalendarPlanItemClickData synchronously.
 */
package com.torravel.health.domain.twentyoneplan.repository;

import com.torravel.health.domain.twentyoneplan.CalendarPlanItemClickData;

import com.google.gson.JsonObject;

import rx.Observable;

/**
 *
 * Description : 日历计划
 */
public interface CalendarPlanRepository {

    /**
     * 点击计划日历条目
     */
    Observable<JsonObject> getCalendarItemClickData(long userId, String date);

    /**
     * 取消计划
     */
    Observable<JsonObject> getCancelPlanData(long userId);

    /**
     * 完成计划
     */
    Observable<JsonObject> getFinishPlanData(long userId);

    CalendarPlanItemClickData transformJsonItemClickData(JsonObject jsonNode);
}
