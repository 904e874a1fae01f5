/*
 * Adapts history-plan requests: the two Observable methods pass through to a HistoryPlanApi
 * unchanged, and the two transform methods read fixed keys from a JsonObject and build
 * TwentyOnePlanTotalData lists, handing per-entry parsing to a TwentyOnePlanTotalDataJsonMapper.
 * The step transform builds exactly one total from top-level fields plus its details_step array,
 * while the list transform builds one total per plan_list element.
 */
package com.torravel.health.domain.twentyoneplan.repository.impl;

import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.twentyoneplan.TwentyOnePlanTotalData;
import com.torravel.health.domain.twentyoneplan.mapper.TwentyOnePlanTotalDataJsonMapper;
import com.torravel.health.domain.twentyoneplan.net.HistoryPlanApi;
import com.torravel.health.domain.twentyoneplan.net.impl.HistoryPlanApiImpl;
import com.torravel.health.domain.twentyoneplan.repository.HistoryPlanRepository;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;

public class HistoryPlanRepositoryImpl implements HistoryPlanRepository {

    HistoryPlanApi historyPlanApi;
    TwentyOnePlanTotalDataJsonMapper mapper;

    public HistoryPlanRepositoryImpl() {
        historyPlanApi = new HistoryPlanApiImpl(ApiConnection.getInstance());
        mapper = new TwentyOnePlanTotalDataJsonMapper();
    }

    @Override
    public  Observable<JsonObject>getDetailStepData(long userId){
        return historyPlanApi.getDetailStepData(userId);
    }


    @Override
    public Observable<JsonObject> getHistoryPlanData(long userId) {
        return historyPlanApi.getHistoryPlanData(userId);
    }


    @Override
    public List<TwentyOnePlanTotalData> transformStepDataListJson(JsonObject jsonNode) {
        // Always returns a one-element list, so it shares its return type with
        // transformTotalDataListJson.
        List<TwentyOnePlanTotalData>  twentyOnePlanTotalDataList = new ArrayList<>();
        TwentyOnePlanTotalData totalData = new TwentyOnePlanTotalData();
        // startDate must be set before transformDetailStepJson below, which receives it alongside the
        // details_step array.
        totalData.startDate = DateUtils.stringToDate(jsonNode.get("plan_start_date").getAsString());
        // Gson's get returns null for a missing key, and calling getAsString or getAsFloat on that
        // null throws NullPointerException, so plan_start_date, plan, profession, intent_weight
        // and details_step must all be present.
        totalData.projectName = jsonNode.get("plan").getAsString();
        totalData.professionName = jsonNode.get("profession").getAsString();
        totalData.intentWeight = jsonNode.get("intent_weight").getAsFloat();
        JsonArray dataListJsonArray = jsonNode.get("details_step").getAsJsonArray();
        // The mapper receives the already parsed Date, not the raw plan_start_date string.
        totalData.perDayDataList = mapper.transformDetailStepJson(dataListJsonArray, totalData.startDate);
        twentyOnePlanTotalDataList.add(totalData);
        return twentyOnePlanTotalDataList;
    }

    @Override
    public List<TwentyOnePlanTotalData> transformTotalDataListJson(JsonObject jsonNode) {
        List<TwentyOnePlanTotalData>  twentyOnePlanTotalDataList = new ArrayList<>();

        // A missing plan_list key throws NullPointerException here; an empty array yields an empty
        // list.
        JsonArray dataListJsonArray = jsonNode.get("plan_list").getAsJsonArray();

        for (int i=0; i<dataListJsonArray.size(); i++){
            // Entries keep the server's order; an element that is not a JSON object makes
            // getAsJsonObject throw IllegalStateException, which aborts the whole list.
            twentyOnePlanTotalDataList.add(mapper.transformJson(dataListJsonArray.get(i).getAsJsonObject()));
        }

        return twentyOnePlanTotalDataList;
    }


}
