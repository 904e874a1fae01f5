/*
 * Maps food category JSON objects, one at a time or as an array, to FoodCategoryData holding the
 * name, server id and local and remote image strings.
 */
package com.torravel.health.domain.food.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.food.FoodCategoryData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class FoodCategoryJsonMapper extends BaseJsonMapper<FoodCategoryData> {
    @Override
    public FoodCategoryData transform(JsonObject resultJson) {
        FoodCategoryData foodCategoryData = new FoodCategoryData();
        foodCategoryData.name = resultJson.get("name").getAsString();
        foodCategoryData.serverId = resultJson.get("category_id").getAsLong();
        foodCategoryData.localUrl = resultJson.get("local_image").getAsString();
        foodCategoryData.remoteUrl = resultJson.get("remote_image").getAsString();
        return foodCategoryData;
    }

    @Override
    public List<FoodCategoryData> transform(JsonArray array) {
        List<FoodCategoryData> foodCategoryDataList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // Each element must be a JSON object; Gson's getAsJsonObject throws on any other
            // element type.
            JsonObject node = array.get(i).getAsJsonObject();
            foodCategoryDataList.add(transform(node));
        }
        return foodCategoryDataList;
    }
}
