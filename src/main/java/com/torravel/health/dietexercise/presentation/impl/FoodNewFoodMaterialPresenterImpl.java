/*
 * Passes a food's material list straight to its view, with no fetching or changes. The lifecycle
 * hooks are empty. setView must be called before initData.
 */
package com.torravel.health.dietexercise.presentation.impl;

import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.presentation.FoodNewFoodMaterialPresenter;
import com.torravel.health.dietexercise.view.behavior.FoodNewFoodMaterialView;

import java.util.List;

public class FoodNewFoodMaterialPresenterImpl implements FoodNewFoodMaterialPresenter {

    FoodNewFoodMaterialView foodNewFoodMaterialView;

    @Override
    public void setView(FoodNewFoodMaterialView view) {
        this.foodNewFoodMaterialView = view;
    }

    @Override
    public void initData(List<FoodMaterialModel> materialModels) {
        // The list is handed over as given, so the view decides how to show an empty or missing
        // list.
        foodNewFoodMaterialView.showMaterialList(materialModels);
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
