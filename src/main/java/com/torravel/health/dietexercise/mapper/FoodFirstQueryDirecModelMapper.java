/*
 * Builds the first screen of food or sport search straight from server JSON.
 * transformFirstQueryData fills the single-food and dish category lists and the collected foods.
 * transformSportFirstQueryData fills only the sport categories and the collected sports. Both
 * parse category arrays with this class's transform(JsonArray) and parse collected items with
 * FoodJsonToModeDirectMapper.
 */
package com.torravel.health.dietexercise.mapper;

import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.dietexercise.model.FoodFirstQueryDataModel;
import com.torravel.health.domain.base.mapper.BaseJsonMapper;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 *
 * 注意这里把里面的子mapper转化为转化方法，不是属性哦~~
 */
public class FoodFirstQueryDirecModelMapper extends BaseJsonMapper<FoodCategoryDataModel> {

    FoodJsonToModeDirectMapper foodJsonToModeDirectMapper=new FoodJsonToModeDirectMapper();

    /**
     * Requires the single_food, cooked_food and collects arrays; a missing key makes get return
     * null, and the call after it throws.
     */
    public FoodFirstQueryDataModel transformFirstQueryData(JsonObject jsonObject){

        FoodFirstQueryDataModel dataModel=new FoodFirstQueryDataModel();

        JsonArray singleFoodJsonArrayWrapper=jsonObject.get("single_food").getAsJsonArray();

        dataModel.foodCategoryDataList=transform(singleFoodJsonArrayWrapper);

        JsonArray dishesJsonArrayWrapper=jsonObject.get("cooked_food").getAsJsonArray();

        dataModel.dishCategoryDataList=transform(dishesJsonArrayWrapper);

        JsonArray collectionJsonArrayWrapper=jsonObject.get("collects").getAsJsonArray();

        // Collected foods go through the general food parser, which reads either a food id or a
        // sport id, plus any record fields present.
        dataModel.collectFoodModelList=foodJsonToModeDirectMapper.transformFoodList(collectionJsonArrayWrapper);

        return dataModel;
    }

    /**
     * Requires sport and collects; the food and dish lists are left unset.
     */
    public FoodFirstQueryDataModel transformSportFirstQueryData(JsonObject jsonObject){

        FoodFirstQueryDataModel dataModel=new FoodFirstQueryDataModel();

        JsonArray singleFoodJsonArrayWrapper=jsonObject.get("sport").getAsJsonArray();

        dataModel.sportCategoryDataList=transform(singleFoodJsonArrayWrapper);

        JsonArray collectionJsonArrayWrapper=jsonObject.get("collects").getAsJsonArray();

        // Collected sports use the sport-specific parser, in which every field is required.
        dataModel.collectSportModelList=foodJsonToModeDirectMapper.transformSportCollectJsonArray(collectionJsonArrayWrapper);

        return dataModel;
    }

    @Override
    public FoodCategoryDataModel transform(JsonObject jsonNode) {
        return null;
    }

    @Override
    public List<FoodCategoryDataModel> transform(JsonArray jsonArray) {

        // Each element must be a JSON object with category_id, name, local_image and remote_image,
        // or the cast or a getAs call throws. The output keeps the array order.
        List<FoodCategoryDataModel> foodCategoryDataModelList=new ArrayList<>();

        for (int i=0;i<jsonArray.size();i++){
            JsonObject foodJsonObject=(JsonObject) jsonArray.get(i);
            FoodCategoryDataModel foodCategoryDataModel=new FoodCategoryDataModel();

            foodCategoryDataModel.serverId=foodJsonObject.get("category_id").getAsLong();

            foodCategoryDataModel.name=foodJsonObject.get("name").getAsString();

            foodCategoryDataModel.localUrl=foodJsonObject.get("local_image").getAsString();

            foodCategoryDataModel.remoteUrl=foodJsonObject.get("remote_image").getAsString();

            foodCategoryDataModelList.add(foodCategoryDataModel);
        }

        return foodCategoryDataModelList;
    }
}
