/*
 * Passes a food's nutrition list straight to its view, with no fetching or changes. The lifecycle
 * hooks are empty. setView must be called before initData.
 */
package com.torravel.health.dietexercise.presentation.impl;

import com.torravel.health.dietexercise.model.FoodNutritionModel;
import com.torravel.health.dietexercise.presentation.FoodNewFoodNutritionPresenter;
import com.torravel.health.dietexercise.view.behavior.FoodNewFoodNutritionView;

import java.util.List;

public class FoodNewFoodNutritionPresenterImpl implements FoodNewFoodNutritionPresenter {

    FoodNewFoodNutritionView foodNewFoodNutritionView;

    @Override
    public void setView(FoodNewFoodNutritionView view) {
        this.foodNewFoodNutritionView = view;
    }

    @Override
    public void initData(List<FoodNutritionModel> foodNutritionModelList) {
        // The list is forwarded as given, so the view handles empty or missing entries.
        foodNewFoodNutritionView.showNutritionList(foodNutritionModelList);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }
}
