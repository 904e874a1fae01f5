/*
 * Builds a CalendarPlanItemClickData from one JSON object by reading two optional sections. Each
 * element of the measurements array goes through MeasuredDataJsonMapper.transform, and
 * details_list is handed to PlanPerDayDetailDataJsonMapper. If a section is absent, its field is
 * never assigned.
 */
package com.torravel.health.domain.twentyoneplan.mapper;

import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.measure.mapper.MeasuredDataJsonMapper;
import com.torravel.health.domain.twentyoneplan.CalendarPlanItemClickData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CalendarPlanItemClickDataJsonMapper {
    /**
     * Both helper mappers are created once per instance and reused on every call.
     */
    MeasuredDataJsonMapper measuredDataJsonMapper=new MeasuredDataJsonMapper();
    PlanPerDayDetailDataJsonMapper perDayDetailDataJsonMapper=new PlanPerDayDetailDataJsonMapper();
    public CalendarPlanItemClickData tranformJson(JsonObject jsonNode){
        CalendarPlanItemClickData clickData=new CalendarPlanItemClickData();
        if(jsonNode.has("measurements")){
            JsonArray measurementsJson=jsonNode.get("measurements").getAsJsonArray();
            List<MeasuredData> measuredDataList=new ArrayList<MeasuredData>();
            for (int i = 0; i < measurementsJson.size(); i++) {
                JsonObject currentJson=measurementsJson.get(i).getAsJsonObject();
                // The list keeps the order of the measurements array.
                measuredDataList.add(measuredDataJsonMapper.transform(currentJson));
            }
            clickData.measuredDataList=measuredDataList;
        }
        if(jsonNode.has("details_list")){
            // The whole node is passed rather than the array, because transformPerDetailList looks
            // up details_list itself.
            clickData.planPerDayDetailDataList= perDayDetailDataJsonMapper.transformPerDetailList(jsonNode);
        }
        return clickData;
    }
}
