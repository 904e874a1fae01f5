/*
 * Presenter for the first food/exercise query page, with tabs for food categories, dish categories
 * and favourites. initData loads the page data, stamps the caller's category onto the matching
 * favourites list, caches the result and renders the current tab. onTabChanged re-renders from
 * that cache and shows nothing until the load finishes. Search results and further pages of
 * favourites go straight to the view. A category above 5 means exercise.
 */
package com.torravel.health.dietexercise.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.FoodFirstQueryDataModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.FoodFirstQueryPresenter;
import com.torravel.health.dietexercise.view.behavior.FoodFirstQueryView;
import com.torravel.health.domain.food.constant.FoodConstant;

import java.util.List;

public class FoodFirstQueryPresenterImpl implements FoodFirstQueryPresenter {

    FoodFirstQueryView foodVFirstQueryView;
    GetFoodQueryDataCase getFoodQueryDataCase = new GetFoodQueryDataCase();
    FoodFirstQueryDataModel model;
    /**
     * Selected tab index. Only 0, 1 and 2 render anything.
     */
    int curIndex;
    /**
     * Category passed to initData; above 5 means exercise.
     */
    int curCategory;

    @Override
    public void setView(FoodFirstQueryView foodFirstQueryView) {
        this.foodVFirstQueryView = foodFirstQueryView;
    }

    @Override
    public void onTabChanged(int index) {
        curIndex = index;
        showDetail();
    }

    /**
     * Returns quietly before data arrives. initData calls this after caching, so a tab picked
     * earlier still renders once loading completes.
     */
    void showDetail() {
        if (model == null) {
            return;
        }
        switch (curIndex) {
            case 0:
                foodVFirstQueryView.showFoodCategoryList(model.foodCategoryDataList);
                break;
            case 1:
                foodVFirstQueryView.showDishCategoryList(model.dishCategoryDataList);
                break;
            case 2:
                // The favourites tab shows sport or food favourites depending on the category from
                // initData.
                foodVFirstQueryView.showCollectCategoryList(curCategory > 5 ? model.collectSportModelList : model.collectFoodModelList);
                break;
        }
    }

    @Override
    public void initData(final int category) {
        getFoodQueryDataCase.getFoodFirstQueryData().subscribe(new DefaultSubscriber<FoodFirstQueryDataModel>(foodVFirstQueryView) {
            @Override
            public void onNext(FoodFirstQueryDataModel foodFirstQueryDataModel) {
                model = foodFirstQueryDataModel;
                curCategory = category;
                //category大于5,为运动
                if (category > 5) {
                    if (model.collectSportModelList != null && model.collectSportModelList.size() != 0) {
                        for (FoodModel sport : model.collectSportModelList) {
                            sport.category = category;
                        }
                    }
                } else {
                    if (model.collectFoodModelList != null && model.collectFoodModelList.size() != 0) {
                        for (FoodModel food : model.collectFoodModelList) {
                            food.category = category;
                        }
                    }
                }
                showDetail();
            }
        });
    }


    @Override
    public void getFoodSearchData(int page, String searchText) {

        // Search results are passed on unchanged, without the category stamping applied to
        // favourites.
        getFoodQueryDataCase.getSearchFoodList(page, searchText, 0).subscribe(new DefaultSubscriber<List<FoodModel>>() {
            @Override
            public void onNext(List<FoodModel> foodModelList) {
                foodVFirstQueryView.getSearchFoodSuccess(foodModelList);
            }
        });
    }

    @Override
    public void getSelectFoodSportCollects(final int page,final int category) {
        //category大于5,为运动
        int foodOrSport = FoodConstant.REQUEST_FOOD;
        if (category > 5) {
            foodOrSport = FoodConstant.REQUEST_SPORT;
        }
        getFoodQueryDataCase.getSelectFoodSportCollects(page, foodOrSport).subscribe(new DefaultSubscriber<List<FoodModel>>(foodVFirstQueryView) {
            @Override
            public void onNext(List<FoodModel> foodModelList) {
                // Each further page gets the caller's category before it is appended in the view.
                for (FoodModel foodModel : foodModelList) {
                    foodModel.category = category;
                }
                foodVFirstQueryView.showMoreCollectCategoryList(foodModelList);

            }
        });
    }
}
