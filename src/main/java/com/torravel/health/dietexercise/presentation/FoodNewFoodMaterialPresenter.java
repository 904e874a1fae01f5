/*
 * Presenter contract that is bound to a view and to lifecycle calls. initData hands it the list of
 * food materials to show.
 */
package com.torravel.health.dietexercise.presentation;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.view.behavior.FoodNewFoodMaterialView;

import java.util.List;

public interface FoodNewFoodMaterialPresenter extends LifeCyclePresenter, SetViewPresenter<FoodNewFoodMaterialView> {
    void initData(List<FoodMaterialModel> foodMaterialList);
}
