/*
 * Turns a month's calendar JSON into a list of per-day records holding base, intake and consumed
 * calories and the date.
 */
package com.torravel.health.domain.food.mapper;

import com.torravel.health.domain.food.DietExerciseCalendarData;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class DietExerciseCalendarDataJsonMapper {
    public List<DietExerciseCalendarData> transformCalendarDataList(JsonObject resultJson) {
        List<DietExerciseCalendarData> dietExerciseCalendarDataList = new ArrayList<>();
        // datas_length only gates the parse: at 0 or below, month_datas is never read and an empty
        // list is returned; when positive, the loop runs over the real array size instead of this
        // count.
        int length = resultJson.get("datas_length").getAsInt();
        if (length > 0) {
            JsonArray array = resultJson.get("month_datas").getAsJsonArray();

            for (int i = 0; i < array.size(); i++) {
                JsonObject node = (JsonObject) array.get(i);
                DietExerciseCalendarData dietExerciseCalendarData = new DietExerciseCalendarData();
                dietExerciseCalendarData.baseCalory = node.get("basic_calorie").getAsInt();
                dietExerciseCalendarData.intakeCalory = node.get("total_intake_calorie").getAsInt();
                dietExerciseCalendarData.consumeCalory = node.get("total_consume_calorie").getAsInt();
                // current_date is parsed with the pattern yyyy-MM-dd, for example "2020-03-05".
                dietExerciseCalendarData.date = DateUtils.stringToDate(node.get("current_date").getAsString(), "yyyy-MM-dd");
                dietExerciseCalendarDataList.add(dietExerciseCalendarData);
            }
        }
        return dietExerciseCalendarDataList;
    }
}
