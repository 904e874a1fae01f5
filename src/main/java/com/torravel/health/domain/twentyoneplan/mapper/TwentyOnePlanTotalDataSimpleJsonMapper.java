/*
 * Reads the nested user_plan object into a TwentyOnePlanTotalData that holds only ids and the
 * start date.
 */
package com.torravel.health.domain.twentyoneplan.mapper;

import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.twentyoneplan.TwentyOnePlanTotalData;

import com.google.gson.JsonObject;

public class TwentyOnePlanTotalDataSimpleJsonMapper {
    public TwentyOnePlanTotalData tranform(JsonObject jsonNode){
        TwentyOnePlanTotalData totalData=new TwentyOnePlanTotalData();
        JsonObject userPlanJson=jsonNode.get("user_plan").getAsJsonObject();

        // user_id and measurement_id are read as long, and plan_id and profession_id as int. All
        // five keys, start_date included, are required.
        totalData.userId=userPlanJson.get("user_id").getAsLong();
        totalData.projectId=userPlanJson.get("plan_id").getAsInt();
        totalData.professionId=userPlanJson.get("profession_id").getAsInt();
        totalData.dataId=userPlanJson.get("measurement_id").getAsLong();
        // This uses the same yyyy-MM-dd pattern that TwentyOnePlanTotalDataJsonMapper applies to
        // plan_start_date.
        totalData.startDate= DateUtils.stringToDate(userPlanJson.get("start_date").getAsString(), "yyyy-MM-dd");
        return totalData;
    }
}
