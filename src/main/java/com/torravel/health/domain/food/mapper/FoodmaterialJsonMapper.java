/*
 * Maps material JSON to FoodMaterial through Gson reflection, either one object at a time or by
 * converting each element of an array in order.
 */
package com.torravel.health.domain.food.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.food.FoodMaterial;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FoodmaterialJsonMapper extends BaseJsonMapper<FoodMaterial> {
    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    @Override
    public FoodMaterial transform(JsonObject resultJson) {
        // Gson fills the FoodMaterial fields whose names match the JSON keys; unmatched keys are
        // ignored.
        return gson.fromJson(resultJson,FoodMaterial.class);
    }
    @Override
    public List<FoodMaterial> transform(JsonArray array){
        List<FoodMaterial>foodMaterialList=new ArrayList<>();
        for (JsonElement element:array){
            // Every element must be a JSON object; getAsJsonObject throws on any other element
            // type.
            JsonObject node=element.getAsJsonObject();
            foodMaterialList.add(this.transform(node));
        }
        return foodMaterialList;
    }
}
