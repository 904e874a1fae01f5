/*
 * Declares history-plan operations: two Observable calls fetch raw JSON by user id, and two
 * synchronous methods turn a JsonObject into a list of plan totals, one for the plan list and one
 * for step details.
 */
package com.torravel.health.domain.twentyoneplan.repository;

import com.torravel.health.domain.twentyoneplan.TwentyOnePlanTotalData;

import java.util.List;

import com.google.gson.JsonObject;

import rx.Observable;

/**
 *
 * Description : 历史计划
 */
public interface HistoryPlanRepository {

    /**
     * 获取历史计划数据
     */
    Observable<JsonObject> getHistoryPlanData(long userId);

    /**
     * 获取计划分步详情
     */
    Observable<JsonObject> getDetailStepData(long userId);

    List<TwentyOnePlanTotalData> transformTotalDataListJson(JsonObject jsonNode);

    List<TwentyOnePlanTotalData> transformStepDataListJson(JsonObject jsonNode);

}
