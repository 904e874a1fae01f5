package com.torravel.health.domain.twentyoneplan.mapper;

import com.torravel.health.domain.twentyoneplan.TwentyOnePlanTotalData;

import java.util.ArrayList;
import java.util.List;

import json.JsonArrayWrapper;
import json.JsonNode;

/**
 * Description: 解析历史计划列表
 */
public class TwentyOnePlanTotalDataListJsonMapper {
    TwentyOnePlanTotalDataJsonMapper totalDataJsonMapper;

    public List<TwentyOnePlanTotalData> transformJsonTotalData(JsonNode jsonNode) {
        // Each plan_list entry is parsed as a full plan, so each must carry plan_start_date, plan,
        // profession, intent_weight and details_step.
        totalDataJsonMapper = new TwentyOnePlanTotalDataJsonMapper();
        TwentyOnePlanTotalData totalData;
        JsonArrayWrapper planListArray = jsonNode.get("plan_list").asArray();
        List<TwentyOnePlanTotalData> totalDataList = new ArrayList<TwentyOnePlanTotalData>();
        for (int i = 0; i < planListArray.size(); i++) {
            JsonNode currentJson = planListArray.get(i).asObject();
            totalData = totalDataJsonMapper.transformJson(currentJson);
            totalDataList.add(totalData);
        }
        return totalDataList;
    }

}
