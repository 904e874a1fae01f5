/*
 * Reads plan wheel data directly from a JSON response into a PlanWheelDataModel, setting each
 * field only when its key is present.
 */
package com.torravel.health.twentyoneplan.mapper;

import com.torravel.health.dietexercise.mapper.FoodJsonToModeDirectMapper;
import com.torravel.health.twentyoneplan.model.PlanWheelDataModel;

import com.google.gson.JsonObject;

public class PlanWheelDataDirectModelMapper {
    FoodJsonToModeDirectMapper foodJsonMapper=new FoodJsonToModeDirectMapper();

    /**
     * Returns a new model on every call, never null. A missing current_weight, foods or
     * food_sport_record_id leaves the matching field at its default. The foods array is converted
     * by FoodJsonToModeDirectMapper.transformList.
     */
    public PlanWheelDataModel transform(JsonObject jsonNode) {
        PlanWheelDataModel model=new PlanWheelDataModel();

        if (jsonNode.has("current_weight")){
            model.weight=jsonNode.get("current_weight").getAsFloat();
        }

        if (jsonNode.has("foods")){
            model.categoryFoodList=foodJsonMapper.transformList(jsonNode.get("foods").getAsJsonArray());
        }
        if (jsonNode.has("food_sport_record_id")){
            model.perDayRecordId=jsonNode.get("food_sport_record_id").getAsInt();
        }
        return model;
    }
}
