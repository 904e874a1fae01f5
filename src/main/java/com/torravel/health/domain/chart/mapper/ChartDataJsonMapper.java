/*
 * Turns server JSON measurement objects into ChartData entities, either one object at a time or a
 * whole array kept in order.
 */
package com.torravel.health.domain.chart.mapper;

import com.torravel.health.domain.chart.ChartData;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
public class ChartDataJsonMapper {
    public ChartData transform(long user_id,JsonObject data){
        ChartData chartData=new ChartData();
        // The user id comes from the caller, not from the JSON, and id stays null so that a later
        // insert receives a new row id.
        chartData.setUserId(user_id);
        chartData.setWeight(data.get("weight").getAsFloat());
        chartData.setBmi(data.get("bmi").getAsFloat());
        chartData.setBodyfat(data.get("bodyfat").getAsFloat());
        chartData.setWater(data.get("water").getAsFloat());
        chartData.setMuscle(data.get("muscle").getAsFloat());
        chartData.setBmr(data.get("bmr").getAsFloat());
        // The local_updated_at string is parsed by DateUtils.stringToDate to become the
        // measurement date.
        chartData.setMeasureDate(DateUtils.stringToDate(data.get("local_updated_at").getAsString()));
        return chartData;
    }

    public List<ChartData> transform(long user_id, JsonArray data){
        // The list is presized to the array length; each element must be a JSON object and keeps
        // its array position.
        List<ChartData> list=new ArrayList<ChartData>(data.size());
        for(JsonElement jsonElement:data){
            list.add(transform(user_id, jsonElement.getAsJsonObject()));
        }
        return list;
    }
}
