/*
 * Serves calendar-plan requests by passing each network call unchanged to a CalendarPlanApi built
 * on ApiConnection.getInstance(), and hands JSON-to-object conversion to a
 * CalendarPlanItemClickDataJsonMapper. Both collaborators are created in the constructor, so every
 * instance has its own API object and mapper.
 */
package com.torravel.health.domain.twentyoneplan.repository.impl;

import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.twentyoneplan.CalendarPlanItemClickData;
import com.torravel.health.domain.twentyoneplan.mapper.CalendarPlanItemClickDataJsonMapper;
import com.torravel.health.domain.twentyoneplan.net.CalendarPlanApi;
import com.torravel.health.domain.twentyoneplan.net.impl.CalendarPlanApiImpl;
import com.torravel.health.domain.twentyoneplan.repository.CalendarPlanRepository;

import com.google.gson.JsonObject;

import rx.Observable;

/**
 *
 * Description : 日历计划
 */
public class CalendarPlanRepositoryImpl implements CalendarPlanRepository {

    /**
     * Package-private and not final; set in the constructor and used by the three Observable
     * methods.
     */
    CalendarPlanApi calendarPlanApi;
    CalendarPlanItemClickDataJsonMapper itemClickDataJsonMapper;

    /**
     * There is no injection point, so this constructor cannot be given substitute API or mapper
     * objects.
     */
    public CalendarPlanRepositoryImpl() {
        calendarPlanApi = new CalendarPlanApiImpl(ApiConnection.getInstance());
        itemClickDataJsonMapper = new CalendarPlanItemClickDataJsonMapper();
    }

    @Override
    public Observable<JsonObject> getCalendarItemClickData(long userId, String date) {
        return calendarPlanApi.getClickCalendarItemData(userId, date);
    }

    @Override
    public Observable<JsonObject> getCancelPlanData(long userId) {
        return calendarPlanApi.clickCancelPlanBtn(userId);
    }

    @Override
    public Observable<JsonObject> getFinishPlanData(long userId) {
        return calendarPlanApi.clickFinishPlanBtn(userId);
    }

    @Override
    public CalendarPlanItemClickData transformJsonItemClickData(JsonObject jsonNode) {
        // Synchronous: the result is returned directly, so any exception the mapper throws reaches
        // the caller at once rather than through an Observable.
        return itemClickDataJsonMapper.tranformJson(jsonNode);
    }
}
