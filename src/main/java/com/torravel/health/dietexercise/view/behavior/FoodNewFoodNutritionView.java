/*
 * A single callback hands the view its nutrition list, and the key constant names that list.
 */
package com.torravel.health.dietexercise.view.behavior;

import com.torravel.health.dietexercise.model.FoodNutritionModel;

import java.util.List;

public interface FoodNewFoodNutritionView {

    String KEY_FOOD_NUTRITION_LIST="key_food_nutrition_list";
    void showNutritionList(List<FoodNutritionModel> foodNutritionModelList);
}
