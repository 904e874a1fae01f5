/*
 * Maps FoodModel view models to Food entities and back, and flattens a FoodModel into AjaxParams
 * for a record request. Nested nutrition and material lists are passed to the two sibling mappers
 * held in fields. On the way to entities, those nested rows take the food's recordId as their
 * owning id. foodModelToAjaxParams chooses its keys from foodType: sport, raw food, or anything
 * else treated as a dish. Dish-only data is added only when foodType equals the dish constant.
 */
package com.torravel.health.dietexercise.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.model.FoodNutritionModel;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.food.Food;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

public class FoodModelMapper extends BaseModelMapper<FoodModel,Food> {

    /**
     * Both sibling mappers are reused by every conversion this mapper performs. All nested
     * nutrition and material lists pass through them.
     */
    FoodNutritionModelMapper foodNutritionModelMapper = new FoodNutritionModelMapper();
    FoodMaterialModelMapper foodMaterialModelMapper = new FoodMaterialModelMapper();

    /**
     * Converts each element with foodModelToFood and keeps the order. A null list throws
     * NullPointerException.
     */
    public List<Food> foodModelListToFoodList(List<FoodModel> foodModelList) {
        List<Food> foodList = new ArrayList<>(foodModelList.size());
        for (int i = 0; i < foodModelList.size(); i++) {
            foodList.add(foodModelToFood(foodModelList.get(i)));
        }
        return foodList;
    }

    public AjaxParams foodModelToAjaxParams(FoodModel foodModel) {
        AjaxParams ajaxParams = new AjaxParams();
        // 2: sport, 0: raw food, otherwise: dish
        if (foodModel.foodType == FoodQueryConstant.FOOD_TYPE_SPORT) {
            // Sport records send recordId as sport_history_id and the classify id as
            // exercise_category_id.
            ajaxParams.put("sport_history_id", foodModel.recordId);
            ajaxParams.put("exercise_category_id", foodModel.foodClassifyId);
        } else {
            // Both non-sport branches send recordId as food_history_id. Only the category key
            // differs: food_category_id for raw food, menu_category_id for everything else.
            if (foodModel.foodType == FoodQueryConstant.FOOD_TYPE_FOOD) {
                ajaxParams.put("food_history_id", foodModel.recordId);
                ajaxParams.put("food_category_id", foodModel.foodClassifyId);
            } else {
                ajaxParams.put("food_history_id", foodModel.recordId);
                ajaxParams.put("menu_category_id", foodModel.foodClassifyId);
            }
        }

        // localImage is put only when non-null. Name, description and user_show_flag below are put
        // with no null check.
        if (foodModel.localImage != null) {
            ajaxParams.put("local_image", foodModel.localImage);
        }
        ajaxParams.put("name", foodModel.name);
        // per_calorie is filled from recordCal, the calories of this record, and not from the
        // perCalorie field.
        ajaxParams.put("per_calorie", foodModel.recordCal);
        // A healthType of 0 counts as unset, and the key is omitted.
        if (foodModel.healthType != 0)
            ajaxParams.put("health_type", foodModel.healthType);
        ajaxParams.put("description", foodModel.description);
        ajaxParams.put("user_show_flag", foodModel.userShowFlag);


        List<FoodNutritionModel> foodNutritionModelList = foodModel.nutritions;
        // When the list is null or empty, the nutrition key is left out entirely. Otherwise each
        // entry becomes its own map, and the whole list is passed through Gson().toJson.
        if (foodNutritionModelList != null && foodNutritionModelList.size() != 0) {

            // Each nutrition entry becomes a map with five keys: name, serial_number, value, unit
            // and nutrition_id. The id and foodId are not sent.
            List<Map<String, Object>> foodNutritionParamsList = new ArrayList<>(foodModel.nutritions.size());
            for (FoodNutritionModel foodNutritionModel : foodModel.nutritions) {
                Map<String, Object> nutritionParamMap = new HashMap();
                nutritionParamMap.put("name", foodNutritionModel.name);
                nutritionParamMap.put("serial_number", foodNutritionModel.serialNum);
                nutritionParamMap.put("value", foodNutritionModel.value);
                nutritionParamMap.put("unit", foodNutritionModel.unit);
                nutritionParamMap.put("nutrition_id", foodNutritionModel.nutritionId);

                foodNutritionParamsList.add(nutritionParamMap);
            }
            ajaxParams.put("nutrition", new Gson().toJson(foodNutritionParamsList));
        }

        // A foodType that is neither sport, raw food nor dish still got menu_category_id above,
        // but gets no practice or materials here. food_practice is put for every dish, even when
        // it is null.
        if (foodModel.foodType == FoodQueryConstant.FOOD_TYPE_DISH) {
            ajaxParams.put("food_practice",foodModel.foodPractice);
            List<FoodMaterialModel> foodMaterialModelList = foodModel.materials;
            if(foodMaterialModelList!=null&&foodMaterialModelList.size()!=0){
                // Each material map carries only name, value and unit, and the list is sent as one
                // JSON string under menu_materials. A null or empty list leaves the key out.
                List<Map<String,Object>> foodMaterialMapList = new ArrayList<>(foodModel.materials.size());
                for(FoodMaterialModel foodMaterialModel:foodModel.materials){
                    Map<String, Object> foodMaterialMap = new HashMap<>();
                    foodMaterialMap.put("name",foodMaterialModel.name);
                    foodMaterialMap.put("value",foodMaterialModel.value);
                    foodMaterialMap.put("unit",foodMaterialModel.unit);
                    foodMaterialMapList.add(foodMaterialMap);
                }
                ajaxParams.put("menu_materials",new Gson().toJson(foodMaterialMapList));
            }

        }
        return ajaxParams;
    }


    /**
     * Copies the scalar fields one to one. The record fields (id, value, calories, upload status)
     * are set before the nested lists, because the lists read back food.getRecordId() as their
     * owner.
     */
    public Food foodModelToFood(FoodModel foodModel) {
        Food food = new Food();

        food.setServerId(foodModel.serverId);//服务器关联id
        food.setName(foodModel.name);
        food.setFoodType(foodModel.foodType);
        food.setFoodClassify(foodModel.foodClassify);
        food.setFoodClassifyId(foodModel.foodClassifyId);
        food.setCollectFlag(foodModel.collectFlag);
        food.setHealthType(foodModel.healthType);
        food.setPerCalorie(foodModel.perCalorie);
        food.setRemoteImage(foodModel.remoteImage);
        food.setDescription(foodModel.description);
        food.setLocalImage(foodModel.localImage);
        food.setFoodPractice(foodModel.foodPractice);
        food.setUnitType(foodModel.unitType);
        food.setUserShowFlag(foodModel.userShowFlag);
        food.setUserAccountName(foodModel.userAccountName);
        food.setUnitType(foodModel.unitType);

        food.setRecordId(foodModel.recordId);
        food.setRecordValue(foodModel.recordVal);
        food.setRecordCal(foodModel.recordCal);
        food.setUpLoadStatus(foodModel.upLoadStatus);

        List<FoodNutritionModel> foodNutritionModelList = foodModel.nutritions;
        if (foodNutritionModelList != null && foodNutritionModelList.size() != 0) {
            // Each nutrition row is tied to the record id, not the serverId. For example, recordId
            // 42 makes every FoodNutrition row's foodId 42.
            food.setFoodNutritionList(foodNutritionModelMapper.modelListToDataList(foodModel.nutritions, food.getRecordId()));
        }

        List<FoodMaterialModel> foodMaterialModelList = foodModel.materials;
        // When the list is null or empty, the entity's material list is left unset instead of
        // being set to an empty list.
        if (foodMaterialModelList != null && foodMaterialModelList.size() != 0) {
            food.setFoodMaterialList(foodMaterialModelMapper.modelListToMaterialList(foodModel.materials, food.getRecordId()));
        }

        return food;
    }

    /**
     * transform returns null for a null element, so the result can contain null entries. A null
     * list throws NullPointerException.
     */
    public List<FoodModel> transformList(List<Food> foods){
        List<FoodModel> foodModels = new ArrayList<>();

        for (Food food:foods){
            FoodModel foodModel = transform(food);
            foodModels.add(foodModel);
        }

        return foodModels;
    }


    @Override
    public FoodModel transform(Food food) {
        FoodModel foodModel = new FoodModel();

        // The model is created before this check, but a null entity still returns null, not an
        // empty model.
        if (food == null)
            return null;
        // serverId stays at its default 0 when the entity's value is null or 0, so 0 consistently
        // means "not linked to the server".
        if (food.getServerId() != null && food.getServerId() != 0)
            foodModel.serverId = food.getServerId();
        foodModel.recordId = food.getRecordId();
        foodModel.name = food.getName();
        foodModel.foodType = food.getFoodType();
        // foodClassifyId is copied only when the classify name is present. Otherwise both keep
        // their defaults.
        if (food.getFoodClassify() != null) {
            foodModel.foodClassify = food.getFoodClassify();
            foodModel.foodClassifyId = food.getFoodClassifyId();
        }
        if (food.getCollectFlag() != null)
            foodModel.collectFlag = food.getCollectFlag();
        if (food.getHealthType() != null)
            foodModel.healthType = food.getHealthType();
        // perCalorie and perIntake map null to 0. calcFoodIntakeKcal then treats 0 as unknown and
        // returns 0.
        foodModel.perCalorie = food.getPerCalorie() == null ? 0 : food.getPerCalorie();
        foodModel.remoteImage = food.getRemoteImage();
        foodModel.perIntake = food.getPerIntake() != null ? food.getPerIntake() : 0;
        foodModel.description = food.getDescription();
        foodModel.localImage = food.getLocalImage();
        foodModel.foodPractice = food.getFoodPractice();
        if (food.getUnitType() != null)
            foodModel.unitType = food.getUnitType();
        if (food.getUpLoadStatus() != null)
            foodModel.upLoadStatus = food.getUpLoadStatus();
        foodModel.userShowFlag = food.getUserShowFlag();
        foodModel.userAccountName = food.getUserAccountName();

        if (food.getRecordId() != null)
            foodModel.recordId = food.getRecordId();
        if (food.getRecordValue() != null)
            foodModel.recordVal = food.getRecordValue();
        if (food.getRecordCal() != null)
            foodModel.recordCal = food.getRecordCal();

        // When the entity has no nutrition or material rows, the model's lists stay null rather
        // than empty. foodModelToAjaxParams and foodModelToFood both handle that null.
        if (food.getFoodNutrition() != null && food.getFoodNutrition().size() != 0)
            foodModel.nutritions = foodNutritionModelMapper.transform(food.getNutritions());
        if (food.getFoodMaterial() != null && food.getFoodMaterial().size() != 0) {
            foodModel.materials = foodMaterialModelMapper.transform(food.getMaterials());
        }
        return foodModel;
    }
}
