/*
 * Maps nutrition JSON to FoodNutrition through Gson reflection, either one object at a time or by
 * converting each element of an array in order.
 */
package com.torravel.health.domain.food.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.food.FoodNutrition;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class FoodNutritionJsonMapper extends BaseJsonMapper<FoodNutrition> {
    /**
     * The date format applies only to Date fields that Gson fills during fromJson.
     */
    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    @Override
    public FoodNutrition transform(JsonObject resultJson) {
        // Gson matches the JSON keys to the FoodNutrition field names; keys with no matching field
        // are ignored, and fields with no matching key keep their defaults.
        return gson.fromJson(resultJson,FoodNutrition.class);
    }

    @Override
    public List<FoodNutrition> transform(JsonArray array){
        List<FoodNutrition> foodNutritions=new ArrayList<>();
        JsonObject node;
        for (int i=0;i<array.size();i++){
            node=array.get(i).getAsJsonObject();
            foodNutritions.add(this.transform(node));
        }
        return foodNutritions;
    }
}
