package com.torravel.health.domain.twentyoneplan.repository;

import com.torravel.health.domain.twentyoneplan.CalendarPlanItemClickData;

import p4.JsonNode;

import rx.Observable;

/**
 *
 * Description : 日历计划
 */
public interface CalendarPlanRepository {

    /**
     * 点击计划日历条目
     */
    Observable<JsonNode> getCalendarItemClickData(long calendarItemId, String date);

    /**
     * 取消计划
     */
    Observable<JsonNode> getCancelPlanData(long userPlanId);

    /**
     * 完成计划
     */
    Observable<JsonNode> getFinishPlanData(long userPlanId);

    /**
     * Converts a calendar item click response node into CalendarPlanItemClickData. This is local
     * parsing only and sends no request.
     */
    CalendarPlanItemClickData transformJsonItemClickData(JsonNode jsonNode);
}
