/*
 * Reads the plan wheel payload into PlanWheelData: an optional current weight, a required foods
 * array of per-category food arrays, and an optional daily record id.
 */
package com.torravel.health.domain.twentyoneplan.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.food.Food;
import com.torravel.health.domain.food.mapper.FoodJsonMapper;
import com.torravel.health.domain.twentyoneplan.PlanWheelData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Description: 解析计划轮盘的数据，里面包括 当前体重，计划的配置的食物列表，每日记录id
 */
public class PlanWheelDataJsonMapper extends BaseJsonMapper<PlanWheelData>{
    FoodJsonMapper foodJsonMapper=new FoodJsonMapper();
    @Override
    public PlanWheelData transform(JsonObject jsonNode) {
        PlanWheelData planWheelData=new PlanWheelData();

        // When current_weight is absent, weight keeps whatever value the new object starts with.
        if(jsonNode.has("current_weight")){
            planWheelData.weight=jsonNode.get("current_weight").getAsFloat();
        }

        List<List<Food>> categoryFoodList=new ArrayList<List<Food>>();
        // foods is required, because Gson returns null for a missing key and getAsJsonArray would
        // then fail.
        JsonArray foodListArray=jsonNode.get("foods").getAsJsonArray();
        for (int i = 0; i < foodListArray.size(); i++) {
            // Each inner array becomes one list, so categoryFoodList.get(i) matches foods[i], and
            // an empty inner array yields an empty list.
            List<Food> perCategoryList=foodJsonMapper.transformFoodList(foodListArray.get(i).getAsJsonArray());
            categoryFoodList.add(perCategoryList);
        }
        planWheelData.categoryFoodList=categoryFoodList;
        if(jsonNode.has("food_sport_record_id")){
            // Without food_sport_record_id, perDayRecordId is never assigned.
            planWheelData.perDayRecordId=jsonNode.get("food_sport_record_id").getAsInt();
        }
        return planWheelData;
    }
}
