/*
 * Presenter contract for the quick-add list of foods or sports. initData loads one page for a
 * food-or-sport type. Local storage is written, updated, read back by type and cleared through the
 * Base methods. Other calls send changes as request parameters, check an upload's status, or
 * delete several foods named in one string of ids.
 */
package com.torravel.health.dietexercise.presentation;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.behavior.FoodQuickAddView;
import com.torravel.health.domain.base.http.AjaxParams;

import java.util.List;

public interface FoodQuickAddPresenter extends LifeCyclePresenter, SetViewPresenter<FoodQuickAddView> {
    void initData(int foodOrSport, int page);

    void putFoodToBase(FoodModel foodModel);

    void updateFoodFromDataBase(FoodModel foodModel);

    /**
     * Receives the quick-added record's id and its food type.
     */
    void getUploadFoodStatus(int recordId, int foodType);

    void deleteMultipleFood(String foodModelIds);

    void updateFood(AjaxParams ajaxParams, int foodOrSportType);

    void deleteFoodListFromBase(List<FoodModel> foodModelList);

    List<FoodModel> getAllBaseFoodList(int foodSportType);

    /**
     * categoryPosition tells the call whether the parameters describe foods or sports.
     */
    void addMultipleFoodList(AjaxParams ajaxParams, int categoryPosition);

}
