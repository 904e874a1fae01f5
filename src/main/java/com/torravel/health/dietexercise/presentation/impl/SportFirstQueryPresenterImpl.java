/*
 * Drives a two-tab sport page: tab 0 shows sport categories and any other tab shows collected
 * items. The first-query data and the selected tab are kept in fields. initData and onTabChanged
 * both call showDetail, so the page renders whichever of the two happens last. Paging through
 * collections and searching send their results to the view separately.
 */
package com.torravel.health.dietexercise.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.FoodFirstQueryDataModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.SportFirstQueryPresenter;
import com.torravel.health.dietexercise.view.behavior.SportFirstQueryView;
import com.torravel.health.domain.food.constant.FoodConstant;

import java.util.List;

public class SportFirstQueryPresenterImpl implements SportFirstQueryPresenter {
    SportFirstQueryView sportFirstQueryView;
    GetFoodQueryDataCase getFoodQueryDataCase=new GetFoodQueryDataCase();
    /**
     * This stays null until the first-query response arrives. showDetail does nothing while it is
     * null.
     */
    FoodFirstQueryDataModel dataModel;
    /**
     * This is the tab index last passed to onTabChanged. It defaults to 0, the sport-category tab.
     */
    int curIndex;

    @Override
    public void setView(SportFirstQueryView sportFirstQueryView) {
        this.sportFirstQueryView=sportFirstQueryView;
    }

    @Override
    public void resume() {}

    @Override
    public void pause() {}

    @Override
    public void destroy() {}

    @Override
    public void initData(final int category) {
        getFoodQueryDataCase.getSportFirstQueryData().subscribe(new DefaultSubscriber<FoodFirstQueryDataModel>() {
            @Override
            public void onNext(FoodFirstQueryDataModel foodFirstQueryDataModel) {
                dataModel=foodFirstQueryDataModel;
                // Only the collected models are tagged with category. The sport category data list
                // is left as returned.
                for (FoodModel foodModel : dataModel.collectSportModelList) {
                    foodModel.category=category;
                }
                showDetail();
            }
        });
    }

    @Override
    public void getSelectFoodSportCollects(int page, int category) {
        // category above 5 requests sports, and anything else requests foods. For example, 6 gives
        // REQUEST_SPORT and 5 gives REQUEST_FOOD. The same category is then stamped on every
        // returned model.
        getFoodQueryDataCase.getSelectFoodSportCollects(page, category>5? FoodConstant.REQUEST_SPORT:FoodConstant.REQUEST_FOOD).subscribe(new DefaultSubscriber<List<FoodModel>>() {
            @Override
            public void onNext(List<FoodModel> foodModels) {
                for (FoodModel foodModel : foodModels) {
                    foodModel.category=category;
                }
                sportFirstQueryView.showMoreCollectCategoryList(foodModels);
            }
        });
    }

    @Override
    public void getSearchSportList(int page, String searchString, int category) {
        // 1 is passed as the food-or-sport argument, where the food second-query search passes 0.
        getFoodQueryDataCase.getSearchFoodList(page,searchString,1).subscribe(new DefaultSubscriber<List<FoodModel>>() {
            @Override
            public void onNext(List<FoodModel> foodModels) {
                sportFirstQueryView.getSearchSportListSuccess(foodModels);
            }
        });
    }

    @Override
    public void onTabChanged(int index) {
        curIndex=index;
        showDetail();
    }

    void showDetail(){
        // A tab change before the data loads only records curIndex. The later initData response
        // then renders that tab.
        if(dataModel==null)
            return;
        if(curIndex==0){
            sportFirstQueryView.showSportIndex(dataModel.sportCategoryDataList);
        }else {
            sportFirstQueryView.showCollectFoodIndex(dataModel.collectSportModelList);
        }
    }
}
