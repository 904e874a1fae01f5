/*
 * Runs a paged keyword search for foods or sports and hands each emitted list to the
 * FoodSearchView through render. The view is also passed to the DefaultSubscriber constructor, so
 * setView must be called before getSearchFoodList.
 */
package com.torravel.health.dietexercise.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.FoodSearchPresenter;
import com.torravel.health.dietexercise.view.behavior.FoodSearchView;

import java.util.List;

public class FoodSearchPresenterImpl implements FoodSearchPresenter {
    GetFoodQueryDataCase getFoodQueryDataCase=new GetFoodQueryDataCase();
    FoodSearchView foodSearchView;
    @Override
    public void setView(FoodSearchView foodSearchView) {
        this.foodSearchView=foodSearchView;
    }

    @Override
    public void getSearchFoodList(int page, String keyword, int foodOrSport) {
        // page, keyword and the food-or-sport flag are passed unchanged to the data case.
        getFoodQueryDataCase.getSearchFoodList(page, keyword, foodOrSport).subscribe(new DefaultSubscriber<List<FoodModel>>(foodSearchView) {
            @Override
            public void onNext(List<FoodModel> foodModels) {
                foodSearchView.render(foodModels);
            }
        });
    }
}
