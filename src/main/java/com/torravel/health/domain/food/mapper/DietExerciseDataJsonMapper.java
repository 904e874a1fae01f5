/*
 * Builds one day's diet and exercise summary from JSON: the record id, the calorie totals, the
 * weight, the current and first dates, and the grouped food lists.
 */
package com.torravel.health.domain.food.mapper;

import com.torravel.health.domain.food.DietExerciseData;
import com.torravel.health.domain.other.date.DateUtils;

import com.google.gson.JsonObject;

/**
 * 一天的饮食
 */
public class DietExerciseDataJsonMapper {
    FoodJsonMapper foodJsonMapper = new FoodJsonMapper();

    public DietExerciseData transform(JsonObject resultJson) {
        DietExerciseData dietExerciseData = new DietExerciseData();
        dietExerciseData.recordId = resultJson.get("food_sport_record_id").getAsInt();
        dietExerciseData.baseCalorie = resultJson.get("basic_calorie").getAsInt();
        dietExerciseData.totalIntakeCalorie = resultJson.get("total_intake_calorie").getAsInt();
        dietExerciseData.totalConsumeCalorie = resultJson.get("total_consume_calorie").getAsInt();
        dietExerciseData.weight = resultJson.get("weight").getAsFloat();
        dietExerciseData.curDate = DateUtils.stringToDate(resultJson.get("current_date").getAsString(), "yyyy-MM-dd");
        dietExerciseData.firstDate = DateUtils.stringToDate(resultJson.get("first_current_date").getAsString(), "yyyy-MM-dd");
        // foods is an array of arrays; transformList returns one food list for each inner array,
        // in the same order.
        dietExerciseData.totalCategoryList = foodJsonMapper.transformList(resultJson.get("foods").getAsJsonArray());
        return dietExerciseData;
    }
}
