/*
 * Parses the first-query response into three lists: single-food categories, cooked-dish categories
 * and collected foods. Both category arrays go through this class's own array transform, and the
 * collected foods go through FoodJsonMapper.
 */
package com.torravel.health.domain.food.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.food.FoodCategoryData;
import com.torravel.health.domain.food.FoodFirstQueryData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class FoodFirstQueryJsonMapper extends BaseJsonMapper<FoodCategoryData>{
    FoodJsonMapper foodJsonMapper=new FoodJsonMapper();
    public FoodFirstQueryData transformFirstQueryData(JsonObject json){
        FoodFirstQueryData foodFirstQueryData=new FoodFirstQueryData();
        // single_food and cooked_food have the same category shape, so both use the
        // transform(JsonArray) below.
        foodFirstQueryData.foodCategoryDataList=this.transform(json.get("single_food").getAsJsonArray());
        foodFirstQueryData.dishCategoryDataList=this.transform(json.get("cooked_food").getAsJsonArray());
        // collects holds full food objects, so they are parsed with
        // FoodJsonMapper.transformFoodList, not as categories.
        foodFirstQueryData.collectFoodList=foodJsonMapper.transformFoodList(json.get("collects").getAsJsonArray());
        return foodFirstQueryData;
    }
    @Override
    public List<FoodCategoryData> transform(JsonArray array){
        List<FoodCategoryData>foodCategoryDataList=new ArrayList<>();
        FoodCategoryData foodCategoryData;
        for (int i=0;i<array.size();i++){
            // The cast assumes each element is an object; any other element type throws
            // ClassCastException.
            JsonObject obj=(JsonObject) array.get(i);
            foodCategoryData=new FoodCategoryData();
            foodCategoryData.serverId=obj.get("category_id").getAsLong();
            foodCategoryData.name=obj.get("name").getAsString();
            foodCategoryData.localUrl=obj.get("local_image").getAsString();
            foodCategoryData.remoteUrl=obj.get("remote_image").getAsString();
            foodCategoryDataList.add(foodCategoryData);
        }
        return foodCategoryDataList;
    }
    @Override
    public FoodCategoryData transform(JsonObject resultJson) {
        return null;
    }
}
