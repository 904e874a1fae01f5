/*
 * Presenter contract for creating or editing a quick-added food. initData receives the food.
 * Lookups by food id return the stored food, its materials and its nutrition entries. Other calls
 * fetch categories, react to the upload button and update the stored food.
 */
package com.torravel.health.dietexercise.presentation;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.model.FoodNutritionModel;
import com.torravel.health.dietexercise.view.behavior.FoodQuickAddNewFoodView;

import java.util.List;

public interface FoodQuickAddNewFoodPresenter extends LifeCyclePresenter, SetViewPresenter<FoodQuickAddNewFoodView> {
    void initData(FoodModel foodModel);

    List<FoodMaterialModel> getFoodMaterialFromBase(long foodId);

    List<FoodNutritionModel> getFoodNutritionFromBase(long foodId);

    FoodModel getFoodModelFromBase(long foodId);

    void getFoodCategory(int foodId);

    void onClickUploadBtn(FoodModel foodModel);

    void updateFoodFromDataBase(FoodModel foodModel);
}
