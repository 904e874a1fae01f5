/*
 * Presenter contract that is bound to a view and to lifecycle calls. initData hands it the list of
 * nutrition entries to show.
 */
package com.torravel.health.dietexercise.presentation;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.model.FoodNutritionModel;
import com.torravel.health.dietexercise.view.behavior.FoodNewFoodNutritionView;

import java.util.List;

public interface FoodNewFoodNutritionPresenter extends LifeCyclePresenter, SetViewPresenter<FoodNewFoodNutritionView> {
    void initData(List<FoodNutritionModel> foodNutritionList);
}
