/*
 * Converts nutrition entries in both directions between the FoodNutritionModel view model and the
 * FoodNutrition entity. In the model-to-entity direction the caller's id is always stored as the
 * owning foodId. The entity-to-model direction copies all eight fields as they are. Both list
 * conversions go element by element and keep the order.
 */
package com.torravel.health.dietexercise.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.dietexercise.model.FoodNutritionModel;
import com.torravel.health.domain.food.FoodNutrition;

import java.util.ArrayList;
import java.util.List;

public class FoodNutritionModelMapper extends BaseModelMapper<FoodNutritionModel, FoodNutrition> {
    /**
     * Always builds a new list. An empty input gives an empty list, and a null input throws
     * NullPointerException.
     */
    public List<FoodNutrition> modelListToDataList(List<FoodNutritionModel> foodNutritionModelList,long foodDataId) {
        List<FoodNutrition> foodNutritionList = new ArrayList<>();
        for (FoodNutritionModel foodNutritionModel : foodNutritionModelList) {
            FoodNutrition foodNutrition = modelTransformToData(foodNutritionModel,foodDataId);
            foodNutritionList.add(foodNutrition);
        }
        return foodNutritionList;
    }


    public FoodNutrition modelTransformToData(FoodNutritionModel model, long foodDataId) {
        FoodNutrition data = new FoodNutrition();
        data.setFoodId(model.foodId);
        data.setId(model.id);
        data.setNutritionId(model.nutritionId);
        // This second setFoodId overwrites the model's foodId set above, so the stored owner is
        // always foodDataId. FoodModelMapper passes the food's recordId here.
        data.setFoodId(foodDataId);
        data.setName(model.name);
        data.setSerialNum(model.serialNum);
        data.setHealthLevel(model.healthLevel);
        data.setValue(model.value);
        data.setUnit(model.unit);
        return data;
    }

    @Override
    public FoodNutritionModel transform(FoodNutrition data) {
        FoodNutritionModel model = new FoodNutritionModel();
        model.foodId = data.getFoodId();
        model.id = data.getId();
        model.nutritionId = data.getNutritionId();
        model.name = data.getName();
        model.serialNum = data.getSerialNum();
        model.healthLevel = data.getHealthLevel();
        model.value = data.getValue();
        model.unit = data.getUnit();
        return model;
    }

    @Override
    public List<FoodNutritionModel> transform(List<FoodNutrition> datas) {
        List<FoodNutritionModel> models = new ArrayList<>();
        for(int i=0;i<datas.size();i++){
            models.add(transform(datas.get(i)));
        }
        return models;
    }
}
