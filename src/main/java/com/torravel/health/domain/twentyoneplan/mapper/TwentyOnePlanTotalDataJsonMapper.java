/*
 * Parses a plan summary and its day-by-day steps into TwentyOnePlanTotalData. transformJson reads
 * the header fields, parses plan_start_date, then builds one TwentyOnePlanPerDayData for each
 * details_step element. transformDetailStepJson does the same per-day parsing for a bare array,
 * using a start date supplied by the caller. Both methods derive each day's date from the start
 * date and position_of_day.
 */
package com.torravel.health.domain.twentyoneplan.mapper;

import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.twentyoneplan.TwentyOnePlanPerDayData;
import com.torravel.health.domain.twentyoneplan.TwentyOnePlanTotalData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class TwentyOnePlanTotalDataJsonMapper {

    public TwentyOnePlanTotalData transformJson(JsonObject jsonNode){
        TwentyOnePlanTotalData totalData=new TwentyOnePlanTotalData();
        List<TwentyOnePlanPerDayData> perDayDataList=new ArrayList<TwentyOnePlanPerDayData>();

        // The string is parsed with the yyyy-MM-dd pattern and stored before the steps are read,
        // because every per-day date is computed from it.
        totalData.startDate=DateUtils.stringToDate(jsonNode.get("plan_start_date").getAsString(),"yyyy-MM-dd");
        // user_plan_id is optional, and without it planId keeps its initial value. The if guards
        // only the next line.
        if(jsonNode.has("user_plan_id"))
        totalData.planId=jsonNode.get("user_plan_id").getAsInt();

        // plan, profession and intent_weight are required, since a missing key makes get return
        // null and the getAs call throw.
        totalData.projectName=jsonNode.get("plan").getAsString();
        totalData.professionName=jsonNode.get("profession").getAsString();
        totalData.intentWeight=jsonNode.get("intent_weight").getAsFloat();

        JsonArray detailStepListJson=jsonNode.get("details_step").getAsJsonArray();
        for (int i = 0; i < detailStepListJson.size(); i++) {
            JsonObject detailJson=detailStepListJson.get(i).getAsJsonObject();
            TwentyOnePlanPerDayData perDayData=new TwentyOnePlanPerDayData();
            perDayData.positionDayOfPlan=detailJson.get("position_of_day").getAsInt();
            // position_of_day is one-based, so one is subtracted: day 1 passes an offset of 0 to
            // getDifferDay, and day 5 passes 4.
            perDayData.date=DateUtils.getDifferDay(totalData.startDate,perDayData.positionDayOfPlan-1);
            // All eight measures are read as floats and each is required, including the actual
            // intake and consume values.
            perDayData.weight=detailJson.get("weight").getAsFloat();
            perDayData.bodyfat=detailJson.get("bodyfat").getAsFloat();
            perDayData.standardIntake=detailJson.get("standard_intake_value").getAsFloat();
            perDayData.standardConsume=detailJson.get("standard_consume_value").getAsFloat();
            perDayData.expectIntake=detailJson.get("expect_intake_value").getAsFloat();
            perDayData.expectConsume=detailJson.get("expect_consume_value").getAsFloat();
            perDayData.actualIntake=detailJson.get("actual_intake_value").getAsFloat();
            perDayData.actualConsume=detailJson.get("actual_consume_value").getAsFloat();
            perDayDataList.add(perDayData);
        }
        totalData.perDayDataList=perDayDataList;
        return totalData;
    }

    /**
     * details_step数组解析
     */
    public List<TwentyOnePlanPerDayData> transformDetailStepJson(JsonArray detailStepListJson,Date startDate){
        List<TwentyOnePlanPerDayData> perDayDataList=new ArrayList<TwentyOnePlanPerDayData>();
        for (int i = 0; i < detailStepListJson.size(); i++) {
            JsonObject detailJson=detailStepListJson.get(i).getAsJsonObject();
            TwentyOnePlanPerDayData perDayData=new TwentyOnePlanPerDayData();
            perDayData.positionDayOfPlan=detailJson.get("position_of_day").getAsInt();
            // Uses the same one-based offset as transformJson, applied to the startDate given by
            // the caller.
            perDayData.date=DateUtils.getDifferDay(startDate,perDayData.positionDayOfPlan-1);
            perDayData.weight=detailJson.get("weight").getAsFloat();
            perDayData.bodyfat=detailJson.get("bodyfat").getAsFloat();
            perDayData.standardIntake=detailJson.get("standard_intake_value").getAsFloat();
            perDayData.standardConsume=detailJson.get("standard_consume_value").getAsFloat();
            perDayData.expectIntake=detailJson.get("expect_intake_value").getAsFloat();
            perDayData.expectConsume=detailJson.get("expect_consume_value").getAsFloat();
            perDayData.actualIntake=detailJson.get("actual_intake_value").getAsFloat();
            perDayData.actualConsume=detailJson.get("actual_consume_value").getAsFloat();
            perDayDataList.add(perDayData);
        }
        // An empty array gives an empty list.
        return perDayDataList;
    }

}
