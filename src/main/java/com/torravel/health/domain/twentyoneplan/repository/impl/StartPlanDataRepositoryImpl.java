/*
 * Serves start-plan requests by passing network calls to two API objects and conversions to three
 * mappers, all created in the constructor. Start data and the start click go through StartPlanApi,
 * while saving a measurement goes through CalendarPlanApi. Profession and project arrays go to
 * StartPlanDataJsonMapper, and plan totals go to either the full or the simple total mapper. No
 * method adds logic of its own, so request parameters and reply JSON pass through unchanged.
 */
package com.torravel.health.domain.twentyoneplan.repository.impl;

import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.twentyoneplan.StartPlanProfession;
import com.torravel.health.domain.twentyoneplan.StartPlanProject;
import com.torravel.health.domain.twentyoneplan.TwentyOnePlanTotalData;
import com.torravel.health.domain.twentyoneplan.mapper.StartPlanDataJsonMapper;
import com.torravel.health.domain.twentyoneplan.mapper.TwentyOnePlanTotalDataJsonMapper;
import com.torravel.health.domain.twentyoneplan.mapper.TwentyOnePlanTotalDataSimpleJsonMapper;
import com.torravel.health.domain.twentyoneplan.net.CalendarPlanApi;
import com.torravel.health.domain.twentyoneplan.net.StartPlanApi;
import com.torravel.health.domain.twentyoneplan.net.impl.CalendarPlanApiImpl;
import com.torravel.health.domain.twentyoneplan.net.impl.StartPlanDataApiImpl;
import com.torravel.health.domain.twentyoneplan.repository.StartPlanDataRepository;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;

/**
 *
 * Description : 开始计划数据仓库，获取职业、项目及开始计划的数据
 */

public class StartPlanDataRepositoryImpl implements StartPlanDataRepository {

    private StartPlanApi startPlanApi;
    /**
     * Used only by saveMeasureDataToPlan; the other network calls use startPlanApi.
     */
    private CalendarPlanApi calendarPlanApi;
    private StartPlanDataJsonMapper startPlanDataJsonMapper;
    /**
     * Each total mapper backs one of the two total methods, which map a JsonObject into the same
     * TwentyOnePlanTotalData type.
     */
    private TwentyOnePlanTotalDataJsonMapper totalDataJsonMapper;
    private TwentyOnePlanTotalDataSimpleJsonMapper totalDataSimpleJsonMapper;

    public StartPlanDataRepositoryImpl(){
        // Both API objects are built from ApiConnection.getInstance(), called once for each.
        startPlanApi = new StartPlanDataApiImpl(ApiConnection.getInstance());
        calendarPlanApi = new CalendarPlanApiImpl(ApiConnection.getInstance());
        startPlanDataJsonMapper = new StartPlanDataJsonMapper();
        totalDataJsonMapper =  new TwentyOnePlanTotalDataJsonMapper();
        totalDataSimpleJsonMapper = new TwentyOnePlanTotalDataSimpleJsonMapper();
    }

    /**
     * The value is passed on to the API as is.
     */
    @Override
    public Observable<JsonObject> getStartPlanData(long userId) {
        return startPlanApi.getStartPlanData(userId);
    }

    @Override
    public Observable<JsonObject> getStartPlanClickStart(long userId, int projectId, int professionId, long measureDataId) {

        // The four ids are forwarded in the same order; swapping the two int ids or the two long
        // ids would still compile, so keep the argument order aligned with the API method.
        return startPlanApi.getStarPlanClickStart(userId, projectId, professionId, measureDataId);
    }


    @Override
    public List<StartPlanProfession> getStartPlanProfession(JsonArray jsonArrayWrapper) {
        // Takes a JsonArray rather than the whole reply, so the caller must pull the profession
        // array out of the JSON before calling.
        return startPlanDataJsonMapper.transformProfessionList(jsonArrayWrapper);

    }

    @Override
    public List<StartPlanProject> getStartPlanProject(JsonArray jsonArrayWrapper) {
        return startPlanDataJsonMapper.transformProjectList(jsonArrayWrapper);

    }

    @Override
    public TwentyOnePlanTotalData getTwentyPlanTotalData(JsonObject jsonNode) {
        return totalDataJsonMapper.transformJson(jsonNode);
    }

    @Override
    public TwentyOnePlanTotalData getSimpleTwentyPlanTotalData(JsonObject jsonNode) {
        return totalDataSimpleJsonMapper.tranform(jsonNode);
    }

    @Override
    public Observable<JsonObject> saveMeasureDataToPlan(long userId, long measureDataId, String measureTime) {
        return calendarPlanApi.saveMeasureDataToPlan(userId, measureDataId, measureTime);
    }
}
