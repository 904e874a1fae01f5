/*
 * A single callback hands the view its list of food materials, and the key constant names that
 * list.
 */
package com.torravel.health.dietexercise.view.behavior;

import com.torravel.health.dietexercise.model.FoodMaterialModel;

import java.util.List;

public interface FoodNewFoodMaterialView {
    String KEY_FOOD_MATERIAL_LIST="key_food_material_list";
    void showMaterialList(List<FoodMaterialModel> foodMaterialModelList);
}
