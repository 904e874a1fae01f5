/*
 * Loads second-level lists of foods, selected by type and position, and runs food-only keyword
 * searches, sending each result to the FoodSecondQueryView. Both requests pass the view to
 * DefaultSubscriber and call it in onNext, so setView must precede them. The lifecycle hooks do
 * nothing.
 */
package com.torravel.health.dietexercise.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.FoodSecondQueryPresenter;
import com.torravel.health.dietexercise.view.behavior.FoodSecondQueryView;

import java.util.List;

public class FoodSecondQueryPresenterImpl implements FoodSecondQueryPresenter {
    GetFoodQueryDataCase getFoodQueryDataCase=new GetFoodQueryDataCase();
    FoodSecondQueryView foodSecondQueryView;
    @Override
    public void resume() {}

    @Override
    public void pause() {}

    @Override
    public void destroy() {}

    @Override
    public void initData(int type,int position,int page,final int category) {
        // category is not sent with the request. It is applied only to the returned models.
        getFoodQueryDataCase.getFoodSecondQueryData(type, position, page).subscribe(new DefaultSubscriber<List<FoodModel>>(foodSecondQueryView) {
            @Override
            public void onNext(List<FoodModel> foodModels) {
                for (FoodModel foodModel : foodModels) {
                    // Each model's category is overwritten with the caller's value, whatever the
                    // server returned, before the list reaches the view.
                    foodModel.category=category;
                }
                foodSecondQueryView.showFoodModelList(foodModels);
            }
        });
    }

    @Override
    public void getFoodSearchData(int page, String searchString) {
        // This always searches foods (0). Unlike initData, results keep the category they came with.
        getFoodQueryDataCase.getSearchFoodList(page,searchString,0).subscribe(new DefaultSubscriber<List<FoodModel>>(foodSecondQueryView) {
            @Override
            public void onNext(List<FoodModel> foodModels) {
                foodSecondQueryView.getSearchFoodSuccess(foodModels);
            }
        });
    }

    @Override
    public void setView(FoodSecondQueryView foodSecondQueryView) {
        this.foodSecondQueryView=foodSecondQueryView;
    }
}
