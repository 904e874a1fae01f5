/*
 * Converts food JSON into Food models in two shapes. transformFoodList reads full food objects
 * with required base keys plus optional record, nutrition, practice and material fields, and
 * transformList applies it to an array of such arrays. transformQuickFoodList and
 * transformQuickFoodModel read quick-add entries, whose optional nested food object overrides some
 * outer values and carries materials and nutrition details that are parsed by hand.
 */
package com.torravel.health.domain.food.mapper;

import com.torravel.health.domain.food.Food;
import com.torravel.health.domain.food.FoodMaterial;
import com.torravel.health.domain.food.FoodNutrition;
import com.torravel.health.domain.food.constant.FoodConstant;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FoodJsonMapper {
    /**
     * Shared by every call to transformFoodList, for the nutritions and food_materials arrays.
     */
    FoodNutritionJsonMapper foodNutritionJsonMapper = new FoodNutritionJsonMapper();
    FoodmaterialJsonMapper foodmaterialJsonMapper = new FoodmaterialJsonMapper();

    /**
     * 转换食物列表
     */
    public List<Food> transformFoodList(JsonArray array) {
        List<Food> foodList = new ArrayList<>();
        Food food;
        for (int i = 0; i < array.size(); i++) {
            JsonObject node = (JsonObject) array.get(i);
            food = new Food();
            // These keys are required: JsonObject.get returns null for a missing key, so the getAs
            // call that follows throws.
            food.setName(node.get("name").getAsString());
            food.setFoodType(node.get("food_type").getAsInt());
            food.setServerId(node.get("food_id").getAsLong());
            food.setCollectFlag(node.get("collect_flag").getAsInt());
            food.setHealthType(node.get("health_type").getAsInt());
            food.setPerCalorie(node.get("per_calorie").getAsInt());
            food.setRemoteImage(node.get("remote_image").getAsString());
            food.setPerIntake(node.get("per_intake").getAsInt());
            food.setDescription(node.get("description").getAsString());
            food.setLocalImage(node.get("local_image").getAsString());
            food.setUserShowFlag(node.get("user_show_flag").getAsInt());
            food.setUserAccountName(node.get("user_account_name").getAsString());
            // These record fields are read only when their key is present; otherwise the Food
            // keeps whatever default it was constructed with.
            if (node.has("data_id")) {
                food.setRecordId(node.get("data_id").getAsLong());
            }
            if (node.has("intake_value")) {
                food.setRecordValue(node.get("intake_value").getAsInt());
            }
            if (node.has("calorie")) {
                food.setRecordCal(node.get("calorie").getAsInt());
            }
            if (node.has("nutritions")) {
                JsonArray nutritionArray = node.get("nutritions").getAsJsonArray();
                // Nutrition entries are filled by Gson reflection through FoodNutritionJsonMapper,
                // unlike the hand-parsed details in transformQuickFoodModel.
                food.setFoodNutritionList(foodNutritionJsonMapper.transform(nutritionArray));
            }
            if (node.has("food_practice")) {
                food.setFoodPractice(node.get("food_practice").getAsString());
            }
            if (node.has("food_materials")) {
                JsonArray materialArray = node.get("food_materials").getAsJsonArray();
                food.setFoodMaterialList(foodmaterialJsonMapper.transform(materialArray));
            }
            foodList.add(food);
        }
        return foodList;
    }

    public List<List<Food>> transformList(JsonArray array){
        // Each element must itself be a JSON array, or the cast throws; the result keeps one inner
        // list for each element.
        List<List<Food>> listLists=new ArrayList<>(array.size());
        for (int i=0;i<array.size();i++){
            JsonArray foodArray=(JsonArray) array.get(i);
            listLists.add(this.transformFoodList(foodArray));
        }
        return listLists;
    }

    public List<Food> transformQuickFoodList(JsonArray array) {
        List<Food> foodList = new ArrayList<>();
        Food food;
        for (JsonElement element : array) {
            food = transformQuickFoodModel(element.getAsJsonObject());
            foodList.add(food);
        }
        return foodList;
    }

    /**
     * 把jsonNode节点转换成快速添加的食物
     */
    public Food transformQuickFoodModel(JsonObject jsonNode) {
        Food food = new Food();
        food.setName(jsonNode.get("name").getAsString());
        // An id of 0 is treated as "no record", so recordId is left unset.
        if (jsonNode.get("id").getAsLong() != 0) {
            food.setRecordId(jsonNode.get("id").getAsLong());
        }
        food.setRecordCal(jsonNode.get("calorie").getAsInt());
        food.setUpLoadStatus(jsonNode.get("upload_flag").getAsInt());
        // check_status is stored as userShowFlag, but it is replaced by the nested food's
        // user_show_flag when a food object is present.
        food.setUserShowFlag(jsonNode.get("check_status").getAsInt());

        if (jsonNode.has("food_id")) {
            food.setServerId(jsonNode.get("food_id").getAsLong());
        }
        if (jsonNode.has("food_type")) {
            food.setFoodType(jsonNode.get("food_type").getAsInt());
        } else {
            food.setFoodType(FoodConstant.FOOD_TYPE_SPORT);
        }
        if (jsonNode.has("food")) {
            JsonObject foodNode = jsonNode.get("food").getAsJsonObject();
            // The nested food's name overrides the top-level name set above.
            food.setName(foodNode.get("name").getAsString());
            food.setPerCalorie(foodNode.get("per_calorie").getAsInt());
            food.setHealthType(foodNode.get("health_type").getAsInt());
            food.setUserShowFlag(foodNode.get("user_show_flag").getAsInt());
            food.setLocalImage(foodNode.get("local_image").getAsString());
            food.setDescription(foodNode.get("description").getAsString());
            if (foodNode.has("materials")) {
                JsonArray materialArray = foodNode.get("materials").getAsJsonArray();
                // An empty materials array leaves the material list unset instead of setting it to
                // an empty list.
                if (materialArray != null && materialArray.size() != 0) {
                    List<FoodMaterial> foodMaterials = new ArrayList<>(materialArray.size());
                    FoodMaterial foodMaterial;
                    for (int i = 0; i < materialArray.size(); i++) {
                        foodMaterial = new FoodMaterial();
                        JsonObject materialNode = materialArray.get(i).getAsJsonObject();
                        // Only id, name, value and unit are copied; any other FoodMaterial fields
                        // keep their defaults.
                        foodMaterial.setId(materialNode.get("id").getAsLong());
                        foodMaterial.setName(materialNode.get("name").getAsString());
                        foodMaterial.setValue(materialNode.get("value").getAsString());
                        foodMaterial.setUnit(materialNode.get("unit").getAsString());
                        foodMaterials.add(foodMaterial);
                    }
                    food.setFoodMaterialList(foodMaterials);
                }
            }
            if (foodNode.has("details")) {
                JsonArray detailArray = foodNode.get("details").getAsJsonArray();
                if (detailArray != null && detailArray.size() != 0) {
                    List<FoodNutrition> foodNutritions = new ArrayList<>(detailArray.size());
                    FoodNutrition foodNutrition;
                    for (int i = 0; i < detailArray.size(); i++) {
                        JsonObject detailNode = detailArray.get(i).getAsJsonObject();
                        foodNutrition = new FoodNutrition();
                        // Details become FoodNutrition objects holding only id, name, value and
                        // unit; foodId and the other columns stay at their defaults.
                        foodNutrition.setId(detailNode.get("id").getAsLong());
                        foodNutrition.setName(detailNode.get("name").getAsString());
                        foodNutrition.setValue(detailNode.get("value").getAsString());
                        foodNutrition.setUnit(detailNode.get("unit").getAsString());
                        foodNutritions.add(foodNutrition);
                    }
                    food.setFoodNutritionList(foodNutritions);
                }
            }
        }
        return food;
    }
}
