package com.torravel.health.domain.twentyoneplan.mapper;

import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.twentyoneplan.TwentyOnePlanTotalData;

import json.JsonNode;

public class TwentyOnePlanTotalDataSimpleJsonMapper {
    /**
     * Reads only the ids and start date from the nested user_plan object. All five keys are
     * required, and start_date must be yyyy-MM-dd.
     */
    public TwentyOnePlanTotalData tranform(JsonNode jsonNode){
        TwentyOnePlanTotalData totalData=new TwentyOnePlanTotalData();
        JsonNode userPlanJson=jsonNode.get("user_plan").asObject();

        totalData.userId=userPlanJson.get("user_id").asLong();
        totalData.projectId=userPlanJson.get("plan_id").asInt();
        totalData.professionId=userPlanJson.get("profession_id").asInt();
        totalData.dataId=userPlanJson.get("measurement_id").asLong();
        totalData.startDate= DateUtils.stringToDate(userPlanJson.get("start_date").asString(), "yyyy-MM-dd");
        return totalData;
    }
}
