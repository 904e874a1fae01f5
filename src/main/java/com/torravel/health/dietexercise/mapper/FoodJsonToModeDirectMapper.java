/*
 * Turns server JSON for foods, sports and quick-added items into FoodModel objects without a
 * domain-data step. transformFoodList is the general parser: it reads an id, then either just the
 * name or the full catalogue fields, then any record values, nutrients, units and materials that
 * are present. transformList applies it to each inner array of a two-level array and stamps the
 * outer index as the category, the same index that categoryNamesEn and transformFoodAddQuickFood
 * use. The quick-add and sport-collect parsers read fixed key sets instead.
 */
package com.torravel.health.dietexercise.mapper;

import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.model.FoodNutritionModel;
import com.torravel.health.dietexercise.model.FoodUnitModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 直接把Json转化为Model 不是data模式
 */
public class FoodJsonToModeDirectMapper {

    public List<FoodModel> transformFoodList(JsonArray foodArray) {

        List<FoodModel> foodList = new ArrayList<>();

        for (int i = 0; i < foodArray.size(); i++) {
            JsonObject jsonObject = (JsonObject) foodArray.get(i);
            FoodModel foodModel = new FoodModel();
            // Both ids are optional; if both are present, sport_id is read second and wins.
            if (jsonObject.has("food_id")) {
                foodModel.serverId = jsonObject.get("food_id").getAsLong();
            }
            if (jsonObject.has("sport_id")) {
                foodModel.serverId = jsonObject.get("sport_id").getAsLong();
            }


            // A zero serverId, whether from missing ids or an explicit 0, reads only the name. The
            // catalogue fields are then left as FoodModel initialises them.
            if (foodModel.serverId == 0) {
                foodModel.name = jsonObject.get("name").getAsString();
            } else {
                if (jsonObject.has("food_type")) {
                    foodModel.foodType = jsonObject.get("food_type").getAsInt();
                }
                // sport_type is read after food_type, so it wins when both exist.
                if (jsonObject.has("sport_type")) {
                    foodModel.foodType = jsonObject.get("sport_type").getAsInt();
                }
                foodModel.name = jsonObject.get("name").getAsString();

                // Unlike the has-guarded keys, collect_flag, user_show_flag, user_account_name,
                // per_calorie, description, remote_image and local_image must be present for a
                // nonzero id, or the getAs call on a null element throws.
                foodModel.collectFlag = jsonObject.get("collect_flag").getAsInt();

                if (jsonObject.has("health_type")) {
                    foodModel.healthType = jsonObject.get("health_type").getAsInt();
                }
                foodModel.userShowFlag = jsonObject.get("user_show_flag").getAsInt();

                foodModel.userAccountName = jsonObject.get("user_account_name").getAsString();

                foodModel.perCalorie = jsonObject.get("per_calorie").getAsInt();

                // per_intake is optional, unlike per_calorie.
                if(jsonObject.has("per_intake")){
                    foodModel.perIntake=jsonObject.get("per_intake").getAsInt();
                }


                foodModel.description = jsonObject.get("description").getAsString();

                foodModel.remoteImage = jsonObject.get("remote_image").getAsString();

                foodModel.localImage = jsonObject.get("local_image").getAsString();

            }
            // The record fields are read in both branches, so an item with id 0 still gets its
            // record id, intake and calorie.
            if (jsonObject.has("data_id")) {
                foodModel.recordId = jsonObject.get("data_id").getAsInt();
            }
            if (jsonObject.has("intake_value")) {
                foodModel.recordVal = jsonObject.get("intake_value").getAsInt();
            }
            if (jsonObject.has("calorie")) {
                foodModel.recordCal = jsonObject.get("calorie").getAsInt();
            }

            if (jsonObject.has("food_practice")) {
                foodModel.foodPractice = jsonObject.get("food_practice").getAsString();
            }

            // Each nutrient needs a name and a value, and the value is kept as a string;
            // health_type is optional per nutrient.
            if (jsonObject.has("nutritions")) {

                JsonArray nutritionsJsonArray = jsonObject.get("nutritions").getAsJsonArray();

                List<FoodNutritionModel> nutritionModels = new ArrayList<>();

                for (int j = 0; j < nutritionsJsonArray.size(); j++) {
                    JsonObject nutritionJsonObject = (JsonObject) nutritionsJsonArray.get(j);
                    FoodNutritionModel foodNutritionModel = new FoodNutritionModel();

                    foodNutritionModel.name = nutritionJsonObject.get("name").getAsString();

                    foodNutritionModel.value = nutritionJsonObject.get("value").getAsString();

                    if (nutritionJsonObject.has("health_type")) {
                        foodNutritionModel.healthLevel = nutritionJsonObject.get("health_type").getAsInt();
                    }

                    nutritionModels.add(foodNutritionModel);
                }

                foodModel.nutritions = nutritionModels;
            }

            // Each unit's per_intake is stored as the unit rate and its per_calorie as the unit
            // calorie; all three unit keys are required.
            if (jsonObject.has("unit_type")) {
                JsonArray unitsJsonArray = jsonObject.get("unit_type").getAsJsonArray();

                List<FoodUnitModel> unitModels = new ArrayList<>();
                for (int j = 0; j < unitsJsonArray.size(); j++) {
                    JsonObject unitJsonObject = (JsonObject) unitsJsonArray.get(j);
                    FoodUnitModel unitModel = new FoodUnitModel();
                    unitModel.name = unitJsonObject.get("name").getAsString();

                    unitModel.rate = unitJsonObject.get("per_intake").getAsInt();

                    unitModel.perCalorie = unitJsonObject.get("per_calorie").getAsInt();

                    unitModels.add(unitModel);
                }
                foodModel.units = unitModels;

            }

            if(jsonObject.has("food_materials")){

                JsonArray materialJsonArray=jsonObject.get("food_materials").getAsJsonArray();

                List<FoodMaterialModel> materialModels=new ArrayList<>();

                for (int k=0;k<materialJsonArray.size();k++){
                    // Materials use getAsJsonObject, which throws IllegalStateException on a
                    // non-object element. The loops above cast instead and would throw
                    // ClassCastException.
                    JsonObject materialJsonObject=materialJsonArray.get(k).getAsJsonObject();

                    FoodMaterialModel materialModel=new FoodMaterialModel();

                    materialModel.name=materialJsonObject.get("name").getAsString();

                    materialModel.value=materialJsonObject.get("value").getAsString();

                    materialModels.add(materialModel);
                }

                foodModel.materials=materialModels;
            }

            foodList.add(foodModel);
        }
        return foodList;
    }

    /**
     * 对饮食二维数组的一个转化
     * @param foodArray2d
     * @return
     */
    public List<List<FoodModel>> transformList(JsonArray foodArray2d){

        // Each element of the outer array is cast to JsonArray, so it must itself be an array,
        // possibly an empty one.
        List<List<FoodModel>> finalFoodList=new ArrayList<>(foodArray2d.size());

        for (int i=0;i<foodArray2d.size();i++){
            List<FoodModel> tempFoodList=transformFoodList((JsonArray) foodArray2d.get(i));

            // The outer position becomes the category: items in the third inner array get category
            // 2, which categoryNamesEn names "lunch".
            for(int j=0;j<tempFoodList.size();j++){
                tempFoodList.get(j).category =i;
            }
            finalFoodList.add(tempFoodList);
        }

        return finalFoodList;
    }


    public List<FoodModel> transformQuickFoodList(JsonArray jsonArray) {
        List<FoodModel> foodModels = new ArrayList<>();

        for (int i = 0; i < jsonArray.size(); i++) {
            foodModels.add(transformQuickFoodModel(jsonArray.get(i).getAsJsonObject()));
        }
        return foodModels;
    }

    /**
     * name, id, calorie, upload_flag and check_status are required; food_id and food_type are
     * optional.
     */
    public FoodModel transformQuickFoodModel(JsonObject jsonObject) {
        FoodModel foodModel = new FoodModel();

        foodModel.name = jsonObject.get("name").getAsString();

        foodModel.quickAddId = jsonObject.get("id").getAsLong();
        final int calorie = jsonObject.get("calorie").getAsInt();
        // The one calorie value fills both the recorded and the per-portion calorie, so a quick
        // item counts as a single portion.
        foodModel.recordCal = foodModel.perCalorie = calorie;
        foodModel.upLoadStatus = jsonObject.get("upload_flag").getAsInt();
        // check_status is stored in userShowFlag, the same field the catalogue parsers fill from
        // user_show_flag.
        foodModel.userShowFlag = jsonObject.get("check_status").getAsInt();

        if (jsonObject.has("food_id")) {
            foodModel.serverId = jsonObject.get("food_id").getAsLong();
        }
        if (jsonObject.has("food_type")) {
            foodModel.foodType = jsonObject.get("food_type").getAsInt();
        }

        return foodModel;
    }


    /**
     * 运动的收藏的
     *
     * @param jsonArray
     * @return
     */
    public List<FoodModel> transformSportCollectJsonArray(JsonArray jsonArray) {
        List<FoodModel> foodModels = new ArrayList<>();

        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject sportJsonObject = jsonArray.get(i).getAsJsonObject();
            foodModels.add(transformSportJson(sportJsonObject));
        }

        return foodModels;
    }

    /**
     * Every key is required, and per_duration is stored in perIntake. No record fields or category
     * are set here.
     */
    public FoodModel transformSportJson(JsonObject jsonNode) {
        FoodModel foodModel = new FoodModel();
        foodModel.serverId = jsonNode.get("sport_id").getAsLong();
        foodModel.name = jsonNode.get("name").getAsString();
        foodModel.perCalorie = jsonNode.get("per_calorie").getAsInt();
        foodModel.foodType = jsonNode.get("sport_type").getAsInt();
        foodModel.perIntake = jsonNode.get("per_duration").getAsInt();
        foodModel.description = jsonNode.get("description").getAsString();
        foodModel.collectFlag = jsonNode.get("collect_flag").getAsInt();

        foodModel.localImage = jsonNode.get("local_image").getAsString();
        foodModel.remoteImage = jsonNode.get("remote_image").getAsString();
        foodModel.userShowFlag = jsonNode.get("user_show_flag").getAsInt();
        foodModel.userAccountName = jsonNode.get("user_account_name").getAsString();
        return foodModel;
    }
}
