/*
 * Declares start-plan operations: Observable calls fetch start data, start a plan from chosen
 * project, profession and measurement ids, and attach a measurement to a plan, while synchronous
 * methods map JSON arrays or objects into professions, projects and plan totals.
 */
package com.torravel.health.domain.twentyoneplan.repository;

import com.torravel.health.domain.twentyoneplan.StartPlanProfession;
import com.torravel.health.domain.twentyoneplan.StartPlanProject;
import com.torravel.health.domain.twentyoneplan.TwentyOnePlanTotalData;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;

/**
 *
 * Description : 开始计划数据仓库，获取职业、项目及开始计划的数据
 */

public interface StartPlanDataRepository {

    /**
     * 获取开始计划的数据
     */
    Observable<JsonObject>getStartPlanData(long userId);

    /**
     * 点击开始计划
     */
    Observable<JsonObject> getStartPlanClickStart(long userId, int projectId, int professionId, long measureDataId);

    List<StartPlanProfession> getStartPlanProfession(JsonArray jsonArrayWrapper);

    List<StartPlanProject> getStartPlanProject(JsonArray jsonArrayWrapper);

    /**
     * Both total methods return TwentyOnePlanTotalData from a JsonObject; the implementation backs
     * each with a different mapper.
     */
    TwentyOnePlanTotalData getTwentyPlanTotalData(JsonObject jsonNode);

    TwentyOnePlanTotalData getSimpleTwentyPlanTotalData(JsonObject jsonNode);

    /**
     * Unlike the other network calls declared here, the implementation routes this one through
     * CalendarPlanApi.
     */
    Observable<JsonObject> saveMeasureDataToPlan(long userId, long measureDataId, String measureTime);
}
