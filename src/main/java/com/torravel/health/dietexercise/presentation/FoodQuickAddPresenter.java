package com.torravel.health.dietexercise.presentation;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.behavior.FoodQuickAddView;
import com.torravel.health.domain.base.http.AjaxParams;

import java.util.List;

public interface FoodQuickAddPresenter extends LifeCyclePresenter, SetViewPresenter<FoodQuickAddView> {
    void initData(int foodSportType, int dietExerciseMod);

    void putFoodToBase(FoodModel foodModel);

    void updateFoodFromDataBase(FoodModel foodModel);

    /**
     * Receives the upload response code and how many foods were uploaded.
     */
    void getUploadFoodStatus(int responseCode, int uploadCount);

    /**
     * Takes several ids packed into one string rather than a list.
     */
    void deleteMultipleFood(String foodModelIds);

    void updateFood(AjaxParams ajaxParams, int foodOrSportType);

    void deleteFoodListFromBase(List<FoodModel> foodModelList);

    List<FoodModel> getAllBaseFoodList(int foodSportType);

    /**
     * foodOrSportType tells the call whether the parameters describe foods or sports.
     */
    void addMultipleFoodList(AjaxParams ajaxParams, int foodOrSportType);

}
