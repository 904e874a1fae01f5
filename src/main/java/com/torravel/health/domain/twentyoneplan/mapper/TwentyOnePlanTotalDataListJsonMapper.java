/*
 * Parses the plan_list array of a history response by running each element through
 * TwentyOnePlanTotalDataJsonMapper.transformJson, so every element needs the full set of plan
 * summary fields.
 */
package com.torravel.health.domain.twentyoneplan.mapper;

import com.torravel.health.domain.twentyoneplan.TwentyOnePlanTotalData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Description: 解析历史计划列表
 */
public class TwentyOnePlanTotalDataListJsonMapper {
    TwentyOnePlanTotalDataJsonMapper totalDataJsonMapper;

    public List<TwentyOnePlanTotalData> transformJsonTotalData(JsonObject jsonNode) {
        // A fresh helper mapper replaces the field on every call.
        totalDataJsonMapper = new TwentyOnePlanTotalDataJsonMapper();
        TwentyOnePlanTotalData totalData;
        JsonArray planListArray = jsonNode.get("plan_list").getAsJsonArray();
        List<TwentyOnePlanTotalData> totalDataList = new ArrayList<TwentyOnePlanTotalData>();
        // Result order follows plan_list, and an empty array gives an empty list.
        for (int i = 0; i < planListArray.size(); i++) {
            JsonObject currentJson = planListArray.get(i).getAsJsonObject();
            totalData = totalDataJsonMapper.transformJson(currentJson);
            totalDataList.add(totalData);
        }
        return totalDataList;
    }

}
